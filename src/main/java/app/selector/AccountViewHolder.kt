/*
 * Exposes a MultiViewBinding so the adapter reaches an account row's views directly.
 */
package app.selector

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiViewBinding

class AccountViewHolder(val binding: MultiViewBinding) : RecyclerView.ViewHolder(binding.rootView)
