/*
 * Lists push notifications from NotificationsListViewModel in a RecyclerView. It implements
 * NotificationHistoryListener so the list's back, show-more, mark-all and item taps come back
 * here. Each action launches a suspend call in the view model's scope, so it can outlive this
 * fragment's view. When opened with an idPush argument, it shows that push's message in a dialog
 * and marks it read instead of loading the first page.
 */
package com.zalnerix.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackAdapter
import app.dispatch.EventDispatcher
import app.fragments.account.CallbackDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.notifications.PushNotification
import dialogs.InfoDialogArgs
import dialogs.InfoDialogFragment
import kotlinx.coroutines.launch
import notificationhistory.NotificationHistoryAdapter
import notificationhistory.NotificationHistoryDelegate
import notificationhistory.NotificationHistoryListener
import notificationui.NotificationHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.NotificationsListViewModel
import java.util.TimeZone

/** The member's notifications, a page at a time, with "mark all as read" and "show more". */
class NotificationHistoryFragment : Fragment(), NotificationHistoryListener {
    val viewModel: NotificationsListViewModel by viewModel()
    lateinit var binding: NotificationHistoryBinding
    /**
     * Kept across item emissions so the next adapter can take over the previous one's state.
     */
    internal var notificationsAdapter: NotificationHistoryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no container; the fragment manager attaches the returned root.
        binding = NotificationHistoryBinding.inflate(layoutInflater)
        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission builds a new adapter. The delegate gets whether the list is empty, and
        // the default time zone id is read again at each emission.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            val adapter = NotificationHistoryAdapter(NotificationHistoryDelegate(items.isEmpty(), this), items, TimeZoneData(TimeZone.getDefault().id))
            // Copying state from the previous adapter means a new page of items does not reset it.
            notificationsAdapter?.let { adapter.state = it.state }
            notificationsAdapter = adapter
            binding.rvNotifications.adapter = adapter
        }
        viewModel.showMore.observe(viewLifecycleOwner, CallbackAdapter(this, 26))
        viewModel.loaded.observe(viewLifecycleOwner, CallbackDispatcher(this, 2))
        viewModel.unread.observe(viewLifecycleOwner, EventDispatcher(this, 27))
        // Opened for one push (a renewal push that opened the app): its message shows, and it is read.
        val idPush = arguments?.getInt("idPush", -1) ?: -1
        // A null items value means this view model has loaded nothing yet. For example, on first
        // open with idPush 42, the message dialog shows and 42 is marked read. After a rotation,
        // items already holds a value, so both branches are skipped and nothing is shown or
        // reloaded.
        if (idPush != -1 && viewModel.items.value == null) {
            arguments?.getString("message")?.let { message ->
                val dialogArgs = InfoDialogArgs(null, message, getString(R.string.txt_ok))
                InfoDialogFragment().apply { args = dialogArgs }.show(childFragmentManager, "PUSH_DIALOG")
            }
            // onShowMoreClick is not called in this branch; only the mark-as-read call is
            // launched.
            viewModel.viewModelScope.launch { viewModel.markAsRead(idPush) }
        } else if (viewModel.items.value == null) onShowMoreClick()
    }

    override fun onBackClick() {
        // Delegates to the host activity's back handling; with no activity attached, nothing
        // happens.
        activity?.onBackPressed()
    }

    override fun onShowMoreClick() {
        viewModel.viewModelScope.launch { viewModel.loadNextPage() }
    }

    override fun onMarkAllAsRead() {
        viewModel.viewModelScope.launch { viewModel.markAllAsRead() }
    }

    override fun onNotificationClick(notification: PushNotification) {
        viewModel.viewModelScope.launch { viewModel.markAsRead(notification) }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
