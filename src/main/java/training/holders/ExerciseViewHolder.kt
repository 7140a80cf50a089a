/*
 * Fills one plain exercise row from an Exercise, with no circuit decoration. It shows a color
 * stripe, execution label, name, preview image, an optional summary built by ExerciseDialogHelper,
 * and a details card whose taps go through an AddSerieClickListener. Every view is set on each
 * bindExercise call, except the summary text when the summary is empty.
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

import app.exercise.ExerciseItemBinding
import delegates.ExerciseClickListener
import app.training.AddSerieClickListener
import training.ExerciseDialogHelper

class ExerciseViewHolder(
    val binding: ExerciseItemBinding,
    val regionalConfig: RegionalConfigurationDataSettings,
    val enabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The work is the same as the circuit row's, but on the flat ExerciseItemBinding, and the card
     * click is wrapped in AddSerieClickListener rather than MultiClickListener.
     */
    fun bindExercise(exercise: Exercise, clickListener: ExerciseClickListener) {

        // An empty colorExecution gives gray_2. Any other value is trimmed and parsed, and an
        // unreadable value makes Color.parseColor throw.
        binding.colorExecutionView.setBackgroundColor(
            if (exercise.colorExecution.isNotEmpty()) {
                Color.parseColor(exercise.colorExecution.trim())
            } else {
                ContextCompat.getColor(binding.root.context, R.color.gray_2)
            }
        )

        // For example, idTypeWorkout 6 shows execution, 13 shows txt_sport, and 0 shows
        // txt_sport_center_classes.
        binding.tvExecution.text = when (exercise.idTypeWorkout) {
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

        binding.tvExercise.text = exercise.exercise

        // The first non-null of the secondary alternative, the alternative and urlExercise wins.
        // Only the secondary branch adds a thumbnail request and skips centerCrop.
        exercise.urlExerciseImageSecondaryAlternative?.let { url ->
            Glide.with(binding.imagePreviewExercise)
                .load(url)
                .thumbnail(
                    Glide.with(binding.imagePreviewExercise)
                        .load(null as String?)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imagePreviewExercise)
        } ?: exercise.urlExerciseImageAlternative?.let { url ->
            Glide.with(binding.imagePreviewExercise)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(binding.imagePreviewExercise)
        } ?: Glide.with(binding.imagePreviewExercise)
            .load(exercise.urlExercise)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding.imagePreviewExercise)

        val exerciseFormatted =
            ExerciseDialogHelper.buildExerciseSummary(binding.root.context, exercise, regionalConfig)
        // An empty summary leaves the view INVISIBLE, holding its space, and keeps any text from
        // an earlier bind.
        if (exerciseFormatted.isEmpty()) {
            binding.tvExerciseSummary.visibility = View.INVISIBLE
        } else {
            binding.tvExerciseSummary.text = exerciseFormatted
            binding.tvExerciseSummary.visibility = View.VISIBLE
        }

        val textShowDetails = itemView.context.getString(R.string.txt_show_details)
        binding.formDynamic.layout.text = textShowDetails

        // The listener is rebuilt on each bind, so a tap reports the exercise bound last to this
        // holder.
        binding.formDynamic
            .view
            .setOnClickListener(
                AddSerieClickListener(
                    clickListener,
                    exercise,
                    14
                )
            )
        binding.formDynamic
            .view
            .setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
                )
            )
        binding.textRow
            .textView
            .setCardBackgroundColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.background_item_light_gray)
                )
            )
    }

    /** The self-training list's name for bindExercise. */
    fun bind(exercise: Exercise, clickListener: ExerciseClickListener) = bindExercise(exercise, clickListener)
}
