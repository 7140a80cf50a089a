/*
 * A bottom sheet list built by newInstance, which stores the rows and three flags on the new
 * fragment. onViewCreated then inflates one item_bottom_sheet row per entry into ll_sheet_items.
 * selectGroup only swaps the title text, and showCancelAction shows a cancel button that closes
 * the sheet.
 */
package dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.proyecto.sportcentinela.R

/**
 * Bottom sheet that lists [items] and reports the tapped row's position to [listener], which
 * closes the sheet itself. With showAll an "All" row comes first, at position 0.
 */
class DialogFragmentBase : BottomSheetDialogFragment() {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    var listener: OnItemSelectedListener? = null
    /**
     * These four fields are set only through newInstance and are not saved, so a sheet the
     * framework recreates shows the defaults: no rows and no flags.
     */
    private var items: List<BottomSheetItem> = emptyList()
    private var showAll = false
    private var selectGroup = false
    private var showCancelAction = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<TextView>(view, R.id.tv_sheet_title).setText(
            if (selectGroup) R.string.txt_kit_select_group else R.string.txt_kit_select_option
        )
        // Positions count the "All" row: with showAll and two items, taps report 0 for All, then 1
        // and 2 for items[0] and items[1].
        val rows = (if (showAll) listOf(BottomSheetItem(getString(R.string.txt_kit_all), null, 0, false)) else emptyList()) + items
        val list = ViewCompat.requireViewById<LinearLayout>(view, R.id.ll_sheet_items)
        rows.forEachIndexed { position, item ->
            val row = layoutInflater.inflate(R.layout.item_bottom_sheet, list, false) as TextView
            // A subtitle goes on a second line of the same TextView.
            row.text = if (item.subtitle == null) item.title else "${item.title}\n${item.subtitle}"
            // An icon of 0 sets no start drawable.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
            if (item.isSelected) row.setTypeface(row.typeface, Typeface.BOLD)
            // Each row captures its own position; the sheet stays open until the listener
            // dismisses it.
            row.setOnClickListener { listener?.onItemSelected(position) }
            list.addView(row)
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_sheet_cancel).apply {
            visibility = if (showCancelAction) View.VISIBLE else View.GONE
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        fun newInstance(
            items: List<BottomSheetItem>,
            showAll: Boolean,
            selectGroup: Boolean,
            showCancelAction: Boolean
        ): DialogFragmentBase = DialogFragmentBase().also {
            it.items = items
            it.showAll = showAll
            it.selectGroup = selectGroup
            it.showCancelAction = showCancelAction
        }
    }
}
