/*
 * Lists the staff of one professional category passed in the arguments and starts a conversation
 * with the professional chosen. Selecting a professional asks the view model to start the
 * conversation. When newConversation emits a non-null value, the fragment navigates to it with the
 * category name and finishes its activity. Searching refills the adapter's list from the
 * category's full staff list.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.listeners.NewChatActionListener
import chat.ui.ProfessionalListAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import navigation.ActionToConversationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ChatViewModel

/** A kind's professionals (the "category" argument): choosing one opens the conversation with them. */
class ProfessionalForNewChatFragment : Fragment(), NewChatActionListener {
    val viewModel: ChatViewModel by viewModel()
    var adapter: ProfessionalListAdapter? = null
    /**
     * Read from the arguments on every access. It is null when the argument is absent, which gives
     * the adapter no category and the search an empty staff list.
     */
    private val category: ProfessionalCategory? get() = arguments?.getSerializable("category") as ProfessionalCategory?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_professional_for_new_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ProfessionalListAdapter(category, this)
        (view as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed: inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@ProfessionalForNewChatFragment.adapter
        }
        viewModel.newConversation.observe(viewLifecycleOwner) { conversation ->
            if (conversation != null) {
                findNavController().navigate(ActionToConversationActivity(conversation, category?.name))
                // The hosting activity is finished right after the navigation is issued, so this
                // list closes with it.
                activity?.finish()
            }
        }
    }

    override fun onSearchChanged(text: String) {
        val adapter = adapter ?: return
        adapter.professionalsForNewChat.clear()
        // The category's full staff list is filtered each time, so deleting characters brings
        // items back. A null name matches only an empty or all-blank query.
        adapter.professionalsForNewChat.addAll(category?.staff.orEmpty().filter { it.name.orEmpty().contains(text.trim(), ignoreCase = true) })
        adapter.notifyDataSetChanged()
    }

    override fun onSearchClicked() {
        activity?.finish()
    }

    override fun onProfessionalSelected(idUser: Int, idCenter: Int) {
        viewModel.startConversation(idUser, idCenter)
    }
}
