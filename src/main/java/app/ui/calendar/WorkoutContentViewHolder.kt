/*
 * Holds the inflated log-row binding so the adapter can fill and toggle its views.
 */
package app.ui.calendar

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemviewContentWorkoutsCalendarBinding

internal class WorkoutContentViewHolder(
    val binding: ItemviewContentWorkoutsCalendarBinding
) : RecyclerView.ViewHolder(binding.root)
