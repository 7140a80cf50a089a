/*
 * Loads the ad's image into a layout whose root view is itself the ImageView. openUrl passes a
 * link to IntentUtils with this fragment's context.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.center.listeners.MultiClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.AdsData
import extensions.loadUrl
import utils.IntentUtils

/** A center's ad that is only an image: tapping it opens the ad's link (MultiClickListener 2). */
class ImageAdDialogFragment : DialogFragment() {
    @JvmField
    var adsData: AdsData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_image_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null ad data closes the dialog at once.
        val data = adsData ?: return dismiss()
        (view as ImageView).loadUrl(data.image)
        // With an empty url, the image gets no click listener at all.
        if (data.url.isNotEmpty()) view.setOnClickListener(MultiClickListener(this, data.url, 2))
    }

    fun openUrl(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }
}
