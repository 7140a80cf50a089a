/*
 * Two RecyclerView adapters for health test screens. Both put a header row at position 0 and
 * title-and-value rows after it. ParQAdapter takes the header and the questions from one list.
 * WeighingHistoryAdapter builds its header from separate fields and offsets its list by one.
 */
package healthadapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.ParQQuestion
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import graphdata.ChartLineData
import healthtest.WeightUnitViewHolder
import healthtest.ui.TestHeaderRowHolder
import healthtest.ui.TestTextRowHolder
import healthtest.ui.WeightUnitListener
import testheader.TestHeaderViewHolder

/** PAR-Q: the header (item 0), then each question with the member's answer. */
class ParQAdapter(val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position alone picks the type: 0 makes a header holder and 1 a text row, whatever the item
     * is.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) TestHeaderRowHolder.create(parent) else TestTextRowHolder.create(parent)

    override fun getItemCount() = items.size

    /**
     * A question row whose item is not a ParQQuestion is left unbound, while a header item that is
     * not a TestHeaderViewHolder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TestHeaderRowHolder) {
            holder.bind(item as TestHeaderViewHolder<*>)
        } else if (holder is TestTextRowHolder && item is ParQQuestion) {
            holder.title.text = item.question
            holder.value.setText(if (item.answer) R.string.txt_parq_yes else R.string.txt_parq_no)
        }
    }
}

/** The weighing history: the header with the chart of [type] ([lineData]), then one row per weighing. */
class WeighingHistoryAdapter(
    val listData: ArrayList<WeightUnitData>,
    var type: WeightDataDetailsType,
    val header: TestHeaderViewHolder<String>,
    var lineData: ChartLineData?,
    val itemListener: WeightUnitListener,
    val settings: RegionalConfigurationDataSettings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) TestHeaderRowHolder.create(parent) else WeightUnitViewHolder(TestTextRowHolder.create(parent))

    /**
     * One more than the weighings, for the header: 3 weighings give 4 rows, and an empty list
     * still shows the header.
     */
    override fun getItemCount() = listData.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TestHeaderRowHolder) {
            // A new header is built on every bind from header's fields and the current lineData,
            // so replacing lineData and rebinding row 0 changes the chart.
            holder.bind(TestHeaderViewHolder<String>(header.title, header.listener, header.noData, lineData))
        } else if (holder is WeightUnitViewHolder) {
            // position - 1 skips the header: row 1 shows listData[0].
            holder.bind(listData[position - 1], settings, itemListener)
        }
    }
}
