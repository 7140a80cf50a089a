/*
 * Lists plan subscriptions, one row per entry in list order. onCreateViewHolder inflates the row
 * layout and checks both text views before wrapping them in a binding. onBindViewHolder writes
 * each item's title and, only when one is present, its subtitle.
 */
package app.ui.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.BookingDetailBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.wallet.PlanSubscription

class PlanSubscriptionAdapter(
    val subscription: ArrayList<PlanSubscription>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = subscription[position]

        val itemHolder = holder as PlanSubscriptionViewHolder
        itemHolder.binding.apply {
            (satisfactionImage as TextView).text = item.title
            item.subtitle?.let {
                (satisfactionText as TextView).text = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plan_subscription, parent, false)
        // Both text views are required; report the first one that is missing
        var missingId = R.id.tv_wallet_plan_active_subtitle
        val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_wallet_plan_active_subtitle)
        if (subtitleView != null) {
            missingId = R.id.tv_wallet_plan_active_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_wallet_plan_active_title)
            if (titleView != null) {
                return PlanSubscriptionViewHolder(BookingDetailBinding(view as FrameLayout, subtitleView, titleView, 8))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The count reads the list on each call, so changes to it show after a notify call.
     */
    override fun getItemCount(): Int = subscription.size
}
