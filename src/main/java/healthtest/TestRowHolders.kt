package healthtest

import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.ActionClickListener
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import healthtest.ui.DownloadListener
import healthtest.ui.TestTextRowHolder
import healthtest.ui.WeightUnitListener
import units.formatDecimal

/** A downloadable test result: its name and date; a tap opens its file. */
class DownloadTestViewHolder(private val row: TestTextRowHolder) : RecyclerView.ViewHolder(row.itemView) {
    fun bind(item: DownloadTestDataItem, listener: DownloadListener) {
        row.title.text = item.name
        row.value.text = item.date
        itemView.setOnClickListener(ActionClickListener(listener, item, 6))
    }

    companion object {
        const val STABLE = 0
    }
}

/** A weighing of the history: its date and weight; a tap opens it. */
class WeightUnitViewHolder(private val row: TestTextRowHolder) : RecyclerView.ViewHolder(row.itemView) {
    fun bind(info: WeightUnitData, kilogramsText: String, listener: WeightUnitListener) {
        row.title.text = info.date
        row.value.text = String.format("%s %s", info.weight.formatDecimal(), kilogramsText)
        itemView.setOnClickListener(ActionClickListener(listener, info, 7))
    }

    companion object {
        const val STABLE = 0
    }
}
