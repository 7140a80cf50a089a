/*
 * Shows a workout's exercises as a list that starts with a summary header row and ends with an
 * add-new row, with one row per entry of listWorkout in between. Adapter position p in the middle
 * maps to listWorkout[p - 1], and every notify call here adds the same +1 offset. getItemViewType
 * picks circuit or solo rows from isCircuit, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder dispatches on the holder's class to set content, status icon, tints and click
 * listeners. removeExercise and updateExercise change listWorkout in place, and the caller holds
 * the same ArrayList reference.
 */
package app.training.selector

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.circuit.CircuitItemBinding
import app.clicks.ClickDispatcher
import app.databinding.AddNewElementBinding
import app.databinding.BasicHealthTestBinding
import app.exercise.ExerciseItemBinding
import app.selector.ExerciseItemClickListener
import app.utils.applyText
import app.selector.ExerciseRemoveClickListener
import booking.dialogs.AddExerciseClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import training.actions.ExerciseActions
import training.holders.BaseBindingHolder
import training.holders.ExerciseActionsClickListener
import training.holders.ExerciseClickListener
import training.holders.ExerciseDetailClickListener
import training.holders.ExerciseDetailViewHolder
import training.holders.ExerciseViewHolder
import training.holders.ExerciseViewHolder2
import training.holders.HeaderWorkout

/**
 * editable picks the corporate tint and the editing listeners for the add row and the action
 * buttons. showDetails only matters when editable is false. showHints is passed to every holder
 * except the header.
 */
