/*
 * Backs the exercise selector list: position 0 is a filter header and every later position is one
 * sport, activity or exercise, chosen by the filter control's type and sub filter. getItemCount
 * and onBindViewHolder both read the same filter control, so the list that is counted is the one
 * indexed when binding, at position minus one for the header. onCreateViewHolder builds the header
 * or a selectable row and hands both the shared delegate and the constructor's filterType, as
 * action and as mode. Row switches and taps report selections back through that delegate.
 */
package app.training.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.ExerciseDialogHelper
import training.holders.FilterHeaderHolder
import training.holders.SelectableElementViewHolder
import viewbinding.FilterHeaderBinding
import delegates.AddOrReplaceDelegate
import app.databinding.ViewSelectableElementBinding

class ExerciseListAdapter(
    private val filterType: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val fragment: FragmentManager,
    @JvmField val delegate: AddOrReplaceDelegate,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_HEADER = 1
        private const val ITEM_ELEMENT = 2
    }

    /**
     * Assigned only when the header row is created; reading it earlier throws, as with any unset
     * lateinit property.
     */
    lateinit var headerHolder: FilterHeaderHolder

    // Filter type 0 lists sports (sub filter 13) or activities, any other filter type lists exercises
    fun getExerciseCount(): Int {
        return if (elementsToAddOrReplace.filterExerciseControl.filterType == 0) {
            if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
                elementsToAddOrReplace.activitiesAndSports.sports.size
            } else {
                elementsToAddOrReplace.activitiesAndSports.activities.size
            }
        } else {
            elementsToAddOrReplace.exerciseList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHeaderHolder) {
            // Tells the header whether the current filter yields no elements.
            holder.bind(getExerciseCount() == 0)
        } else if (holder is SelectableElementViewHolder) {
            if (
                elementsToAddOrReplace.filterExerciseControl.filterType == 0 &&
                elementsToAddOrReplace.filterExerciseControl.subFilterId == 13
            ) {
                // Position minus one skips the header: with 3 sports, positions 1 to 3 read
                // indices 0 to 2.
                val sport = elementsToAddOrReplace.activitiesAndSports.sports[position - 1]
                holder.bindSport(sport)
                holder.itemView.setOnClickListener {
                    delegate.onOpenSport(sport)
                }
            } else if (
                elementsToAddOrReplace.filterExerciseControl.filterType == 0
            ) {
                val activity = elementsToAddOrReplace.activitiesAndSports.activities[position - 1]
                holder.bindActivity(activity)
                holder.itemView.setOnClickListener {
                    delegate.onOpenActivity(
                        activityId = activity.id
                    )
                }
            } else {
                val element = elementsToAddOrReplace.exerciseList[position - 1]
                // Prefers the secondary image URL and falls back to a transformed load of the main
                // image when it or its URL is null.
                element.imageSecondary?.url?.let {
                    holder.binding.ivAddOrReplaceElement.loadUrl(it)
                } ?: run {
                    holder.binding.ivAddOrReplaceElement.loadTransformedUrl(
                        element.image.url
                    )
                }
                holder.binding.title.text = element.title
                // Mode comes from the adapter's filterType. In mode 1 only the first selected
                // exercise is compared. If it is this exercise, the switch is checked and the
                // overlay frame hidden. If a different exercise is selected, the switch is off and
                // the frame is shown with ExerciseDialogHelper.logger as its click listener. With
                // nothing selected, both are off.
                if (holder.mode == 1) {
                    if (holder.elementsSelected.exercisesSelected.isNotEmpty() && holder.elementsSelected.exercisesSelected[0].id == element.id) {
                        holder.binding.switchView.isChecked = true
                        holder.binding.frameView.apply {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    } else if (
                        holder.elementsSelected.exercisesSelected.isNotEmpty() &&
                        holder.elementsSelected.exercisesSelected[0].id != element.id
                    ) {
                        holder.binding.switchView.isChecked = false
                        holder.binding.frameView.apply {
                            setOnClickListener(ExerciseDialogHelper.logger)
                            visibility = View.VISIBLE
                        }

                    } else {
                        holder.binding.switchView.isChecked = false
                        holder.binding.frameView.apply {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                } else {
                    // Other modes check the switch for any selected exercise with the same id.
                    holder.binding.switchView.isChecked =
                        holder.elementsSelected.exercisesSelected.any { it.id == element.id }
                }
                holder.binding.switchView.setOnClickListener {
                    // Decided at click time from the current selection, so the switch toggles
                    // between removing and adding this exercise.
                    if (holder.elementsSelected.exercisesSelected.any { it.id == element.id }) {
                        holder.delegate.onRemoveSelectedExercise(element)
                    } else {
                        holder.delegate.onSelectExercise(element)
                    }
                }
                // A tap elsewhere on the row asks to add or replace with this exercise, separate
                // from the switch toggle.
                holder.itemView.setOnClickListener {
                    delegate.onAddOrReplaceExercise(element)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_HEADER -> {
                val header = FilterHeaderBinding.inflate(inflater, parent)
                headerHolder = FilterHeaderHolder(
                    binding = header,
                    delegate = delegate,
                    fragmentManager = fragment,
                    filterControl = elementsToAddOrReplace.filterExerciseControl,
                    action = filterType
                )
                headerHolder
            }
            else -> {
                val element = ViewSelectableElementBinding.inflate(inflater, parent)
                SelectableElementViewHolder(
                    binding = element,
                    mode = filterType,
                    delegate = delegate,
                    elementsSelected = elementsToAddOrReplace.elementsSelectedToAddOrReplace
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return getExerciseCount() + 1 // +1 to header holder
    }


    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; onCreateViewHolder treats every other type as a
        // selectable element.
        if (position == 0) return ITEM_HEADER
        return ITEM_ELEMENT
    }

}
