/*
 * Fills one circuit row from an Exercise: color stripe, execution label, name, preview image,
 * summary and details card, then circuit decoration chosen by the row's position. bindExercise
 * must run on every bind, since a reused holder keeps whatever the previous exercise left in its
 * views. The summary comes from ExerciseDialogHelper using the regional configuration given at
 * construction.
 */
package training.holders

import android.graphics.Color
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise

import app.circuit.CircuitItemBinding
import app.center.listeners.MultiClickListener
import delegates.ExerciseClickListener
import training.ExerciseDialogHelper

class ExerciseDetailViewHolder(
    val binding: CircuitItemBinding,
    val regionalConfig: RegionalConfigurationDataSettings,
    val enabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * type picks the circuit decoration: 1 for the first row and 3 for the last, per the inline
     * comments; any other value gets the middle look, with no label and the line shown.
     */
    fun bindExercise(exercise: Exercise, clickListener: ExerciseClickListener, type: Int) {

        // Only an empty colorExecution falls back to gray_2; a non-empty value is trimmed, and if
        // Color.parseColor cannot read it, it throws IllegalArgumentException instead of falling
        // back.
        binding.itemTrainingExercise.colorExecutionView.setBackgroundColor(
            if (exercise.colorExecution.isNotEmpty()) {
                Color.parseColor(
                    exercise.colorExecution.trim()
                )
            } else {
                ContextCompat.getColor(binding.root.context, R.color.gray_2)
            }
        )

        // idTypeWorkout 5, 6 or 7 shows the exercise's own execution text, 13 shows txt_sport, and
        // any other value, such as 4 or 8, shows txt_sport_center_classes.
        binding.itemTrainingExercise.tvExecution.text = when (exercise.idTypeWorkout) {
            in 5..7 -> {
                exercise.execution
            }
            13 -> {
                itemView.context.getString(R.string.txt_sport)
            }
            else -> {
                itemView.context.getString(R.string.txt_sport_center_classes)
            }
        }

        binding.itemTrainingExercise.tvExercise.text = exercise.exercise

        // Image sources are tried in priority order. Each let returns the non-null Glide target,
        // so the elvis falls through only when the URL before it is null. For example, with no
        // secondary URL but an alternative URL, the alternative is loaded center-cropped, and
        // urlExercise is loaded only when both are null.
        exercise.urlExerciseImageSecondaryAlternative?.let { url ->
            Glide.with(binding.itemTrainingExercise.imagePreviewExercise)
                .load(url)
                .thumbnail(
                    Glide.with(binding.itemTrainingExercise.imagePreviewExercise)
                        .load(null as String?)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.itemTrainingExercise.imagePreviewExercise)
        } ?: exercise.urlExerciseImageAlternative?.let { url ->
            Glide.with(binding.itemTrainingExercise.imagePreviewExercise)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(binding.itemTrainingExercise.imagePreviewExercise)
        } ?: Glide.with(binding.itemTrainingExercise.imagePreviewExercise)
            .load(exercise.urlExercise)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding.itemTrainingExercise.imagePreviewExercise)

        val exerciseFormatted =
            ExerciseDialogHelper.buildExerciseSummary(binding.root.context, exercise, regionalConfig)

        // INVISIBLE keeps the summary's space; the old text is not cleared, so a reused holder
        // keeps the previous summary, hidden.
        if (exerciseFormatted.isEmpty()) {
            binding.itemTrainingExercise.tvExerciseSummary.visibility = View.INVISIBLE
        } else {
            binding.itemTrainingExercise.tvExerciseSummary.text = exerciseFormatted
            binding.itemTrainingExercise.tvExerciseSummary.visibility = View.VISIBLE
        }

        val textShowDetails = itemView.context.getString(R.string.txt_show_details)
        binding.itemTrainingExercise.formDynamic.layout.text = textShowDetails

        binding.itemTrainingExercise.formDynamic
            .view
            .setOnClickListener(
                MultiClickListener(
                    clickListener,
                    exercise,
                    17
                )
            )
        binding.itemTrainingExercise.formDynamic
            .view
            .setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
                )
            )
        binding.itemTrainingExercise.textRow
            .textView
            .setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
                )
            )

        // Resetting to the middle-row state first stops a recycled holder from keeping a start
        // label or a hidden line; type 3 then ends with both gone.
        binding.tvCircuitLabel.visibility = View.GONE
        binding.circuitLineView.visibility = View.VISIBLE
        when (type) {
            // Start of a circuit
            1 -> {
                binding.tvCircuitLabel.visibility = View.VISIBLE
                binding.tvCircuitLabel.text = itemView.context.getString(
                    R.string.txt_circuit_label,
                    exercise.circuitLaps.toString()
                )
            }
            // End of a circuit
            3 -> {
                binding.circuitLineView.visibility = View.GONE
            }
        }
    }

    /** The self-training list's name for bindExercise. */
    fun bind(exercise: Exercise, clickListener: ExerciseClickListener, type: Int) = bindExercise(exercise, clickListener, type)
}
