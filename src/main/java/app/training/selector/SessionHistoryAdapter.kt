/*
 * Lists an exercise's session history: a header with the exercise name, then one row per entry of
 * the history list, titled with that entry's month name. Binding a month row sorts its sessions
 * newest first, groups them by idDetail, orders the groups with GroupDateComparator and inflates
 * one clickable date row per group into lyContents. A tap passes the exercise and that group's
 * sessions to the SessionGroupListener.
 */
package app.training.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding
import app.databinding.SessionHistoryItemBinding
import app.exercise.databinding.ExerciseHeaderBinding
import dates.DateRangeChecker as CalendarUtils
import utils.DateFormatter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList

class SessionHistoryAdapter(
    private val context: Context,
    private val sessionHistoryList: HistoricalSessionsList,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val exercise: Exercise,
    private val listener: SessionGroupListener,
    private val timeZoneData: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position 0 is the header (type 1) and every other position is a month row (type 2), so month
     * rows read the history list at position - 1.
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> 1
            else -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val binding = ExerciseHeaderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.session_history_header, parent, false)
                )
                ExerciseHeaderViewHolder(binding, context)
            }
            else -> {
                AddNewElementBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                    SessionItemViewHolder(binding, context)
                }

            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ExerciseHeaderViewHolder -> {
                //Exercise header
                holder.binding.tvExerciseName.text = exercise.exercise ?: ""
            }
            is SessionItemViewHolder -> {
                // Inflate each session item layout
                val session = sessionHistoryList[position - 1]
                // session.month is 1-based: month 1 picks index 0 of the localized month names,
                // and a month outside that list's range throws IndexOutOfBoundsException.
                holder.binding.tvSeriesName.text =
                    mutableListOf<String>().apply { addAll(CalendarUtils.getMonthNames(holder.context)) }[session.month - 1]
                // Month rows are recycled, so date rows added by an earlier bind are removed
                // before this month's rows are appended.
                holder.binding.lyContents.removeAllViews()
                val listSessions: ArrayList<Pair<Long, ArrayList<HistoricalSession>>> =
                    arrayListOf()
                // Sessions are grouped by idDetail with a linear search, in first-seen order.
                // Because they are already sorted newest first, each group's list stays newest
                // first and its last element is its oldest session.
                session.sessions.sortedWith(SessionDateComparator()).forEach {
                    listSessions.firstOrNull { entry -> entry.first == it.idDetail }?.second?.add(
                        it
                    )
                        ?: listSessions.add(Pair(it.idDetail, arrayListOf(it)))
                }
                // Groups are ordered by their oldest session, newest first, and each row shows
                // that oldest date. For example, sessions on days 10 (id 5), 8 (id 7) and 3 (id 5)
                // give groups 5:[10,3] and 7:[8], so id 7 (day 8) is listed before id 5 (day 3).
                listSessions.sortedWith(GroupDateComparator()).forEach { group ->
                    val dateString =
                        DateFormatter.formatDate(
                            DateFormatter.parseDate(
                                group.second.last().dateCompleted
                            ), regionalConfig.date, timeZoneData.timeZoneByIana
                        )
                    val groups =
                        SessionGroupItem(dateString, exercise, group, listener)
                    // Each date row is inflated without a parent and then added to lyContents; its
                    // click listener captures only this group.
                    val item = SessionHistoryItemBinding.inflate(
                        LayoutInflater.from(holder.binding.root.context),
                        null, false
                    ).apply {
                        this.root.setOnClickListener {
                            groups.listener.onGroupClick(groups.exercise, groups.group.second)
                        }
                        this.tvDate.text = dateString
                    }
                    holder.binding.lyContents.addView(item.root)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return sessionHistoryList.count() + 1// Add 1 for the header view
    }

}
