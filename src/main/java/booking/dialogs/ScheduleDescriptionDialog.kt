/*
 * Shows an activity's photo, name and description from a Schedule assigned to the dialog. onCreate
 * applies the app theme, onCreateView inflates the layout and stores the binding, and
 * onViewCreated then fills the views from the schedule. Both the toolbar back button and the close
 * button dismiss the dialog.
 */
package booking.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import scheduleviews.ScheduleDescriptionBinding

/**
 * Closes itself from onViewCreated when no schedule has been set, so the caller must assign schedule before
 * the dialog is shown.
 */
class ScheduleDescriptionDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScheduleDescriptionBinding

    var schedule: Schedule? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, with no
        // parent and no attaching, since DialogFragment adds the returned root itself.
        val binding = ScheduleDescriptionBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A local copy lets the mutable property smart-cast to non-null for the rest of the
        // method.
        val schedule = schedule
        if (schedule != null) {
            // Show the activity photo only when there is a usable URL
            if (schedule.activity.urlPhoto.isNotEmpty() && !schedule.activity.urlPhoto.isBlank()) {
                // The image view's visibility is changed only in this branch, so without a URL it
                // keeps whatever visibility the layout gives it.
                Glide.with(binding.ivScheduleDescription)
                    .load(schedule.activity.urlPhoto)
                    .thumbnail(Glide.with(binding.ivScheduleDescription).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivScheduleDescription)
                binding.ivScheduleDescription.visibility = View.VISIBLE
            }
            binding.tvScheduleTitle.text = schedule.activity.name
            binding.tvDescription.text = schedule.activity.description

            binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
                dismiss()
            }

            binding.btnClose.setOnClickListener {
                dismiss()
            }

        } else {
            dismiss()
        }
    }

    companion object {
        const val `$r8$clinit` = 0
    }
}
