/*
 * Lists registration centers as checkbox rows in a RecyclerView. The choice is tracked by center
 * id rather than by position. Tapping a row stores the id, reports the center to the listener, and
 * redraws every row so only the matching box stays checked.
 */
package app.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormDynamicBinding
import app.util.fixString
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

class CenterSelectorAdapter(
    originalCenters: ArrayList<CentersToRegisterItem>,
    val listener: CenterSelectListener
 ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled with a copy of the constructor list, so later additions or removals on the caller's
     * list do not change the rows.
     */
    var listCenter = ArrayList<CentersToRegisterItem>()
    /**
     * -1 stands for no choice until a row is tapped.
     */
    private var selectedCenterId = -1
    private var lastPosition = -1

    init {
        this.listCenter.addAll(originalCenters)
    }

    override fun getItemCount(): Int {
        return listCenter.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterViewHolder {
        val binding = FormDynamicBinding.inflateCheckSelector(LayoutInflater.from(parent.context), parent)
        return CenterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CenterViewHolder
        val center = listCenter[position]
        val isSelected = selectedCenterId

        (viewHolder.binding.view as CheckBox).setOnCheckedChangeListener(null)
        viewHolder.binding.view.text = center.name.fixString()
        (viewHolder.binding.view as CheckBox).isChecked = (center.id == isSelected)
        // Only the checkbox is shown, so the extra layout in this binding stays hidden.
        viewHolder.binding.layout.visibility = View.GONE
        // The click goes on the whole row, and the row reads listCenter again at click time using
        // the position captured at bind time.
        viewHolder.itemView.setOnClickListener {
            selectedCenterId = listCenter[position].id
            listener.onCenterSelected(listCenter[position])
            notifyDataSetChanged()
        }
    }
}
