/*
 * Holds the binding of the exercise-name header that SessionHistoryAdapter shows as its first row.
 */
package app.training.selector

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.exercise.databinding.ExerciseHeaderBinding

class ExerciseHeaderViewHolder(val binding: ExerciseHeaderBinding, context: Context) :
    RecyclerView.ViewHolder(binding.root) {

}
