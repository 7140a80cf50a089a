/*
 * Hands the tapped row's template, the first of its filterList pair, to the adapter's delegate;
 * position runs one ahead of filterList, so row 1 reads entry 0.
 */
package app.obsalin.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the filtered templates: opens its template. */
class TemplateClickListener(
    private val adapter: ObsaLinAdapter,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.delegate.onTemplateSelected(adapter.filterList[position - 1].first)
    }
}
