/*
 * Shows a themed dialog that asks the user to rate their experience on a slider and then send,
 * skip or close. onCreateView inflates the layout and builds the binding by hand, throwing if any
 * child view is missing; onViewCreated then sets the texts and wires the listeners. pollResult and
 * userName must be set before the view is created, because both are read only in onViewCreated.
 */
package poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.databinding.HeaderDoubleTextBinding
import app.ui.clicks.ActionClickListener
import app.ui.clicks.SecondaryActionClickListener
import bindings.DialogLayoutPollFaceBlockBinding
import com.google.android.material.slider.Slider
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.polls.ResultPollData
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import events.DataActionClickListener

class PollFaceDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogLayoutPollFaceBlockBinding

    /**
     * Handed to every button listener. If it is still null when the view is created, the dialog
     * closes at once.
     */
    var pollResult: ResultPollData? = null

    var userName: String? = null

    @JvmField
    var selectedIcon: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.header as HeaderDoubleTextBinding).titleText.setText(getString(com.proyecto.sportcentinela.R.string.txt_value))
        (binding.header as HeaderDoubleTextBinding).subtitleText.setText(getString(com.proyecto.sportcentinela.R.string.txt_experience_with_us))
        (binding.tvTxtQuestion as TextView).setText(getString(com.proyecto.sportcentinela.R.string.txt_experience_with_us_msg, userName))

        (binding.sliderPoints as Slider).addOnChangeListener(PollSliderListener(this))

        // Runs only with a non-null poll. The same ResultPollData goes to all three listeners,
        // which differ by class and by kind (5, 7, 5).
        pollResult?.let {
            // Looked up on the whole view, and !! throws if the layout lacks the close icon; this
            // view is not checked in onCreateView.
            view.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(ActionClickListener(it, this, 5))
            binding.btnSend.setOnClickListener(
                SecondaryActionClickListener(
                    it, this, 7
                )
            )
            binding.btnSkip.setOnClickListener(DataActionClickListener(it, this, 5))
        } ?: run {
            // With no poll, the dialog closes without wiring any button, although the texts and
            // slider listener above are already set.
            dismiss()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // setStyle has to run in onCreate, before the dialog is created, for the theme to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent through the fragment's layoutInflater; the inflater and
        // container arguments go unused.
        val view = layoutInflater.inflate(R.layout.dialog_layout_poll_face_block, null, false)

        // View references

        val btnSend =
            ViewBindings.findChildViewById<Button>(view, R.id.btn_diary_poll_face_send)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.btn_diary_poll_face_send)}"
                )

        // Each lookup searches the inflated view's children by id and throws an error naming the
        // resource, so a layout that loses a view fails here and not later.
        val btnSkip = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_diary_poll_face_skip)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.btn_diary_poll_face_skip)}"
            )

        // Found as a plain View and wrapped in its own binding, which onViewCreated later casts
        // back to HeaderDoubleTextBinding.
        val header =
            ViewBindings.findChildViewById<View>(view, R.id.frame_header)?.let { HeaderDoubleTextBinding.bind(it) }
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.frame_header)
                    }"
                )

        val ivVeryBad = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_diary_poll_face_very_bad)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.iv_diary_poll_face_very_bad)}"
            )

        val ivVeryGood = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_very_good)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.iv_very_good)}"
            )

        val sliderPoints = ViewBindings.findChildViewById<Slider>(view, R.id.slider_points_center)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.slider_points_center)}"
            )

        val toolbar = ViewBindings.findChildViewById<ToolbarComponent>(view, R.id.toolbar_component)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.toolbar_component)}"
            )

        val trainigymLabel = ViewBindings.findChildViewById<TrainigymLabel>(view, R.id.trainigymLabel)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.trainigymLabel)}"
            )

        val tvTxtQuestion =
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_diary_poll_face_item_question) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_diary_poll_face_item_question)}"
            )

        // Arguments must follow the binding constructor's order, and the layout's root must be a
        // ConstraintLayout or this cast throws.
        binding = DialogLayoutPollFaceBlockBinding(
            view as ConstraintLayout,
            btnSend,
            btnSkip,
            header,
            ivVeryBad,
            ivVeryGood,
            sliderPoints,
            toolbar,
            trainigymLabel,
            tvTxtQuestion
        )

        return binding.root
    }

    companion object {
        const val INITIAL = 0
    }
}
