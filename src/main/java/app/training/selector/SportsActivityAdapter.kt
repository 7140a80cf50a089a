/*
 * Shows a fixed three-row list for choosing sports or activities: a filter header at position 0,
 * the activities row at position 1 and the sports row at position 2. Both list rows share one
 * layout and ExerciseViewHolder. Binding either row hides its title and nested list when its
 * collection is empty; otherwise it sets a title and a new SportActivityAdapter built from the
 * same data and the row's view type. The header holder is kept in headerHolder and is told whether
 * both collections are empty.
 */
package app.training.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PairBinding
import viewbinding.FilterHeaderBinding
import delegates.AddOrReplaceDelegate
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import training.holders.FilterHeaderHolder

class SportsActivityAdapter(
    private val viewMode: Int,
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val host: FragmentManager,
    private val delegate: AddOrReplaceDelegate,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var headerHolder: FilterHeaderHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val itemViewBinding = FilterHeaderBinding.inflate(layoutInflater, parent)
                FilterHeaderHolder(
                    itemViewBinding,
                    delegate,
                    host,
                    elementsToAddOrReplace.filterExerciseControl,
                    viewMode
                ).also { headerHolder = it }
            }

            else -> {
                val itemViewBinding = PairBinding.bind(
                    layoutInflater.inflate(
                        R.layout.content_recycler_sport_or_activity,
                        parent, false
                    )
                )
                ExerciseViewHolder(itemViewBinding, elementsToAddOrReplace.elementsSelectedToAddOrReplace)
            }
        }
    }

    /**
     * The mapping is fixed: position 0 gives 1 (header), 1 gives 4 (activities) and 2 gives 3
     * (sports). getItemCount is always 3, so no other position is requested.
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> 1
            else -> if (position == 1) 4 else 3
        }

    /**
     * True only when both the sports and the activities lists are empty.
     */
    fun isEmpty(): Boolean {
        return elementsToAddOrReplace.activitiesAndSports.sports.isEmpty() && elementsToAddOrReplace.activitiesAndSports.activities.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHeaderHolder) {
            holder.bind(isEmpty())
            return
        }

        // Every non-header view type creates an ExerciseViewHolder, so this cast holds for
        // positions 1 and 2.
        holder as ExerciseViewHolder
        val activitiesAndSports = elementsToAddOrReplace.activitiesAndSports
        when (val itemViewType = getItemViewType(position)) {
            3 -> {
                // Visibility is set in both branches because a recycled holder may still carry
                // GONE from an earlier bind.
                if (activitiesAndSports.sports.isNullOrEmpty()) {
                    holder.binding.secondItem.visibility = View.GONE
                    holder.binding.firstItem.visibility = View.GONE
                } else {
                    holder.binding.secondItem.visibility = View.VISIBLE
                    holder.binding.firstItem.visibility = View.VISIBLE
                    holder.binding.secondItem.setText(
                        holder.itemView.context.getString(
                            R.string.txt_filter_sport
                        )
                    )

                    // A fresh nested adapter is built on every bind. It receives the full
                    // activitiesAndSports, this row's view type 3 and the holder's selected
                    // elements.
                    holder.binding.firstItem.adapter =
                        SportActivityAdapter(
                            delegate,
                            activitiesAndSports,
                            itemViewType,
                            holder.elementsSelected
                        )
                }
            }

            4 -> {
                if (activitiesAndSports.activities.isNullOrEmpty()) {
                    holder.binding.secondItem.visibility = View.GONE
                    holder.binding.firstItem.visibility = View.GONE
                } else {
                    holder.binding.secondItem.visibility = View.VISIBLE
                    holder.binding.firstItem.visibility = View.VISIBLE
                    holder.binding.secondItem.setText(
                        holder.itemView.context.getString(
                            R.string.txt_sport_center_classes
                        )
                    )

                    holder.binding.firstItem.adapter =
                        SportActivityAdapter(
                            delegate,
                            activitiesAndSports,
                            itemViewType,
                            holder.elementsSelected
                        )
                }
            }

            else -> Unit
        }
    }

    override fun getItemCount(): Int = 3

}
