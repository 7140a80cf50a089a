/*
 * Shows one list that switches between the member's conversations and professional categories,
 * both filtered by a search text. The view model feeds categories and conversations through
 * LiveData. Each conversations emission rebuilds the adapter with the categories last stored in
 * the field. Search and tab changes always refilter from the unfiltered field copies, never from
 * the adapter's current contents. Resume reloads the list and marks it displayed, and pause
 * unmarks it. Item clicks subtract one from the adapter position to find the item, then navigate
 * to a conversation or to a category's professionals.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventDispatcher
import chat.listeners.ChatActionListener
import chat.model.ChatTabType
import chat.ui.ConversationListAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import navigation.ActionToConversationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ChatViewModel
import java.util.TimeZone

/**
 * The chat list: the member's conversations (INBOX) and the kinds of professionals to write to
 * (PROFESSIONALS), each searchable; a conversation opens it, a kind opens its professionals.
 */
class MyChatFragment : Fragment(), ChatActionListener {
    val viewModel: ChatViewModel by viewModel()
    var chatAdapter: ConversationListAdapter? = null
    /**
     * Unfiltered copies of the last emissions. onSearchTextChanged always filters from these, so
     * an empty query restores every item.
     */
    private var conversations = emptyList<ConversationActive>()
    private var categories = emptyList<ProfessionalCategory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progress = ViewCompat.requireViewById<View>(view, R.id.progress_my_chat)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_my_chat)
        list.layoutManager = LinearLayoutManager(requireContext())
        // A categories change does not rebuild the current adapter by itself. It reaches the list
        // on the next conversations emission, or when a search or tab change refilters from this
        // field.
        viewModel.categories.observe(viewLifecycleOwner) { categories = it }
        viewModel.conversations.observe(viewLifecycleOwner) {
            progress.visibility = View.GONE
            conversations = it
            // A new adapter is built on every emission, so the list starts over from the emitted
            // data with whatever search visibility the view model holds then. An empty
            // conversation list opens on PROFESSIONALS, any other on INBOX. The time zone is the
            // device default at that moment.
            chatAdapter = ConversationListAdapter(
                contentType = if (it.isEmpty()) ChatTabType.PROFESSIONALS else ChatTabType.INBOX,
                actionListener = this,
                timeZoneData = TimeZoneData(TimeZone.getDefault().id),
                listProfesionalCategories = categories,
                listConversationsActive = it,
                searchVisible = viewModel.searchVisible.value == true,
            )
            list.adapter = chatAdapter
        }
        // An error only hides the progress. The list keeps its last adapter, or has none if no
        // conversations emission came yet.
        viewModel.listError.observe(viewLifecycleOwner) { progress.visibility = View.GONE }
        viewModel.searchVisible.observe(viewLifecycleOwner, EventDispatcher(this, 4))
    }

    /** The list loads each time it shows, so a conversation just read or written to shows its last message. */
    override fun onResume() {
        super.onResume()
        viewModel.loadChatList()
        viewModel.setChatListDisplayed(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setChatListDisplayed(false)
    }

    override fun onSearchTextChanged(filter: ChatTabType, text: String) {
        // Before the first conversations emission there is no adapter, so searching does nothing.
        // The filter argument is not read: both lists are filtered at once by a case-insensitive
        // contains on the trimmed text. For example, " ana " becomes "ana" and matches "Mariana".
        // A null name counts as empty, so it matches only an empty query.
        val adapter = chatAdapter ?: return
        val query = text.trim()
        adapter.conversationsActive.clear()
        adapter.conversationsActive.addAll(conversations.filter { it.name.orEmpty().contains(query, ignoreCase = true) })
        adapter.professionalCategories.clear()
        adapter.professionalCategories.addAll(categories.filter { it.name.orEmpty().contains(query, ignoreCase = true) })
        adapter.notifyDataSetChanged()
    }

    override fun onTabSelected(position: Int) {
        val adapter = chatAdapter ?: return
        // Position 1 selects PROFESSIONALS and any other position selects INBOX. Switching tab
        // also drops the filter by refiltering with an empty text.
        adapter.contentType = if (position == 1) ChatTabType.PROFESSIONALS else ChatTabType.INBOX
        onSearchTextChanged(adapter.contentType, "")
    }

    override fun onProfessionalsHeaderClick() {
        findNavController().navigate(R.id.nav_to_qr)
    }

    override fun addConfiguration() {
        findNavController().navigate(R.id.nav_to_wallet)
    }

    override fun clear() {
        val adapter = chatAdapter ?: return
        // With tabs enabled, clearing returns to INBOX, otherwise to PROFESSIONALS. Both lists are
        // refilled unfiltered.
        adapter.contentType = if (adapter.tabsEnabled) ChatTabType.INBOX else ChatTabType.PROFESSIONALS
        onSearchTextChanged(adapter.contentType, "")
    }

    override fun onAddClicked() {
        // The add button acts as if the tab at position 1, PROFESSIONALS, were chosen.
        onTabSelected(1)
    }

    override fun onProfessionalItemClicked(position: Int) {
        // position - 1 assumes one row before the items, so position 1 is conversationsActive[0].
        // Position 0 and any position past the end find nothing and are ignored.
        val conversation = chatAdapter?.conversationsActive?.getOrNull(position - 1) ?: return
        findNavController().navigate(ActionToConversationActivity(conversation))
    }

    override fun onProfessionalCategoryItemClicked(position: Int) {
        val category = chatAdapter?.professionalCategories?.getOrNull(position - 1) ?: return
        // The category travels under the "category" key, which ProfessionalForNewChatFragment
        // reads back as a Serializable.
        findNavController().navigate(R.id.nav_to_professional_for_new_chat, bundleOf("category" to category))
    }
}
