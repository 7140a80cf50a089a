/*
 * Shows one filter header row followed by one selectable row per sport or activity. The list is
 * chosen by sectionType: 13 means sports, and any other value means activities. Position 0 is
 * always the header, and the row at position n reads list index n - 1, so getItemCount adds one to
 * countItems. onCreateViewHolder stores the header holder in the public filterHolder field. Each
 * row's click reports its list index and sectionType to the delegate, and updateItems rebinds
 * every row after the lists change.
 */
package app.ui.calendar

import delegates.AddOrReplaceDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewSelectableElementBinding as MultiViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import viewbinding.FilterHeaderBinding
import training.holders.FilterHeaderHolder
import training.holders.SelectableElementViewHolder

class ActivitySportAdapter(
    val sectionType: Int,
    val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val actionListener: AddOrReplaceDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently created header holder, and stays null until onCreateViewHolder has
     * built one.
     */
    @JvmField var filterHolder: FilterHeaderHolder? = null

    override fun getItemViewType(position: Int): Int {
        // Position 0 gets view type 0 (header) and every other position gets 1 (row);
        // onCreateViewHolder switches on these same two values.
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = FilterHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            FilterHeaderHolder(
                binding,
                actionListener,
                null,
                elementsToAddOrReplace.filterExerciseControl,
                0
            ).also {
                filterHolder = it
            }
        } else {
            val binding = MultiViewBinding.inflate(LayoutInflater.from(parent.context), parent)
            SelectableElementViewHolder(
                binding,
                1,
                actionListener,
                elementsToAddOrReplace.elementsSelectedToAddOrReplace
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHeaderHolder) {

            // This is recomputed on each bind, so the header's empty state follows the current
            // list size: an empty list gives getItemCount 1 (header only) and resultsIsEmpty true.
            val resultsIsEmpty = countItems() == 0

            holder.binding.toolbar.apply {
                setTitle(
                    holder.itemView.context.getString(R.string.txt_log_activity),
                )
                toolbarBinding.primaryButton.visibility = View.GONE
                toolbarBinding.secondaryButton.visibility = View.VISIBLE
                toolbarBinding.secondaryButton.setOnClickListener { holder.onFilterClicked() }
            }

            holder.binding.filterPanel.visibility = View.GONE
            holder.binding.subFilterBinding.root.visibility = View.GONE

            holder.binding.searchField.apply {
                // The watcher is detached while the saved text is restored, so that setText does
                // not fire it as if the user had typed, and it is re-attached afterwards.
                removeTextChangedListener(holder.filterWatcher)
                holder.filterState.filterText?.let { setText(it) }
                addTextChangedListener(holder.filterWatcher)
            }
            holder.binding.subFilterText.text = holder.filterState.txtSubFilter

            holder.bindFilterState(resultsIsEmpty)
        } else {
            // Section 13 lists sports, every other section lists activities
            if (sectionType == 13) {
                (holder as SelectableElementViewHolder).bindSport(
                    elementsToAddOrReplace.activitiesAndSports.sports.get(position - 1)
                )
                // position - 1 skips the header, so position 3 reports list index 2; the index is
                // captured when the row is bound.
                holder.itemView.setOnClickListener {
                    actionListener?.onItemSelected(position - 1, sectionType)
                }
            } else {
                (holder as SelectableElementViewHolder).bindActivity(
                    elementsToAddOrReplace.activitiesAndSports.activities.get(position - 1)
                )
                holder.itemView.setOnClickListener {
                    actionListener?.onItemSelected(position - 1, sectionType)
                }
            }
        }
    }

    /**
     * Picks the list by sectionType, as onBindViewHolder does; each row reads the list for its
     * own sectionType.
     */
    fun countItems(): Int {
        return if (sectionType == 13) {
            elementsToAddOrReplace.activitiesAndSports.sports.size
        } else {
            elementsToAddOrReplace.activitiesAndSports.activities.size
        }
    }

    /** Shows the list's new rows, after its filter or text changed. */
    fun updateItems() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row at position 0.
        return countItems() + 1
    }
}
