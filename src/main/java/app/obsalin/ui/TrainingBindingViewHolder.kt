/*
 * Holds a ContainerBinding, using its asFrameLayout() view as the row's item view.
 */
package app.obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerBinding

class TrainingBindingViewHolder(val binding: ContainerBinding) : RecyclerView.ViewHolder(binding.asFrameLayout())
