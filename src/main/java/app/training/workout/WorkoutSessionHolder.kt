package app.training.workout

import androidx.recyclerview.widget.RecyclerView
import app.session.databinding.ProductItemBinding

/** One session row of the sessions list. */
class WorkoutSessionHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)
