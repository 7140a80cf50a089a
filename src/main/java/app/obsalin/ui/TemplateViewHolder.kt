/*
 * Holds a template row's OptionItemBinding, whose asFrameLayout() view is the item.
 */
package app.obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OptionItemBinding

class TemplateViewHolder(val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.asFrameLayout())
