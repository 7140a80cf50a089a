/*
 * Feeds a RecyclerView with one header row followed by either the active conversations (INBOX) or
 * the professional categories (PROFESSIONALS), depending on contentType. In INBOX mode one more
 * row is added after the conversations for starting a new conversation. getItemCount,
 * getItemViewType and onBindViewHolder all put the header at position 0, so data rows are read
 * from the lists at position - 1. Binding the header reads contentType, tabsEnabled, searchVisible
 * and showEmptyState. Callers can change these flags directly or through setConversations, which
 * refreshes every row afterwards.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ActionButtonViewHolder
import app.ui.clicks.ProfessionalsHeaderViewHolder
import app.ui.clicks.TimeZoneItemViewHolder
import bindings.ComponentContentMyChatBinding
import bindings.DietBinding as HeaderMyChatBinding
import bindings.ItemAddNewConversationBinding
import chat.listeners.ChatActionListener
import chat.model.ChatTabType
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import java.util.ArrayList

/**
 * tabsEnabled defaults to whether the initial conversation list has any entries, so an adapter
 * created with no conversations starts with the inbox tab disabled.
 */
class ConversationListAdapter(
    var contentType: ChatTabType = ChatTabType.PROFESSIONALS,
    private val actionListener: ChatActionListener,
    private val timeZoneData: TimeZoneData,
    listProfesionalCategories: List<ProfessionalCategory> = emptyList(),
    listConversationsActive: List<ConversationActive> = emptyList(),
    var tabsEnabled: Boolean = listConversationsActive.isNotEmpty(),
    var searchVisible: Boolean,
    var showEmptyState: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 /**
  * Mutable copy of the initial categories owned by the adapter; PROFESSIONALS mode reads it for
  * both the row count and the bound data.
  */
 val    professionalCategories = ArrayList<ProfessionalCategory>().apply {
        clear()
        addAll(listProfesionalCategories)
    }
     /**
      * Mutable copy of the initial conversations; setConversations replaces its contents in place.
      */
     val conversationsActive = ArrayList<ConversationActive>().apply {
        clear()
        addAll(listConversationsActive)
    }

    /** Whether the header shows the search (EventDispatcher 4 sets it). */
    var headerVisible: Boolean by this::searchVisible




     /**
      * Position 0 is always the header. In INBOX mode the row right after the last conversation is
      * the add-new row: with 3 conversations, positions 1 to 3 are chats and position 4 is
      * add-new. In PROFESSIONALS mode every other row is a CHAT_ITEM.
      */
     override fun getItemViewType(
        position: Int,
    ): Int {
        return if (position == HEADER_POSITION) {
            HEADER_CHAT
        } else if (contentType == ChatTabType.INBOX && position == conversationsActive.size + 1) {
            CHAT_ITEM_ADD_NEW_CONVERSATION
        } else {
            CHAT_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Both kinds of CHAT_ITEM rows share TimeZoneItemViewHolder, whose layout contains a
        // conversation view and a category view; onBindViewHolder shows one and hides the other.
        return when (viewType) {
            HEADER_CHAT -> {
                val binding = LayoutInflater.from(parent.context).inflate(
                    R.layout.header_my_chat,
                    parent,
                    false,
                ).let(HeaderMyChatBinding::bind)
                ProfessionalsHeaderViewHolder(binding, actionListener)
            }
            CHAT_ITEM_ADD_NEW_CONVERSATION -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_add_new_conversation, parent, false).let(ItemAddNewConversationBinding::bind)
                ActionButtonViewHolder(binding, actionListener)
            }
            else -> {
                val binding =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.component_content_my_chat,
                        parent,
                        false,
                    ).let(ComponentContentMyChatBinding::bind)
                // timeZoneData travels with the holder and is later passed to the conversation
                // view's setData.
                TimeZoneItemViewHolder(binding, timeZoneData)
            }
        }
    }

    /**
     * INBOX counts the conversations plus the add-new row plus the header: 3 conversations give 5
     * rows, none give 2. PROFESSIONALS counts the categories plus the header: 4 categories give 5
     * rows, none give 1.
     */
    override fun getItemCount(): Int {
        return when (contentType) {
            ChatTabType.INBOX -> conversationsActive.size + 1 // active conversations and the item for adding a new conversation
            ChatTabType.PROFESSIONALS -> professionalCategories.size // professional categories
        } + 1 // plus header
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatches on the holder's class instead of the view type; each class maps to exactly
        // one type in onCreateViewHolder.
        when (holder) {
            is TimeZoneItemViewHolder -> {
                when (contentType) {
                    ChatTabType.INBOX -> {
                        // Subtracting 1 skips the header; the add-new row is bound by the
                        // ActionButtonViewHolder branch, so this index stays within the list.
                        val conversation = conversationsActive[position - 1]
                        // A recycled holder may still be showing a category, so the unused view is
                        // hidden each time.
                        holder.binding.itemProfessionalCategory.visibility = View.GONE
                        holder.binding.itemConversationActive.setData(conversation, holder.timeZoneData)
                        holder.binding.itemConversationActive.visibility = View.VISIBLE
                        // The listener reports the adapter position captured at bind time, header
                        // included, so the first conversation reports 1.
                        holder.itemView.setOnClickListener {
                            actionListener.onProfessionalItemClicked(position)
                        }
                    }
                    ChatTabType.PROFESSIONALS -> {
                        val professionalsCategory = professionalCategories[position - 1]
                        // Mirrors the INBOX branch, hiding the conversation view that a recycled
                        // holder may have shown.
                        holder.binding.itemConversationActive.visibility = View.GONE
                        holder.binding.itemProfessionalCategory.setData(professionalsCategory)
                        holder.binding.itemProfessionalCategory.visibility = View.VISIBLE
                        holder.itemView.setOnClickListener {
                            actionListener.onProfessionalCategoryItemClicked(position)
                        }
                    }
                }
            }
            is ProfessionalsHeaderViewHolder -> {
                holder.binding.apply {
                    val filter = contentType
                    val tabsActive = tabsEnabled
                    // True when the list behind the current tab has no entries; it drives the
                    // no-results label below.
                    val emptySearch =
                        (if (contentType == ChatTabType.INBOX) conversationsActive else professionalCategories).isEmpty()
                    val visibleSW = searchVisible
                    val visibleText = showEmptyState
                    searchComponent.visibility = if (visibleSW) View.VISIBLE else View.GONE
                    searchComponent.let {
                        // The watcher is detached before the text may be reset and attached again
                        // afterwards, so clearing the query on a tab change does not reach the
                        // search watcher.
                        it.removeTextWatcher(holder.searchWatcher)
                        // holder.filter remembers the tab this header last showed, so the query is
                        // cleared only when the tab actually changes.
                        if (filter != holder.filter) {
                            it.text = ""
                        }
                        holder.filter = filter
                        it.addTextWatcher(holder.searchWatcher)
                    }
                    // The no-results label shows when a non-blank query meets an empty list, or
                    // whenever showEmptyState forces it.
                    tvMyChatFilterWithoutResults.visibility =
                        if ((
                                searchComponent.text.trim().isNotEmpty() &&
                                    emptySearch
                            ) || visibleText
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tabsMyChat.apply {
                        // The tab listener is detached while the tab is selected in code, so
                        // syncing the tabs to contentType does not report a user selection. Tab 1
                        // is PROFESSIONALS and tab 0 is INBOX.
                        removeOnTabSelectedListener(holder.tabListener)
                        selectTab(getTabAt(if (filter == ChatTabType.PROFESSIONALS) 1 else 0), true)
                        addOnTabSelectedListener(holder.tabListener)
                    }
                    headerAssistant.apply {
                        setOnClickLeftListener { holder.onLeftClick() }
                        setOnClickWalletListener { holder.onWalletClick() }
                        setOnClickRightListener { holder.onRightClick() }
                    }
                    // The hint and the legend both switch between conversation and category
                    // wording by tab; any type other than INBOX gets the category wording.
                    searchComponent.setHint(
                        holder.itemView.context.getString(
                            when (contentType) {
                                ChatTabType.INBOX ->
                                    R.string.txt_search_conversation
                                else -> R.string.txt_search_categories
                            },
                        ),
                    )
                    searchComponent.setLegend(
                        holder.itemView.context.getString(
                            when (contentType) {
                                ChatTabType.INBOX ->
                                    R.string.txt_filter_search_conversation
                                else -> R.string.txt_filter_search_categories
                            },
                        ),
                    )
                    // Configure the enabled state of the tab on the first position
                    tabsMyChat.getTabAt(0)?.let { tab ->
                        tab.customView?.apply {
                            // When tabs are disabled, the first tab's custom view is disabled and
                            // made INVISIBLE, which keeps its space in the tab layout.
                            isEnabled = tabsActive
                            visibility = if (tabsActive) View.VISIBLE else View.INVISIBLE
                        }
                    }
                    // This group is visible exactly when the tabs are disabled.
                    groupTabObservationDisable.visibility = if (!tabsActive) View.VISIBLE else View.GONE
                }
            }
            is ActionButtonViewHolder -> {
                // The add-new component's listener is set again on every bind.
                holder.binding.addElementComponent.setListener(holder.delegate)
            }
        }
    }

    /**
     * Replaces the conversations and switches the adapter to INBOX with tabs enabled and the
     * forced empty state cleared. The full refresh is needed because both the row count and every
     * row's type can change.
     */
    fun setConversations(
        data: List<ConversationActive>,
        isSearchVisible: Boolean,
    ) {
        conversationsActive.clear()
        conversationsActive.addAll(data)
        this.contentType = ChatTabType.INBOX
        this.tabsEnabled = true
        this.showEmptyState = false
        this.searchVisible = isSearchVisible
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Every position calculation in this adapter subtracts this header offset.
         */
        private const val HEADER_POSITION = 0

        private const val HEADER_CHAT = 1
        private const val CHAT_ITEM = 2
        private const val CHAT_ITEM_ADD_NEW_CONVERSATION = 3
    }
}
