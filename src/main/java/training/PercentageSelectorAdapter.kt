/*
 * Lists 20 fixed percentage rows, 5 to 100 in steps of 5, and gives the row equal to
 * selectedPercentage a rounded gray background. Each row's layout is bound into a
 * SimpleItemBinding, and the holder gets this adapter as its listener. Row clicks go through
 * ExerciseItemClickListener. onPercentageSelected stores the new value and rebinds every row, so
 * the highlight moves from the old row to the new one.
 */
package training

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.selector.ExerciseItemClickListener

import androidx.core.content.ContextCompat

import com.proyecto.sportcentinela.R

import app.databinding.SimpleItemBinding

import androidx.viewbinding.ViewBindings

class PercentageSelectorAdapter(
    var selectedPercentage: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PercentageViewHolder.Listener {
    override fun getItemCount(): Int {
        // The row count is fixed at 20, which gives the values 5, 10, … 100.
        return 20
    }

    override fun onPercentageSelected(percentage: Int) {
        selectedPercentage = percentage
        // A full rebind is used because both the previously highlighted row and the new one must
        // be redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.simple_item_selector,
            parent,
            false
        )
        // Fails with the resource name if the row layout lacks the text view.
        val content = ViewBindings.findChildViewById(view, R.id.simple_textview_item) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.simple_textview_item)
            )
        val binding = SimpleItemBinding(view as ConstraintLayout, content, 1)
        return PercentageViewHolder(binding, this)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as PercentageViewHolder
        // Position 0 gives 5 and position 19 gives 100.
        val value = (i + 1) * 5
        val selected = selectedPercentage
        (holder.binding.content as TextView).text = holder.itemView.context.getString(
            R.string.txt_percentage_label_android, value.toString()
        )
        holder.binding.asConstraintLayout().setOnClickListener(
            ExerciseItemClickListener(holder, value, 8)
        )
        // A selectedPercentage that is not one of these values, such as 0 or 12, highlights no
        // row.
        if (value == selected) {
            holder.binding.asConstraintLayout().background = ContextCompat.getDrawable(
                holder.binding.asConstraintLayout().context,
                R.drawable.corner_all_rounded_background_gray
            )
        } else {
            // Rows are recycled, so a non-selected row must be reset to white or it could keep an
            // earlier highlight.
            holder.binding.asConstraintLayout().setBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.asConstraintLayout().context,
                    R.color.white
                )
            )
        }
    }
}
