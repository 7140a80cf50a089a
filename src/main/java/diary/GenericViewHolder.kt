/*
 * Holds a BookingDetailBinding rooted at asLinearLayout(), with no bind step of its own.
 */
package diary

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookingDetailBinding

class GenericViewHolder(val binding: BookingDetailBinding) :
    RecyclerView.ViewHolder(binding.asLinearLayout())
