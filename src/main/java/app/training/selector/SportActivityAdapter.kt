/*
 * Lists either sports or activities, one row each with an image, a name and a selection switch,
 * with positions mapping straight to list indices since there is no header. Every holder is a
 * SportActivityViewHolder sharing the adapter's delegate and selection state. Binding sets the
 * switch from that state and routes toggles and row taps to the delegate.
 */
package app.training.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import delegates.AddOrReplaceDelegate
import app.databinding.ViewItemSportOrActivityBinding

class SportActivityAdapter(
    private val delegate: AddOrReplaceDelegate,
    private val activitiesAndSports: GetActivitiesAndSportsCenter,
    private val mode: Int,
    private val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Mode 3 lists sports, every other mode lists activities
    override fun getItemCount(): Int = if (mode == 3) {
        activitiesAndSports.sports.size
    } else {
        activitiesAndSports.activities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SportActivityViewHolder).apply {
            if (mode == 3) {
                val sport = activitiesAndSports.sports[position]
                binding.tvAddOrReplaceElement.text = sport.name
                binding.ivAddOrReplaceElement.loadUrl(sport.image.url)
                // Checked when any selected sport shares this sport's id; recomputed on each bind
                // since rows are recycled.
                binding.switchAddOrReplaceElement.isChecked =
                    elementsSelected.sportsSelected.any { sportSelected -> sportSelected.id == sport.id }
                binding.switchAddOrReplaceElement.setOnClickListener {
                    // Checks the selection again at click time, so a tap removes an already
                    // selected sport and selects an unselected one.
                    if (elementsSelected.sportsSelected.any { sportSelected -> sportSelected.id == sport.id }) {
                        delegate.onRemoveSelectedSport(sport)
                    } else {
                        delegate.onSelectSport(sport)
                    }
                }
                itemView.setOnClickListener {
                    // Reads the list at the position captured when this row was bound.
                    this@SportActivityAdapter.delegate.onOpenSport(activitiesAndSports.sports[position])
                }
            } else {
                val activity = activitiesAndSports.activities[position]
                binding.tvAddOrReplaceElement.text = activity.name
                binding.ivAddOrReplaceElement.loadUrl(activity.photo)
                binding.switchAddOrReplaceElement.isChecked =
                    elementsSelected.activitiesSelected.any { sportSelected -> sportSelected.id == activity.id }
                binding.switchAddOrReplaceElement.setOnClickListener {
                    if (elementsSelected.activitiesSelected.any { sportSelected -> sportSelected.id == activity.id }) {
                        delegate.onRemoveSelectedActivity(activity)
                    } else {
                        delegate.onSelectActivity(activity)
                    }
                }
                itemView.setOnClickListener {
                    this@SportActivityAdapter.delegate.onOpenActivity(activitiesAndSports.activities[position].id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val itemView = ViewItemSportOrActivityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SportActivityViewHolder(
            binding = itemView,
            delegate = delegate,
            elementsSelected = elementsSelected
        )
    }
}
