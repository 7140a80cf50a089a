/*
 * Two RecyclerView holders that reuse a TestTextRowHolder's title and value views: one for
 * downloadable test results and one for weighings. Each bind also sets a click listener that wraps
 * the listener, the bound item and a fixed code, replacing any listener from an earlier bind, so a
 * recycled row opens its current item.
 */
package healthtest

import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.ActionClickListener
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import healthtest.ui.DownloadListener
import healthtest.ui.TestTextRowHolder
import healthtest.ui.WeightUnitListener
import units.formatDecimal
import utils.DateFormatter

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

/** A weighing of the history: its date (in the member's format) and weight; a tap opens it. */
class WeightUnitViewHolder(private val row: TestTextRowHolder) : RecyclerView.ViewHolder(row.itemView) {
    fun bind(info: WeightUnitData, settings: RegionalConfigurationDataSettings, listener: WeightUnitListener) {
        // The stored date is read as yyyy-MM-dd and shown in the member's settings.date pattern.
        row.title.text = DateFormatter.reformat(info.date, "yyyy-MM-dd", settings.date)
        // The formatted weight and the unit label from settings are joined with a space.
        row.value.text = String.format("%s %s", info.weight.formatDecimal(), settings.kilogramsText)
        itemView.setOnClickListener(ActionClickListener(listener, info, 7))
    }

    companion object {
        const val STABLE = 0
    }
}
