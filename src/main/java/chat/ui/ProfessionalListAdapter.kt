/*
 * Lists the staff of one category for starting a new chat, below a header row that shows the
 * category title and a no-results label. The staff list is copied from the category when the
 * adapter is built and is empty when the category or its staff is null. The header sits at
 * position 0, so professionals are read at position - 1. Actions on the header go through
 * ToolbarSearchViewHolder, and actions on the items go through ProfessionalItemViewHolder, both
 * built with the same delegate.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ProfessionalItemViewHolder
import app.ui.clicks.ToolbarSearchViewHolder
import bindings.ItemChooseProfessionalsBinding
import chat.listeners.NewChatActionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import app.databinding.ConfirmationDialogBinding as HeaderProfessionalForNewChatBinding
import java.util.ArrayList

/**
 * Adapter listing the professionals of a category that can be chosen to start a new chat.
 *
 * @param category The category whose staff is displayed.
 * @param delegate Receives the actions of the header and of the items.
 */
class ProfessionalListAdapter(
    private val category: ProfessionalCategory?,
    private val delegate: NewChatActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null category or null staff list yields an empty list, so the adapter shows only the
     * header.
     */
    val professionalsForNewChat = ArrayList<ProfessionalForNewChat>().apply {
        clear()
        addAll(category?.staff ?: arrayListOf())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_PROFESSIONALS -> {
                val binding = LayoutInflater.from(parent.context).inflate(
                    R.layout.header_professional_for_new_chat,
                    parent,
                    false,
                ).let(HeaderProfessionalForNewChatBinding::bind)
                // The staff count is passed by value when the header is created, so later changes
                // to the list do not update it.
                ToolbarSearchViewHolder(
                    binding,
                    delegate,
                    professionalsForNewChat.size,
                )
            }
            else -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_professionals_for_new_chat, parent, false).let(ItemChooseProfessionalsBinding::bind)
                ProfessionalItemViewHolder(binding, delegate)
            }
        }
    }

    /**
     * With 3 professionals there are 4 rows; with none, only the header row remains.
     */
    override fun getItemCount(): Int = professionalsForNewChat.count() + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER_PROFESSIONALS else CHOOSE_PROFESSIONALS_ITEM
    }

    /**
     * Binds the header with the category name, or an item with the professional at [position] - 1.
     *
     * @param holder The header or item holder to be updated.
     * @param position The adapter position; position 0 is the header.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is ProfessionalItemViewHolder -> {
                // Subtracting 1 skips the header row at position 0.
                val item = professionalsForNewChat[position - 1]
                holder.itemBinding.apply {
                    val imageUrl = item.urlPhoto
                    // Loads the photo with both original and transformed images cached on disk. A
                    // failed load falls back to a second request with a null model.
                    Glide.with(ivProfessionalToConversationAvatar)
                        .load(imageUrl)
                        .error(Glide.with(ivProfessionalToConversationAvatar).load(null as String?))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivProfessionalToConversationAvatar)
                    tvProfessionalToConversationName.text = item.name
                    tvProfessionalToConversationCategory.text = item.category
                    // Only the icon triggers the secondary action, and it passes the bound
                    // professional.
                    ivProfessionalToConversationIcon.setOnClickListener {
                        holder.secondaryAction(item)
                    }
                }
            }
            is ToolbarSearchViewHolder -> {
                holder.binding.apply {
                    // A null category gives an empty title.
                    val title = category?.name ?: ""
                    val isEmptySearch = professionalsForNewChat.isEmpty()
                    tvProfessionalCategoryForNewChatTitle.text = title
                    // The no-results label shows only when the query is non-blank and the staff
                    // list is empty.
                    tvProfessionalFilterWithoutResults.visibility =
                        if (searchComponent.text.trim().isNotEmpty() && isEmptySearch) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * View types for the header row and for the professional rows.
         */
        private const val HEADER_PROFESSIONALS = 1
        private const val CHOOSE_PROFESSIONALS_ITEM = 2
    }
}
