/*
 * Lays out a RecyclerView list with a week calendar header at position 0, one row per calendar
 * log, and a log-activity button as the last row. getItemCount and getItemViewType derive this
 * layout from the size of items, and onCreateViewHolder chooses the holder by view type, so all
 * three must stay in step. When items is empty, a single placeholder row stands in for the log
 * rows.
 */
package app.ui.calendar

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding
import app.databinding.ItemviewContentWorkoutsCalendarBinding
import app.ui.clicks.ActionClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import calendarbinding.CalendarItemBinding
import training.CalendarLogType
import training.CalendarLogs
import java.util.Calendar

/**
 * Calendar adapter to configure the views and data
 * in each item calendarAdapter, log list and add new element
 */
class CalendarAdapter(
    @JvmField val calendar: Calendar,
    @JvmField val datesWithInformation: ArrayList<String>,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    @JvmField val listener: CalendarActionListener,
    @JvmField val timeZoneData: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned whenever a header holder is created, so it refers to the latest one; it is null
     * until then.
     */
    @JvmField var calendarHolder: CalendarWeekHolder? = null
    /**
     * Filled from outside the adapter, and nothing here calls notify, so whoever changes the list
     * must notify the adapter.
     */
    @JvmField val items = ArrayList<CalendarLogs>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewTypes.CALENDAR -> {
                CalendarWeekHolder(
                    binding = CalendarItemBinding.inflate(inflater, parent, false),
                    calendar = calendar,
                    imperial = flagOne,
                    datesWithInformation = datesWithInformation,
                    listener = listener,
                    timeZoneData = timeZoneData
                ).also {
                    calendarHolder = it
                }
            }
            ViewTypes.ADD_NEW_ELEMENT -> {
                val binding = AddNewElementBinding.inflateAddNewElement(inflater, parent)
                UnitViewHolder(binding, flagTwo)
            }
            else /* ViewTypes.WORKOUT_CONTENT */ -> {
                // Every position between the header and the button maps to WORKOUT_CONTENT, so
                // that is the only type that reaches this branch.
                val binding = ItemviewContentWorkoutsCalendarBinding.inflate(inflater, parent, false)
                WorkoutContentViewHolder(binding = binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is CalendarWeekHolder -> holder.bindWeekHeader()
            is WorkoutContentViewHolder -> {
                // Row positions are offset by the header, so with three logs, positions 1 to 3
                // read items 0 to 2. With no logs, position 1 is the placeholder and item stays
                // null.
                val item = if (items.isNotEmpty()) items[position - 1] else null
                item?.let {
                    with(holder.binding) {
                        tvWorkoutsType.text = when (item.type) {
                            CalendarLogType.SESSION -> {
                                // A missing session or number formats as -1, which replace then
                                // strips from the text.
                                holder.itemView.context.getString(
                                    R.string.txt_sessions_enumerator,
                                    item.session?.numberSession ?: -1
                                ).replace("-1", "")
                            }

                            // For these types the log's title goes here and tvTitle shows a fixed
                            // label; for SESSION the two roles are swapped.
                            CalendarLogType.CLASSES, CalendarLogType.SPORT, CalendarLogType.WORKOUT -> item.title
                            else -> ""
                        }

                        // This when is used as an expression without else, so a new
                        // CalendarLogType value needs a branch here.
                        tvTitle.text = when (item.type) {
                            CalendarLogType.SESSION -> item.title
                            CalendarLogType.CLASSES -> holder.itemView.context.getString(
                                R.string.txt_sport_center_classes
                            )

                            CalendarLogType.SPORT -> holder.itemView.context.getString(R.string.txt_sport)
                            CalendarLogType.WORKOUT -> holder.itemView.context.getString(R.string.txt_machine)
                        }

                        // Both visibilities are set on every bind because a recycled holder may
                        // last have shown the placeholder.
                        lyContentsWorkoutCalendar.visibility = View.VISIBLE
                        tvContentWorkoutCalendarEmpty.visibility = View.GONE
                    }
                } ?: run {
                    with(holder.binding) {
                        tvContentWorkoutCalendarEmpty.visibility = View.VISIBLE
                        lyContentsWorkoutCalendar.visibility = View.GONE
                    }
                }
                if (item != null) {
                    holder.itemView.setOnClickListener(ActionClickListener(item, this, 12))
                } else {
                    // Cleared so that a recycled placeholder keeps no click listener from an
                    // earlier log.
                    holder.itemView.setOnClickListener(null)
                }
            }
            else -> {
                // Only the button row reaches this branch; any other holder type would make the
                // cast throw.
                val unitViewHolder = holder as UnitViewHolder
                unitViewHolder.binding.tvText.text =
                    unitViewHolder.itemView.context.getString(R.string.txt_log_activity)
                unitViewHolder.binding.fabEnable.setOnClickListener {
                    listener.onLogClicked()
                }
                // expanded sets the tint and the enabled state together: corporate colour when
                // enabled, grey when disabled.
                if (unitViewHolder.expanded) {
                    unitViewHolder.binding.fabEnable.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                unitViewHolder.itemView.context,
                                R.color.corporate_color
                            )
                        )
                } else {
                    unitViewHolder.binding.fabEnable.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                unitViewHolder.itemView.context,
                                R.color.gray_edit_parameters_active
                            )
                        )
                }
                unitViewHolder.binding.fabEnable.isEnabled = unitViewHolder.expanded
            }
        }
    }

    /**
     * Header plus button plus the log rows, or one placeholder: no logs gives 3, five logs give 7.
     */
    override fun getItemCount(): Int =
        1 + 1 + if (items.isEmpty()) {
            1
        } else {
            items.size
        }

    @Suppress("MagicNumber")
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ViewTypes.CALENDAR
        // The count is at least 3, so this index never equals 0 and never collides with the header
        // branch.
        itemCount - 1 -> ViewTypes.ADD_NEW_ELEMENT
        else -> ViewTypes.WORKOUT_CONTENT
    }

    private object ViewTypes {
        const val CALENDAR = 1

        // Workouts: Classes, sessions, workouts and sport
        const val WORKOUT_CONTENT = 2

        // Add new element to category workouts
        const val ADD_NEW_ELEMENT = 3
    }
}
