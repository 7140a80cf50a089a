/*
 * Shows one card per entry in fitQuestData.values, each labelled with that entry's date and
 * holding a table built from fitQuestData.tableData. The table comes from the shared tableData,
 * not from the entry at the position, so every card lists the same label and value rows and only
 * the date differs. Rows are inflated into buttonLayout at bind time. Tapping the card hands
 * buttonLayout and titleText to an AddSerieClickListener.
 */
package healthtest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonRowBinding
import app.databinding.TableTestInfoBinding
import app.training.AddSerieClickListener
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData

class FitQuestAdapter(val fitQuestData: FitQuestData) :
    RecyclerView.Adapter<FitQuestViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FitQuestViewHolder {
        val binding = TableTestInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FitQuestViewHolder(binding)
    }

    /**
     * One card per value, so an empty values list yields no cards even when tableData has rows.
     */
    override fun getItemCount() = fitQuestData.values.size

    override fun onBindViewHolder(holder: FitQuestViewHolder, position: Int) {
        val value = fitQuestData.values[position]
        val dataTable = fitQuestData.tableData
        holder.binding.acceptButton.text = value.date
        with(holder.binding) {
            val contentLayout = buttonLayout
            val context = holder.itemView.context
            val layoutInflater = LayoutInflater.from(context)
            val ivArrowRight = titleText
            // Rows from earlier binds are removed before this bind's rows are appended.
            contentLayout.removeAllViews()
            for (i in 0 until dataTable.values.size) {
                // Each row takes the pair's first as its label and its second as its value, in
                // tableData order.
                val textCell = ButtonRowBinding.inflate(layoutInflater)
                (textCell.cardView as TextView).text = dataTable.values[i].first
                (textCell.iconView as TextView).text = dataTable.values[i].second
                // The first row has no separator
                if (i == 0) {
                    textCell.textView.visibility = View.GONE
                }
                contentLayout.addView(textCell.asLinearLayout())
            }
            // A new listener is set on each bind, replacing the one left from the holder's
            // previous position.
            holder.itemView.setOnClickListener(
                AddSerieClickListener(
                    contentLayout,
                    ivArrowRight,
                    6
                )
            )
        }
    }
}
