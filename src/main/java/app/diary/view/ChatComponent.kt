/*
 * Keeps the diary's chat card current. onConfirm wires the chat button, unregisters the receiver
 * when the lifecycle owner is destroyed, registers a receiver for the new-messages broadcast, and
 * loads the messages once. Each matching broadcast reloads the messages through loadMessages,
 * whose state updates reach ReloadObserver 11. onDataChanged must set the binding before onConfirm
 * runs.
 */
package app.diary.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.diary.viewmodel.ChatViewModel
import app.reload.ReloadObserver
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentChatBinding
import diary2.DiaryComponent
import ui.listeners.SwitchClickListener

class ChatComponent(
	private val lifecycle: LifecycleOwner,
	private val context: Context,
	private val chatViewModel: ChatViewModel,
) : DiaryComponent {

	lateinit var binding: ComponentChatBinding

	/**
	 * Runs from onConfirm and again on each new-messages broadcast. The repeated observe call
	 * passes the same observer and owner, so it adds no second registration.
	 */
	fun loadMessages() {
		this.chatViewModel.chatState.observe(lifecycle, messagesObserver)
		chatViewModel.loadMessagesState()
	}

	override fun onConfirm() {
		binding.btnChat.setOnClickListener(SwitchClickListener(this, 9))
		lifecycle.lifecycle.addObserver(destroyObserver)

		try {
			// Unregistering first means repeated onConfirm calls start from an unregistered
			// receiver. When nothing is registered yet, the helper swallows the
			// IllegalArgumentException.
			unregisterNewMessagesReceiver()
			val intentFilter = IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
			context.registerReceiver(newMessagesReceiver, intentFilter)
		} catch (e: Exception) {
			// A failed registration is ignored; messages are still loaded once below
		}

		loadMessages()
	}

	override fun <T> onDataChanged(data: T) {
		this.binding = data as ComponentChatBinding
	}

	override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.CHAT

	private val messagesObserver = ReloadObserver(this, 11)

	private val newMessagesReceiver = NewMessagesReceiver()

	/**
	 * On destruction of the owner, the receiver is removed so broadcasts no longer reach a
	 * component whose views are gone.
	 */
	private val destroyObserver = LifecycleEventObserver { _, event ->
		if (event == Lifecycle.Event.ON_DESTROY) unregisterNewMessagesReceiver()
	}

	private fun unregisterNewMessagesReceiver() {
		try {
			context.unregisterReceiver(newMessagesReceiver)
		} catch (e: IllegalArgumentException) {
			// Not registered
		}
	}

	inner class NewMessagesReceiver : BroadcastReceiver() {

		override fun onReceive(context: Context?, intent: Intent?) {
			// A null intent, or any other action, matches no branch and does nothing.
			when (intent?.action) {
				"com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES" -> loadMessages()
			}
		}
	}
}
