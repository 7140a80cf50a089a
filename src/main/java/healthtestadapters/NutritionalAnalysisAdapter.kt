/*
 * Adapter for the nutritional analysis list: position 0 is the header row, bound from header, and
 * every later position shows one entry of tests, which opens through listener.
 */
package healthtestadapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import healthtest.DownloadTestViewHolder
import healthtest.ui.DownloadListener
import healthtest.ui.TestHeaderRowHolder
import healthtest.ui.TestTextRowHolder
import testheader.TestHeaderViewHolder

/** The nutritional analysis: the header, then each downloadable result. */
class NutritionalAnalysisAdapter(
    val header: TestHeaderViewHolder<String>,
    val tests: DownloadTestData?,
    val listener: DownloadListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) TestHeaderRowHolder.create(parent) else DownloadTestViewHolder(TestTextRowHolder.create(parent))

    /**
     * There is one row per test plus the header. With null tests only position 0 exists, so the !!
     * below is never reached. With 3 tests there are 4 rows, and position 2 shows tests[1].
     */
    override fun getItemCount() = (tests?.size ?: 0) + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TestHeaderRowHolder) holder.bind(header)
        else if (holder is DownloadTestViewHolder) holder.bind(tests!![position - 1], listener)
    }
}
