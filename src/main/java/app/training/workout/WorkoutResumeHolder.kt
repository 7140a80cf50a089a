package app.training.workout

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CenterOptionBinding

/** The routine summary row of the sessions list. */
class WorkoutResumeHolder(val binding: CenterOptionBinding) : RecyclerView.ViewHolder(binding.root)
