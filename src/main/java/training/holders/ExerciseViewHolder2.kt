/*
 * Binds a workout header row. The toolbar's close button goes to the click listener, and the
 * toolbar title shows the subtitle. The title text is made visible, and Glide loads the goal image
 * with the background image as its thumbnail.
 */
package training.holders

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicHealthTestBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.ui.ToolbarComponent
import delegates.ExerciseClickListener

class ExerciseViewHolder2(
    val binding: BasicHealthTestBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(headerWorkout: HeaderWorkout, actions: ExerciseClickListener) {
        (binding.toolbar as ToolbarComponent).apply {
            // Setting a new listener on every bind replaces the one from the row's previous use,
            // so a recycled holder reports only to the current listener.
            toolbarBinding.btnClose.setOnClickListener {
                actions.onClosedIconClick()
            }
            setTitle(headerWorkout.subtitle)
        }

        (binding.tvWorkoutTitle as TextView).run {
            text = headerWorkout.title
            // Visibility is set on every bind, so the title shows whatever state the layout or a
            // previous bind left.
            visibility = View.VISIBLE
        }

        (binding.imageWorkout as AppCompatImageView).apply {
            // Glide.with(this) ties the request to the view. The thumbnail request loads the
            // background URL alongside the main one and is shown until the goal image is ready.
            // DiskCacheStrategy.ALL keeps both the source and the transformed data on disk.
            Glide.with(this)
                .load(headerWorkout.urlImageGoal)
                .thumbnail(Glide.with(this).load(headerWorkout.urlImageGoalBackground))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
        }
    }

    /** The self-training list's name for bindHeader. */
    fun bind(headerWorkout: HeaderWorkout, actions: ExerciseClickListener) = bindHeader(headerWorkout, actions)
}
