/*
 * A dialog with four radio buttons for the product order. The current order comes in through
 * sortParams, and a choice goes out through OrderByListener before the dialog closes.
 */
package app.shop.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.proyecto.sportcentinela.R
import sorting.SortParams
import ui.listeners.SwitchClickListener

/** The order of a category's products: price up or down, A to Z or Z to A. */
class ShopFilterDialog : DialogFragment() {
    companion object

    interface OrderByListener {
        /** The order chosen; null clears it. */
        fun onOrderSelected(sortParams: SortParams?)
    }

    @JvmField
    var listener: OrderByListener? = null

    /** The order checked when the dialog opens. */
    @JvmField
    var sortParams: SortParams? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_shop_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mapOf keeps insertion order, so entry i pairs with buttons[i]. Reordering either list
        // pairs a button with the wrong order.
        val options = mapOf(
            SortParams.PRICE_ASC to app.click.ClickDispatcher(this, 28),
            SortParams.PRICE_DESC to app.clicks.ClickDispatcher(this, 15),
            SortParams.NAME_ASC to app.clicks2.ClickDispatcher(this, 8),
            SortParams.NAME_DESC to View.OnClickListener { applyOrder(SortParams.NAME_DESC) }
        )
        val buttons = listOf(R.id.rb_shop_sort_price_ascending, R.id.rb_shop_sort_price_descending, R.id.rb_shop_sort_az, R.id.rb_shop_sort_za)
        options.entries.forEachIndexed { index, (sort, click) ->
            ViewCompat.requireViewById<RadioButton>(view, buttons[index]).apply {
                // A null sortParams leaves all four buttons unchecked.
                isChecked = sort == sortParams
                // Each button gets its own click handler; the NAME_DESC handler calls applyOrder
                // directly.
                setOnClickListener(click)
            }
        }
        ViewCompat.requireViewById<View>(view, R.id.iv_shop_sort_close).setOnClickListener(SwitchClickListener(this, 29))
    }

    /** Tells the listener the order chosen, and closes. */
    fun applyOrder(sort: SortParams) {
        // With no listener the choice is dropped, and the dialog still closes.
        listener?.onOrderSelected(sort)
        dismiss()
    }
}
