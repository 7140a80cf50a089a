/*
 * Shows a workout routine as a header row followed by one row per entry of
 * workoutSession.sessions, so getItemCount is sessions.size + 1. getItemViewType gives HEADER_TYPE
 * only to position 0. onCreateViewHolder builds the matching holder, and onBindViewHolder fills it
 * based on its holder class. The header sets the routine title, the goal image and the objective
 * description, and its back button calls onBack. Each session row shows its number and calls
 * onSessionClick when tapped.
 */
package app.obsalin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import com.zalnerix.common.ui.ToolbarComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.CenterOptionBinding
import sessionbindings.ProductItemBinding
import trainingactions.WorkoutSessionClickListener
import workoutsession.SessionItemViewHolder
import workoutsession.WorkoutHeaderViewHolder

class WorkoutSessionAdapter(
    val actions: WorkoutSessionClickListener,
    val workoutSession: WorkoutSession,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type of the row at position 0; every other row uses type 1.
         */
        private const val HEADER_TYPE = 0
    }

    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER_TYPE
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            HEADER_TYPE -> {
                WorkoutHeaderViewHolder(CenterOptionBinding.inflateSessionsTraining(this, parent))
            }
            else -> {
                SessionItemViewHolder(ProductItemBinding.inflate(this, parent))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkoutHeaderViewHolder -> {
                // Every header view is reached through casts on the binding's fields; the title
                // always reads the txt_routine string, whatever the session holds.
                with(holder.binding) {
                    (toolbar as ToolbarComponent).toolbarBinding.backButton.setOnClickListener { actions.onBack() }
                    (titleText as TextView).text = (rootLayout as LinearLayout).context.getString(R.string.txt_routine)
                    val imageGoalBackground = workoutSession.imageGoalBackground
                    val urlImageGoalBackground = workoutSession.urlImageGoalBackground
                    // Loads imageGoalBackground, with a second request for urlImageGoalBackground
                    // as its thumbnail.
                    Glide.with(imageTraining).load(imageGoalBackground)
                        .thumbnail(Glide.with(imageTraining).load(urlImageGoalBackground))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageTraining)
                    (descriptionText as TextView).text = workoutSession.objetiveDescription
                }
            }
            is SessionItemViewHolder -> {
                // Session rows start at position 1, so sessions[position - 1] is the session for
                // this row.
                workoutSession.sessions[position - 1].let {
                    (holder.binding.sessionNumberText as TextView).text =
                        holder.itemView.context.getString(R.string.txt_sessions_enumerator, it.numberSession)
                    (holder.binding.iconView as ImageView).setImageDrawable(
                        ContextCompat.getDrawable((holder.binding.cardView as CardView).context, R.drawable.ic_round)
                    )
                    // The click listener looks the session up again by the bound position instead
                    // of using it.
                    holder.itemView.setOnClickListener { actions.onSessionClick(workoutSession.sessions[position - 1]) }
                }
            }
        }
    }

    override fun getItemCount() = workoutSession.sessions.size + 1
}
