/*
 * Shows a workout summary: a header row with a back button, title, goal image and workout name,
 * followed by one row per session. Each session row shows its state icon, duration in minutes,
 * session number and optional completion date. Session rows read the list at position - 1 and
 * forward clicks to ProfessionalClickListener with their position and this adapter. The file-level
 * toMinutes and reformatDate helpers turn each session's time and date strings into display
 * values.
 */
package app.training.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CenterOptionBinding
import chat.ui.ProfessionalClickListener
import app.session.databinding.ProductItemBinding
import com.zalnerix.training.trainingsession.fragment.SessionListener
import app.training.workout.WorkoutResumeHolder
import app.training.workout.WorkoutSessionHolder
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WorkoutResumeAdapter(
    private val resume: MemberWorkoutResume,
    private val listSessions: List<MemberWorkoutSession>,
    val actions: SessionListener,
    private val formatDate: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the first session whose sessionState isn't 0, which is the list index +
     * 1 for the header. It stays 0 when every session has state 0 or the list is empty; for
     * example, states [0, 0, 2] give 3.
     */
    var firstUnfinished: Int

    init {
        var firstUnfinished = 0
        for (i in 0 until listSessions.count())
            if (listSessions[i].sessionState != 0) {
                firstUnfinished = i + 1
                break
            }
        this.firstUnfinished = firstUnfinished
    }

    /**
     * Position 0 is the header (type 0) and every later position is a session row (type 1), which
     * matches the extra one in getItemCount.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = CenterOptionBinding.inflateSessionsTraining(inflater, parent)
                WorkoutResumeHolder(binding)
            }

            else -> {
                val itemBinding =
                    ProductItemBinding.inflate(inflater, parent)
                WorkoutSessionHolder(
                    itemBinding
                )
            }

        }
    }

    override fun getItemCount(): Int = listSessions.count() + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkoutResumeHolder -> {
                val resume = resume
                val itemActions = actions
                holder.binding.toolbar.toolbarBinding.backButton.setOnClickListener {
                    itemActions.onClose()
                }
                holder.binding.tvTitle.text =
                    holder.binding.lyContainer.context.getString(R.string.txt_my_routine)
                val imageTraining = holder.binding.imageTraining
                // Glide loads urlImageGoalBackground as a thumbnail that is shown until
                // urlImageGoal finishes. DiskCacheStrategy.ALL caches both the original and the
                // transformed data on disk.
                Glide.with(imageTraining).load(resume.urlImageGoal)
                    .thumbnail(Glide.with(imageTraining).load(resume.urlImageGoalBackground))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageTraining)
                holder.binding.tvWorkoutName.text = resume.nameWorkout
                holder.binding.tvWorkoutName.visibility = View.VISIBLE
            }

            else -> {
                holder as WorkoutSessionHolder
                val sessionResume = listSessions[position - 1]
                val dateFormatter = formatDate
                // State 0 is drawn as done: a green-tinted check and the time actually spent
                // (totalTimeSessionMade). Any other state gets the round icon and the planned
                // totalTimeSession. mutate() keeps the tint from reaching other drawables loaded
                // from the same resource.
                if (sessionResume.sessionState == 0) {
                    holder.binding.ivSessionState.setImageResource(R.drawable.ic_check_circle)
                    DrawableCompat.setTint(
                        holder.binding.ivSessionState.drawable.mutate(),
                        ContextCompat.getColor(holder.binding.cardSession.context, R.color.status_green)
                    )
                    holder.binding.tvDuration.text = holder.itemView.context.getString(
                        R.string.txt_session_training_duration,
                        toMinutes(sessionResume.totalTimeSessionMade)
                    )
                } else {
                    holder.binding.ivSessionState.setImageResource(R.drawable.ic_round)
                    holder.binding.tvDuration.text = holder.itemView.context.getString(
                        R.string.txt_session_training_duration,
                        toMinutes(sessionResume.totalTimeSession)
                    )
                }
                holder.binding.tvSessionNumber.text = holder.binding.cardSession.context.getString(
                    R.string.txt_sessions_enumerator,
                    sessionResume.numberSession
                )
                // A null dateCompleted sets the text to null, which clears any date left on a
                // recycled row.
                holder.binding.tvDate.text = sessionResume.dateCompleted?.let { date ->
                    holder.binding.cardSession.context.getString(
                        R.string.txt_validate_to_date,
                        reformatDate(date, dateFormatter)
                    )
                }
                // A new listener is attached on every bind, carrying this row's adapter position.
                holder.itemView.setOnClickListener(ProfessionalClickListener(position, this))
            }
        }
    }
}

// Converts an "HH:mm:ss" duration into whole minutes, 0 when it can't be read
private fun toMinutes(time: String): Int {
    // Parsing and Calendar both use the default time zone, so the parsed clock fields come back
    // unchanged.
    val format: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return try {
        val date: Date? = format.parse(time)
        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Seconds are dropped: "01:30:45" gives 1 * 60 + 30 = 90.
            calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        } else {
            0
        }
    } catch (e: ParseException) {
        0
    }
}

// Rewrites an ISO "yyyy-MM-dd'T'HH:mm:ss" date with the given pattern
private fun reformatDate(date: String, format: String): String {
    // Parser and formatter share the default time zone, so the clock time carries over unshifted.
    // Unlike toMinutes, this does not catch a string that fails the ISO pattern: the
    // ParseException propagates out of onBindViewHolder.
    val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val formatter = SimpleDateFormat(format)
    return formatter.format(parser.parse(date))
}
