/*
 * Holds the face poll's views exactly as the caller passes them in; there is no inflate or bind,
 * so whoever constructs it does every lookup.
 */
package bindings

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.HeaderDoubleTextBinding
import com.google.android.material.slider.Slider
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel

/** Binding of dialog_layout_poll_face_block, the face poll. */
class DialogLayoutPollFaceBlockBinding(
    val root: ConstraintLayout,
    val btnSend: Button,
    val btnSkip: AppCompatTextView,
    val header: HeaderDoubleTextBinding,
    val ivVeryBad: ImageView,
    val ivVeryGood: ImageView,
    val sliderPoints: Slider,
    val toolbar: ToolbarComponent,
    val trainigymLabel: TrainigymLabel,
    val tvTxtQuestion: TextView
) : ViewBinding {
    /**
     * getRoot returns the ConstraintLayout given as root. header is a nested binding, not a view,
     * so its views are reached through it.
     */
    override fun getRoot(): View = root
}
