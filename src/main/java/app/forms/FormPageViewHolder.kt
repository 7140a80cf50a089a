package app.forms

import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.FragmentFormPageBinding

/**
 * ViewHolder for presenting a [FormPage] in a [RecyclerView].
 *
 * @property binding The View Binding object that contains references to the views in the layout.
 */

class FormPageViewHolder(val binding: FragmentFormPageBinding) : RecyclerView.ViewHolder(binding.root)
