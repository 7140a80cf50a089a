/*
 * Wraps a SignalRClient for one conversation and forwards its events to a single Listener.
 * Construction builds the hub from the repository's URL and token supplier, then registers itself
 * as the hub's listener. Calling connect opens the hub and joins a conversation; calling
 * disconnect closes it and forgets the connection id the hub reported. Media downloads run on the
 * given scope and report either the file's Uri or a failure.
 */
package chatclient

import android.net.Uri
import chat.data.ChatRepository
import com.microsoft.signalr.HubConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import realtime.SignalRClient

/**
 * A conversation's live connection: it hears of the conversation's new messages through the chat
 * hub, and downloads the media of its messages.
 */
class ChatManager(private val repository: ChatRepository, private val scope: CoroutineScope) : SignalRClient.Listener {

    interface Listener {
        fun onNewMessages()
        fun onMediaDownloaded(file: Uri)
        fun onMediaFailed()
    }

    var listener: Listener? = null
    val hub = SignalRClient(repository.hubUrl()) { repository.accessToken() }
    var connectionId: String? = null
        private set

    init {
        hub.listener = this
    }

    /**
     * A hub with no connection yet (null), and any state other than connected or connecting, both
     * read as DISCONNECT.
     */
    fun state(): ConnectionState = when (hub.hubConnection?.connectionState) {
        HubConnectionState.CONNECTED -> ConnectionState.CONNECTED
        HubConnectionState.CONNECTING -> ConnectionState.CONNECTING
        else -> ConnectionState.DISCONNECT
    }

    /** Connects to the hub and joins the conversation. */
    suspend fun connect(idConversation: String) = withContext(Dispatchers.IO) {
        // The join is sent only after connect returns, and both run on the IO dispatcher.
        hub.connect()
        hub.join(idConversation)
    }

    fun disconnect() {
        hub.disconnect()
        // The id is cleared here rather than by the hub, so it stays null until onConnectionId
        // reports a new one.
        connectionId = null
    }

    /** Downloads a message's media into the cache; [listener] gets the file. */
    fun downloadMedia(ssid: String) {
        scope.launch {
            try {
                // Any exception ends in onMediaFailed, including one from the repository call and
                // one thrown by onMediaDownloaded itself.
                listener?.onMediaDownloaded(Uri.fromFile(repository.media(ssid)))
            } catch (e: Exception) {
                listener?.onMediaFailed()
            }
        }
    }

    override fun onConnectionId(connectionId: String) {
        this.connectionId = connectionId
    }

    override fun onHubMessage() {
        listener?.onNewMessages()
    }
}
