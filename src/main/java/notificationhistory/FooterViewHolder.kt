/*
 * Holds the footer binding rooted at rootLayout; the adapter sets its label and button from
 * ShowMoreState.
 */
package notificationhistory

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductsShopRowBinding

class FooterViewHolder(val binding: ProductsShopRowBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