class ExerciseListAdapter2(
    val editable: Boolean,
    val summary: HeaderWorkout,
    val listWorkout: ArrayList<Exercise>,
    val actions: ExerciseActions,
    val regionalConfig: RegionalConfigurationDataSettings,
    val showDetails: Boolean,
    val showHints: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Example with 3 exercises: itemCount is 5, so position 0 is the header, 4 is the add row, and
     * 1..3 read listWorkout[0..2]. Both edge checks run before any indexing. With an empty list,
     * itemCount is 2, position 1 becomes the add row, and listWorkout is never read.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_SUMMARY
        }
        if (position == itemCount - 1) {
            return ITEM_ADD_NEW
        }

        val exercisePosition = position - 1
        if (listWorkout[exercisePosition].isCircuit) {
            return ITEM_CIRCUITS
        }

        return ITEM_SOLO
    }

    /**
     * The else branch covers ITEM_SOLO. onBindViewHolder chooses its branch by holder class, not
     * by view type, so each view type must keep its own holder class here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_SUMMARY -> {
                val binding = BasicHealthTestBinding.inflateExerciseListHeader(inflater, parent)
                ExerciseViewHolder2(binding)
            }

            ITEM_ADD_NEW -> {
                val binding = AddNewElementBinding.inflateAddNewElement(inflater, parent)
                BaseBindingHolder(binding, showHints)
            }

            ITEM_CIRCUITS -> {
                val binding = CircuitItemBinding.inflate(inflater, parent)
                ExerciseDetailViewHolder(binding, regionalConfig, showHints)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_unit_training_exercise, parent, false)
                val binding = ExerciseItemBinding.bind(view)
                ExerciseViewHolder(binding, regionalConfig, showHints)
            }
        }
    }

    /**
     * ExerciseViewHolder is the fall-through branch, reached through a cast, so any other holder
     * class reaching it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ExerciseViewHolder2 -> {
                holder.bindHeader(summary, actions)
            }

            is BaseBindingHolder -> {
                val binding = holder.binding

                // The cast throws if the add layout's view is not a TextView.
                val addButton = binding.view as TextView
                applyText(holder.itemView, R.string.txt_btn_add, addButton)

                if (editable) {

                    binding.secondaryView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.corporate_color)))
                    binding.secondaryView.setOnClickListener(
                        AddExerciseClickListener(actions, 6)
                    )

                } else {

                    binding.secondaryView.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)))
                    binding.secondaryView.setOnClickListener(
                        ExerciseActionsClickListener(actions, 0)
                    )
                }

                // When holder.enabled is true, the whole add row is GONE, whichever listener was
                // set above.
                binding.view.visibility = if (holder.enabled) View.GONE else View.VISIBLE
                binding.secondaryView.visibility = if (holder.enabled) View.GONE else View.VISIBLE
                holder.itemView.visibility = if (holder.enabled) View.GONE else View.VISIBLE
            }

            is ExerciseDetailViewHolder -> {
                val pos = position - 1
                val exercise = listWorkout[pos]
                // itemCount - 2 equals listWorkout.size, which is the adapter position of the last
                // exercise. With 3 exercises it is 3, the row showing listWorkout[2].
                val lastPosition = itemCount - 2

                // Place of the exercise in its circuit: 1 starts a group, 2 is followed by more of the circuit, 3 ends it
                val subList = if (pos - 1 >= 0 &&
                    listWorkout[pos].idCircuit == listWorkout[pos - 1].idCircuit &&
                    (!listWorkout[pos].isCircuit || listWorkout[pos - 1].isCircuit)
                ) {
                    // Only isCircuit rows reach this holder, so the test above reduces to the
                    // previous row being a circuit with the same idCircuit. Example: three circuit
                    // rows sharing idCircuit 7 at pos 0, 1 and 2 give 1 (no previous row), then 2
                    // (the next row continues the circuit), then 3 (no next row).
                    if (pos + 1 < listWorkout.size &&
                        listWorkout[pos].idCircuit == listWorkout[pos + 1].idCircuit &&
                        (listWorkout[pos + 1].isCircuit)
                    )
                        2 else 3
                } else {
                    1
                }

                holder.bindExercise(exercise, actions, subList)

                val binding = holder.binding

                binding.exerciseItem.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        when {
                            // A completed exercise without a validation date falls through to
                            // ic_round, just like a pending one.
                            exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty() -> {
                                R.drawable.ic_check_circle_green
                            }

                            !exercise.isCompleted && !exercise.dateCancelation.isNullOrEmpty() -> {
                                R.drawable.ic_canceled_red
                            }

                            else -> {
                                R.drawable.ic_round
                            }
                        }
                    )
                )

                val exerciseActions = binding.exerciseItem.actionsRow
                exerciseActions.linearLayout.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_more_horz))

                // The corporate tint and the detail listener, which receives lastPosition and
                // editable, apply when the list is editable or details are hidden. Otherwise the
                // gray tint applies, and the row either gets dispatch code 24 or, when
                // holder.enabled, has its actions root disabled.
                if (editable || !showDetails) {

                    exerciseActions.linearLayout
                        .imageTintList = ContextCompat
                        .getColorStateList(binding.root.context, R.color.corporate_color)

                    exerciseActions.textView.setOnClickListener(
                        ExerciseDetailClickListener(actions, exercise, lastPosition, editable)
                    )
                } else {

                    exerciseActions.linearLayout
                        .imageTintList = ContextCompat
                        .getColorStateList(binding.root.context, R.color.gray_edit_parameters_active)

                    if (holder.enabled) {
                        exerciseActions.root.isEnabled = false
                    } else {

                        exerciseActions.textView.setOnClickListener(
                            ClickDispatcher(actions, 24)
                        )
                        exerciseActions.root.isEnabled = true

                    }
                }

                // The listener captures the adapter position at bind time. removeExercise rebinds
                // every later row through notifyItemRangeChanged, so these captured positions,
                // lastPosition and the circuit group codes stay current after a removal.
                holder.itemView.setOnClickListener(
                    ExerciseRemoveClickListener(this, position, 1)
                )

            }

            else -> {

                val exercisesHolder = (holder as ExerciseViewHolder)
                // Same +1 header offset as the circuit branch. The status icon and action-row
                // logic below mirror that branch, but use the solo listeners and dispatch code 1.
                val exercise = listWorkout[position - 1]
                val lastPosition = itemCount - 2

                exercisesHolder.bindExercise(exercise, actions)

                val binding = exercisesHolder.binding

                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        when {
                            exercise.isCompleted && !exercise.dateValidation.isNullOrEmpty() -> {
                                R.drawable.ic_check_circle_green
                            }

                            !exercise.isCompleted && !exercise.dateCancelation.isNullOrEmpty() -> {
                                R.drawable.ic_canceled_red
                            }

                            else -> {
                                R.drawable.ic_round
                            }
                        }
                    )
                )

                val exerciseActions = binding.actionsRow

                exerciseActions.linearLayout.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_more_horz)
                )

                if (editable || !showDetails) {

                    exerciseActions.linearLayout
                        .imageTintList = ContextCompat
                        .getColorStateList(binding.root.context, R.color.corporate_color)

                    exerciseActions.textView.setOnClickListener(
                        ExerciseClickListener(actions, exercise, lastPosition, editable)
                    )

                } else {

                    exerciseActions.linearLayout
                        .imageTintList = ContextCompat
                        .getColorStateList(binding.root.context, R.color.gray_edit_parameters_active)

                    if (holder.enabled) {
                        exerciseActions.root.isEnabled = false
                    } else {

                        exerciseActions.textView.setOnClickListener(
                            ExerciseActionsClickListener(actions, 1)
                        )
                        exerciseActions.root.isEnabled = true

                    }
                }

                exercisesHolder.itemView.setOnClickListener(
                    ExerciseItemClickListener(this, position, 7)
                )

            }
        }


    }

    /**
     * The index must be found before removal, because the lookup matches on idExerciseDetail while
     * listWorkout.remove matches by Exercise equality. Example: with 3 exercises, removing index 1
     * reports adapter position 2 as removed. itemCount is then 4, so rows 1..3 are rebound: both
     * remaining exercises and the add row. When no idExerciseDetail matches, nothing is notified.
     */
    fun removeExercise(exercise: Exercise) {

        val index = indexOfExercise(exercise)
        listWorkout.remove(exercise)

        if (index >= 0) {
            notifyItemRangeRemoved(index + 1, 1)
            notifyItemRangeChanged(1, itemCount - 1)
        }

    }

    /**
     * Only the completion flag and the two dates are copied onto the stored instance. Its other
     * fields stay untouched, and only that row is rebound at index + 1.
     */
    fun updateExercise(exercise: Exercise) {

        val index = indexOfExercise(exercise)

        if (index >= 0) {
            val exercise2 = listWorkout[index]
            exercise2.isCompleted = exercise.isCompleted
            exercise2.dateCancelation = exercise.dateCancelation
            exercise2.dateValidation = exercise.dateValidation
            notifyItemChanged(index + 1)
        }

    }

    /**
     * Linear scan that returns the first exercise with the same idExerciseDetail, or -1 when none
     * matches. When ids repeat, only the earliest match is ever found.
     */
    fun indexOfExercise(exercise: Exercise): Int {
        var index = -1
        for ((i, exercise1) in listWorkout.withIndex()) {
            if (exercise1.idExerciseDetail == exercise.idExerciseDetail) {
                index = i
                break
            }
        }
        return index
    }

    override fun getItemCount(): Int {
        // Adds 2 for the header and add rows, so the count is never below 2.
        return listWorkout.size + 2
    }

    /**
     * View type keys that only need to be distinct. ITEM_SOLO is never matched by name in
     * onCreateViewHolder and falls into its else branch.
     */
    companion object {
        private const val ITEM_SUMMARY = 0
        private const val ITEM_SOLO = 1
        private const val ITEM_ADD_NEW = 2
        private const val ITEM_CIRCUITS = 3
    }
}
