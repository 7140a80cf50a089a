/*
 * Adapts a list of diary components to a RecyclerView with one row per component. Each component's
 * type value is its row's view type. onCreateViewHolder turns that value into a view holder with
 * the matching binding. onBindViewHolder then gives the component to that holder, which passes its
 * binding to the component. A flag list kept in step with the items records which positions have
 * been bound.
 */
package diary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import diary2.DiaryComponent
import diarybinding.CalendarBinding
import diarybinding.ChatBinding
import diarybinding.ComponentLastWeightBinding
import diarybinding.ComponentShopBinding
import diarybinding.ComponentTrainingPlanBinding
import diarybinding.ComponentYourAssistantBinding
import diarybinding.DiaryActivityBinding

/**
 * Items are read by index on every call, so their order is the on-screen order.
 */
class DiaryAdapter(private val items: ArrayList<DiaryComponent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Tracks which positions have been bound at least once
    private val boundFlags = ArrayList<Boolean>()

    /**
     * The flag list is sized once, here, so it has one entry per item only while the item list
     * keeps its starting size.
     */
    init {
        for (i in items.indices) {
            boundFlags.add(false)
        }
    }

    /**
     * The view type is the component's enum value, which onCreateViewHolder matches below.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getComponentType().value
    }

    /**
     * Every holder given a position is bound to its component, so a recycled or new holder shows
     * that component and not what it last showed.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for every holder onCreateViewHolder returns, since each branch builds a
        // DiaryViewHolder subclass.
        val dynamicViewHolder = viewHolder as DiaryViewHolder
        val currentItem = items[position]
        dynamicViewHolder.bind(currentItem)
        // Setting the flag again on a later bind of the same position leaves it true.
        boundFlags[position] = true
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // For example, a WEIGHT component yields WEIGHT.value from getItemViewType and gets a
        // WeightViewHolder over a ComponentLastWeightBinding.
        return when (viewType) {
            DiaryComponentEnum.ASSISTANT.value -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val binding = ComponentYourAssistantBinding.inflate(inflater, parent, false)
                AssistantViewHolder(binding)
            }

            DiaryComponentEnum.WEIGHT.value -> {
                val binding = ComponentLastWeightBinding.inflate(inflater, parent, false)
                WeightViewHolder(binding)
            }

            DiaryComponentEnum.TRAINING.value -> {
                val binding = ComponentTrainingPlanBinding.inflate(inflater, parent, false)
                TrainingViewHolder(binding)
            }

            DiaryComponentEnum.DIET.value -> {
                val binding = CalendarBinding.inflate(inflater, parent, false)
                DietViewHolder(binding)
            }

            DiaryComponentEnum.DIARY.value -> {
                val binding = DiaryActivityBinding.inflate(inflater, parent, false)
                DiaryItemsViewHolder(binding)
            }

            DiaryComponentEnum.CHAT.value -> {
                val binding = ChatBinding.inflate(inflater, parent, false)
                PollSeparatorViewHolder(binding)
            }

            DiaryComponentEnum.SHOP.value -> {
                val binding = ComponentShopBinding.inflate(inflater, parent, false)
                ShopViewHolder(binding)
            }

            else -> {
                // Casting a bare Any throws ClassCastException, so an unmatched view type fails
                // when its holder is created.
                Any() as DiaryViewHolder
            }
        }
    }

    /**
     * Counts the items, not the flags.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
