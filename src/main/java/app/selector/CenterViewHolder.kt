/*
 * Holds a center row's FormDynamicBinding, rooted at getRootLayout(), for the adapter.
 */
package app.selector

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormDynamicBinding

class CenterViewHolder(val binding: FormDynamicBinding) : RecyclerView.ViewHolder(binding.getRootLayout())
