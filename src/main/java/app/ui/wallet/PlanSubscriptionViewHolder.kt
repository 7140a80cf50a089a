/*
 * Wraps a BookingDetailBinding; its root layout, cast to FrameLayout, becomes the item view.
 */
package app.ui.wallet

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookingDetailBinding

class PlanSubscriptionViewHolder (val binding : BookingDetailBinding): RecyclerView.ViewHolder(binding.rootLayout as FrameLayout)
