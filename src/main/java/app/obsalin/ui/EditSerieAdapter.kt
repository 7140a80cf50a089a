/*
 * Builds the RecyclerView rows of a series-editing screen for one exercise: a header row, one row
 * per entry in serieData.memberWorkoutDetails, an add-series button row and an observation row at
 * the end. getItemCount and getItemViewType share the same row arithmetic, and
 * ExerciseTypeHelper.isOtherWorkout decides whether the add row exists at all, so the two methods
 * must change together. onCreateViewHolder builds one holder class per view type, and
 * onBindViewHolder dispatches on the holder class and passes clicks to the EditSerieClickListener.
 * A null serieData gives no series rows and a null observation.
 */
package app.obsalin.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerieData
import app.databinding.AddNewElementBinding
import app.databinding.MultiViewBinding as EditSerieItemBinding
import training.series.AddSerieViewHolder
import training.series.ObservationViewHolder
import training.series.SerieHeaderViewHolder
import training.series.SerieViewHolder
import app.series.ObservationBinding
import app.series.SerieHeaderBinding
import trainingactions.EditSerieClickListener
import training.ExerciseDialogHelper as ExerciseTypeHelper

class EditSerieAdapter(
    val title: String, val serieData: EditSerieData?, val exercise: Exercise, val actions: EditSerieClickListener,
    val regionalConfig: RegionalConfigurationDataSettings,
    val timeZoneData: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to the header holder each time one is created in onCreateViewHolder, so it refers to the
     * most recent one; it stays null until the header row is first created.
     */
    var headerHolder: SerieHeaderViewHolder? = null
    /**
     * Starts at 1 for the header and adds the add-series row only when isOtherWorkout is false,
     * which matches the -1 branch in getItemViewType; the count is never below 2.
     */
    override fun getItemCount(): Int {
        var itemCount = 1
        if (!ExerciseTypeHelper.isOtherWorkout(exercise)) {
            itemCount += 1
        }
        // The observation row is always counted, plus one row per series, so with 3 series and a
        // normal exercise the count is 1 + 1 + 4 = 6.
        itemCount += 1 + (serieData?.memberWorkoutDetails?.let {
            it.size
        } ?: 0)
        return itemCount
    }

    // 1 = header, 2 = observation (last row), 3 = add serie (hidden for other workouts), 4 = serie
    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order, so position 0 is always the header. For other workouts the
        // add branch compares against -1, which no position equals. Example with 3 series and a
        // normal exercise (count 6): 0 header, 1 to 3 series, 4 add, 5 observation; with an other
        // workout and 3 series (count 5): 0 header, 1 to 3 series, 4 observation.
        return when (position) {
            0 -> 1
            itemCount - 1 -> 2
            (if (ExerciseTypeHelper.isOtherWorkout(exercise)) -1 else itemCount - 2) -> 3
            else -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                SerieHeaderViewHolder(SerieHeaderBinding.inflate(inflater, parent)).also {
                    // Keeps a reference to the new header holder in headerHolder before returning
                    // it.
                    headerHolder = it
                }
            }
            2 -> {
                // The observation is read from serieData when the holder is created, not when it
                // is bound.
                ObservationViewHolder(serieData?.observation, ObservationBinding.inflate(inflater, parent))
            }
            3 -> {
                val binding = AddNewElementBinding.inflateAddNewElement(inflater, parent)
                AddSerieViewHolder(serieData, binding)
            }
            else -> {
                // The row is inflated with attachToRoot false because RecyclerView adds item views
                // to the parent itself.
                SerieViewHolder(
                    EditSerieItemBinding.bind(inflater.inflate(R.layout.itemview_edit_serie, parent, false)),
                    null,
                    false
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SerieHeaderViewHolder -> {
                holder.bind(title, exercise, actions, false, "", timeZoneData, regionalConfig)
            }
            is ObservationViewHolder -> {
                holder.bind(exercise)
                // Forces the observation row into edit mode: the view layout is hidden, tab 1 is
                // selected, tab 0 is made INVISIBLE so it keeps its space but cannot be seen, and
                // the edit actions are shown.
                holder.binding.viewModeLayout.visibility = View.GONE
                holder.binding.editModeLayout.visibility = View.VISIBLE
                holder.binding.tabLayout.selectTab(holder.binding.tabLayout.getTabAt(1), true)
                holder.binding.tabLayout.getTabAt(0)?.view?.visibility = View.INVISIBLE
                holder.binding.editActionsLayout.visibility = View.VISIBLE
            }
            is AddSerieViewHolder -> {
                (holder.binding.labelView as TextView).text =
                    holder.itemView.context.getString(R.string.btn_txt_add_series)
                (holder.binding.addButton as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)
                )

                (holder.binding.addButton as FloatingActionButton).setOnClickListener { actions.onAddSerie() }
            }
            is SerieViewHolder -> {
                // Series rows start at position 1, so position - 1 indexes memberWorkoutDetails;
                // when serieData is null no series rows are counted, so nothing is bound here.
                serieData?.let {
                    val idTypeWorkout = exercise.idTypeWorkout
                    val serie = it.memberWorkoutDetails[position - 1]
                    holder.bindPosition(idTypeWorkout, position)
                    // The action icon and text get the same active gray, and tapping the action
                    // layout calls onSerieActionClick.
                    val colorActiveState = ContextCompat.getColor(
                        (holder.binding.container as FrameLayout).context,
                        R.color.gray_edit_parameters_active
                    )
                    (holder.binding.actionIcon as ImageView).imageTintList = ColorStateList.valueOf(colorActiveState)
                    (holder.binding.actionText as TextView).setTextColor(colorActiveState)
                    (holder.binding.actionLayout as LinearLayout).setOnClickListener { actions.onSerieActionClick() }
                    holder.bind(
                        idTypeWorkout,
                        serie,
                        false,
                        regionalConfig,
                        timeZoneData,
                        actions
                    )
                }
            }
        }
    }
}
