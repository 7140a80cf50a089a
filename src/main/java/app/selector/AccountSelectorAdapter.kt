/*
 * Shows a header row followed by one radio-button row per DuplicateAccount. Because of the header,
 * adapter positions run one ahead of list indices. Tapping a row stores its position, hands the
 * account to the listener, then redraws every row so only that row shows as checked. Each account
 * row loads its photo with Glide and hides its separator on the last row.
 */
package app.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderAccountSelectorBinding
import app.databinding.MultiViewBinding
import app.util.fixString
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.login.DuplicateAccount
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AccountSelectorAdapter(
    private val accounts: List<DuplicateAccount>,
    private val listener: AccountSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means nothing is chosen, and account rows start at position 1, which is why the bound
     * check needs a value above 0.
     */
    private var selectedPosition = -1

    /**
     * Each position reports itself as its type, so only position 0 gets the header layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The header sits at position 0, the accounts follow it
        if (viewType == 0) {
            val binding = HeaderAccountSelectorBinding.inflate(inflater, parent, false)
            return HeaderViewHolder(binding.root)
        } else {
            val binding = MultiViewBinding.inflate(inflater, parent, false)
            return AccountViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountViewHolder) {
            holder.binding.itemLoginClickAccountSelector.setOnClickListener {
                selectedPosition = position
                // position - 1 turns the adapter position into a list index, so position 1 maps to
                // accounts[0].
                listener.onAccountSelected(accounts[position - 1])
                // A full redraw is what clears the radio button on the row that was checked
                // before.
                notifyDataSetChanged()
            }
            val account = accounts[position - 1]
            val isSelected = (selectedPosition > 0 && selectedPosition == position)
            // With 3 accounts itemCount is 4: positions 1 and 2 pass 2 < 4 and 3 < 4 and show the
            // separator, while position 3 gives 4 < 4, which is false, so it is hidden.
            val separator = if (position + 1 < itemCount) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            Glide.with(holder.binding.ivLoginAccountSelector)
                .load(account.photo)
                .thumbnail(Glide.with(holder.binding.ivLoginAccountSelector).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.ivLoginAccountSelector)
            (holder.binding.titleView as TextView).text = account.name
            (holder.binding.switchView as TextView).text = account.centerName.fixString()
            (holder.binding.guidelineView as RadioButton).isChecked = isSelected
            // imageView serves as the row separator here.
            holder.binding.imageView.visibility = separator
        }
    }

    override fun getItemCount(): Int {
        // The extra item is the header, so an empty account list still shows one row.
        return accounts.size + 1
    }
}
