/*
 * View holders and callbacks for health test lists. Each holder inflates its own row layout
 * through create, which an adapter calls from onCreateViewHolder. The header row's bind then
 * copies a TestHeaderViewHolder's title, no-data flag and chart data into the row, and wires both
 * header buttons to that header. The text row only exposes its two TextViews for the adapter to
 * fill.
 */
package healthtest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.healthtest.graphs.LineChartExt
import testheader.TestHeaderViewHolder

/** A health test list's header row: back and action buttons, title, chart or the no-data text. */
class TestHeaderRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every view is set on every call, because a recycled row may still hold the previous header's
     * listeners, text and chart.
     */
    fun bind(header: TestHeaderViewHolder<*>) {
        // Each !! lookup throws at once if the inflated layout lacks that id.
        val headerAssistant = itemView.findViewById<HeaderAssistant>(R.id.header_assistant)!!
        headerAssistant.setOnClickLeftListener(HeaderLeftClickListener(header, 1))
        headerAssistant.setOnClickRightListener(QuestionRightClickListener(header, 1))
        itemView.findViewById<TextView>(R.id.tv_health_test_title)!!.text = header.title
        itemView.findViewById<View>(R.id.tv_health_test_not_data)!!.visibility = if (header.noData) View.VISIBLE else View.GONE
        val chart = itemView.findViewById<LineChartExt>(R.id.line_chart)!!
        val lineData = header.lineData
        // A null lineData clears the chart so no old lines remain, and also hides it. The no-data
        // text depends on noData alone, not on the chart.
        if (lineData != null) chart.setLineData(lineData) else chart.clear()
        chart.visibility = if (lineData != null) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup) =
            TestHeaderRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_header, parent, false))
    }
}

/** A two-line text row (a question and its answer, a result and its date). */
class TestTextRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.tv_test_row_title)!!
    val value: TextView = view.findViewById(R.id.tv_test_row_value)!!

    companion object {
        fun create(parent: ViewGroup) =
            TestTextRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test_text_row, parent, false))
    }
}

/** Opens a test result's file. */
interface DownloadListener {
    fun onDownload(file: String)
}

/** Opens a weighing of the history. */
interface WeightUnitListener {
    fun onWeightUnitSelected(id: Int)
}
