/*
 * Builds the exercise list of a workout: a header row at position 0, one row per entry of
 * listExercise and an add-exercise button row at the end, so getItemCount is always
 * listExercise.size + 2. getItemViewType picks one holder for circuit exercises and another for
 * the rest, based on isCircuit. For circuit rows, onBindViewHolder compares each exercise with its
 * neighbours' idCircuit and isCircuit to choose how the row is drawn. Taps on rows, their options
 * button and the add button are all passed to the ExerciseClickListener.
 */
package app.obsalin.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import app.databinding.AddNewElementBinding
import app.databinding.BasicHealthTestBinding
import app.exercise.ExerciseItemBinding.ActionsRowBinding as MoreOptionsBinding
import app.circuit.CircuitItemBinding
import app.exercise.ExerciseItemBinding
import training.holders.BaseBindingHolder
import training.holders.ExerciseDetailViewHolder
import training.holders.ExerciseViewHolder2 as ExerciseListHeaderViewHolder
import training.holders.ExerciseViewHolder
import training.holders.HeaderWorkout as WorkoutSummary
import trainingactions.ExerciseClickListener

class ExerciseListAdapter(
    val listener: WorkoutSummary,
    val listExercise: ArrayList<Exercise>,
    val actions: ExerciseClickListener,
    val regionalConfig: RegionalConfigurationDataSettings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position 0 is tested before the last position, so with an empty list (count 2) row 0 is the
     * header and row 1 the add button. Other positions map to listExercise[position - 1]: 3 for
     * circuit exercises, 1 otherwise.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        itemCount - 1 -> 2
        else -> {
            if (listExercise[position - 1].isCircuit)
                3
            else
                1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            // Type 0 is the header, 2 the add button and 3 a circuit exercise; any other type,
            // here only 1, gets the plain exercise holder.
            0 -> ExerciseListHeaderViewHolder(BasicHealthTestBinding.inflateExerciseListHeader(this, parent))
            2 -> {
                BaseBindingHolder(AddNewElementBinding.inflateAddNewElement(this, parent))
            }
            3 -> {
                ExerciseDetailViewHolder(CircuitItemBinding.inflate(this, parent), regionalConfig, false)
            }
            else -> ExerciseViewHolder(
                ExerciseItemBinding.bind(
                    inflate(
                        R.layout.item_unit_training_exercise,
                        parent,
                        false
                    )
                ), regionalConfig, false
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseListHeaderViewHolder -> {
                holder.bind(listener, actions)
            }
            is BaseBindingHolder -> {
                with(holder.binding) {
                    (labelView as TextView).text = holder.itemView.context.getString(R.string.txt_btn_add)
                    (addButton as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)
                    )
                    (addButton as FloatingActionButton).setOnClickListener { actions.onAddExercise() }
                }
            }
            is ExerciseDetailViewHolder -> {
                // previousIndex + 1 is the current exercise, previousIndex the one above it and
                // nextIndex the one below it, all as listExercise indices.
                val previousIndex = position - 2
                val nextIndex = position
                // 1 = single item, 2 = circuit continues below, 3 = last item of the circuit
                val layoutOption = if (previousIndex >= 0 && listExercise[previousIndex].idCircuit == listExercise[previousIndex + 1].idCircuit && (!listExercise[previousIndex + 1].isCircuit || listExercise[previousIndex].isCircuit)) {
                    if (nextIndex < listExercise.size && listExercise[previousIndex + 1].idCircuit == listExercise[nextIndex].idCircuit && listExercise[nextIndex].isCircuit) {
                        2
                    } else {
                        3
                    }
                } else {
                    1
                }
                // Binds the current exercise with the chosen layout option, then sets the bullet
                // icon, the more-options icon and its tint on the nested exercise binding.
                holder.bind(listExercise[previousIndex + 1], actions, layoutOption)
                with(holder.binding) {
                    val exerciseBinding = exerciseLayout as ExerciseItemBinding
                    (exerciseBinding.bulletIcon as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_round))
                    ((exerciseBinding.moreOptions as MoreOptionsBinding).moreIcon as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_more_horz))
                    ((exerciseBinding.moreOptions as MoreOptionsBinding).moreIcon as AppCompatImageView).imageTintList = ContextCompat.getColorStateList(root.context, R.color.gray_edit_parameters_active)
                    ((exerciseBinding.moreOptions as MoreOptionsBinding).moreButton as MaterialCardView).setOnClickListener { actions.onExerciseOptions() }
                }
                // position - 1 is the same exercise passed to bind above; the listener keeps the
                // position the row was bound at.
                holder.itemView.setOnClickListener { actions.onExerciseClick(listExercise[position - 1]) }
            }
            else -> {
                // Only plain exercise rows reach this branch, so the cast matches the holder built
                // for type 1.
                val exerciseHolder = holder as ExerciseViewHolder
                val index = position - 1
                exerciseHolder.bind(listExercise[index], actions)
                // Styles these rows the same way as the nested exercise layout of circuit rows.
                with(exerciseHolder.binding) {
                    (bulletIcon as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable((container as FrameLayout).context, R.drawable.ic_round))
                    ((moreOptions as MoreOptionsBinding).moreIcon as AppCompatImageView).setImageDrawable(ContextCompat.getDrawable((container as FrameLayout).context, R.drawable.ic_more_horz))
                    ((moreOptions as MoreOptionsBinding).moreIcon as AppCompatImageView).imageTintList = ContextCompat.getColorStateList((container as FrameLayout).context, R.color.gray_edit_parameters_active)
                    ((moreOptions as MoreOptionsBinding).moreButton as MaterialCardView).setOnClickListener { actions.onExerciseOptions() }
                }
                exerciseHolder.itemView.setOnClickListener { actions.onExerciseClick(listExercise[position - 1]) }
            }
        }
    }

    override fun getItemCount() = listExercise.size + 2
}
