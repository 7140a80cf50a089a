/*
 * Shows one AdsData in dialog_ads: the image is loaded from its URL, and the text row is hidden
 * when the ad has none. Both buttons are handed to shared click listener classes together with
 * this fragment and the ad. openUrl passes a link to IntentUtils with this fragment's context, so
 * it needs the fragment to be attached.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.center.listeners.ActionClickListener
import app.ui.clicks.SecondaryActionClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.AdsData
import extensions.loadUrl
import utils.IntentUtils

/**
 * A center's ad that the member must close: its image and text, a link button
 * (ActionClickListener 1) and a close button that tells [listener] (SecondaryActionClickListener 1).
 */
class AdsDialogFragment : DialogFragment() {

    /** Told the closed ad's id. */
    interface Listener {
        fun onAdClosed(id: Int)
    }

    /**
     * Set by the caller before showing; without it, the dialog closes as soon as its view is made.
     */
    @JvmField
    var adsData: AdsData? = null

    @JvmField
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_ads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss returns Unit, so this line both closes the dialog and leaves onViewCreated
        // before any view is filled.
        val data = adsData ?: return dismiss()
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_ads_image).loadUrl(data.image)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_ads_text).apply {
            text = data.text
            visibility = if (data.text == null) View.GONE else View.VISIBLE
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_ads_link).setOnClickListener(ActionClickListener(this, data, 1))
        ViewCompat.requireViewById<View>(view, R.id.btn_ads_close).setOnClickListener(SecondaryActionClickListener(this, data, 1))
    }

    fun openUrl(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }

    companion object {
        const val REQUEST_CODE = 0
        const val STABLE = 0
    }
}
