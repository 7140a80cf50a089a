package booking.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.m_2
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.Schedule
import n5.l_2
import scheduleviews.ScheduleDescriptionBinding

/**
 * Closes itself from F1 when no schedule has been set, so the caller must assign schedule before
 * the dialog is shown.
 */
class ScheduleDescriptionDialog : m_2() {

    lateinit var binding: ScheduleDescriptionBinding

    var schedule: Schedule? = null

    override fun r1(savedInstanceState: Bundle?) {
        super.r1(savedInstanceState)
        b2(R.style.Theme_MyApp)
    }

    override fun s1(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ScheduleDescriptionBinding.inflate(a1(), null, false)
        this.binding = binding
        return binding.root
    }

    override fun F1(view: View) {
        val schedule = schedule
        if (schedule != null) {
            // Show the activity photo only when there is a usable URL
            if (schedule.activity.urlPhoto.isNotEmpty() && !schedule.activity.urlPhoto.isBlank()) {
                Glide.with(binding.ivScheduleDescription)
                    .load(schedule.activity.urlPhoto)
                    .v(Glide.with(binding.ivScheduleDescription).load(null as String?))
                    .e(l_2.a)
                    .into(binding.ivScheduleDescription)
                binding.ivScheduleDescription.visibility = View.VISIBLE
            }
            binding.tvScheduleTitle.text = schedule.activity.name
            binding.tvDescription.text = schedule.activity.description

            binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
                X1(false, false)
            }

            binding.btnClose.setOnClickListener {
                X1(false, false)
            }

        } else {
            // Nothing to show without a schedule, so the dialog dismisses straight away.
            X1(false, false)
        }
    }
}
