/*
 * Holds one inflated language row binding for the adapter's use.
 */
package ui.language

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChangeLanguageBinding

class LanguageViewHolder(
    val binding: ItemChangeLanguageBinding
) : RecyclerView.ViewHolder(binding.root)
