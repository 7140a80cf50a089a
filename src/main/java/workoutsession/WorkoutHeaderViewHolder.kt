/*
 * Row holder for the sessions header. It wraps the root of the binding and, through Views, exposes
 * the toolbar, title, container, image and workout name under the names the adapter reads.
 */
package workoutsession

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CenterOptionBinding

/**
 * The header of a self-training template's sessions (content_sessions_training), its views under
 * the names the adapter reads.
 */
class WorkoutHeaderViewHolder(centerOptionBinding: CenterOptionBinding) :
    RecyclerView.ViewHolder(centerOptionBinding.root) {
    val binding = Views(centerOptionBinding)

    class Views(binding: CenterOptionBinding) {
        val toolbar: View = binding.toolbar
        val titleText: View = binding.tvTitle
        val rootLayout: View = binding.lyContainer
        val imageTraining: ImageView = binding.imageTraining
        // descriptionText is the workout-name view of the binding.
        val descriptionText: View = binding.tvWorkoutName
    }
}
