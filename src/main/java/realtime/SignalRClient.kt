/*
 * Holds one SignalR hub connection over long polling. connect builds the hub and registers the
 * Connected and NewMessage handlers before starting it. It then blocks until the start completes,
 * and only after that is hubConnection set, so join and disconnect have nothing to act on before
 * then. The listener is read each time a message arrives, so it can be set or replaced after
 * connecting.
 */
package realtime

import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.TransportEnum
import io.reactivex.rxjava3.core.Single
import org.json.JSONException
import org.json.JSONObject

/**
 * The chat's live connection, a SignalR hub: once connected it tells [listener] its connection id,
 * and then of each new message in the conversations it joined.
 */
class SignalRClient(private val url: String, private val accessToken: () -> String) {

    interface Listener {
        fun onConnectionId(connectionId: String)
        fun onHubMessage()
    }

    var hubConnection: HubConnection? = null
    var connectionState: String = HubConnectionState.DISCONNECTED.toString()
    var listener: Listener? = null

    /** Connects, unless connected, and waits for the hub's handshake; the connection is kept once started. Call it off the main thread. */
    @Synchronized
    fun connect() {
        // Any state other than CONNECTED, connecting included, builds a new hub.
        if (hubConnection?.connectionState == HubConnectionState.CONNECTED) return
        // Single.defer calls accessToken on each subscription, so every time the library asks for
        // a token it gets the current one.
        val hub = HubConnectionBuilder.create(url)
            .withTransport(TransportEnum.LONG_POLLING)
            .withAccessTokenProvider(Single.defer { Single.just(accessToken()) })
            .build()
        // The hub's two messages, as CallbackAdapter's and EventDispatcher's invoke branches
        // (kind other than 3 and 2) handle them.
        hub.on("Connected", Action1<JsonObject> { message ->
            try {
                // The payload is parsed again with org.json. A missing connectionId throws
                // JSONException, which is only printed, so the listener is not told.
                val response = JSONObject(message.toString())
                connectionState = hub.connectionState?.name ?: HubConnectionState.DISCONNECTED.toString()
                listener?.onConnectionId(response.getString("connectionId"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, JsonObject::class.java)
        // The payload is ignored; the listener only learns that a message arrived.
        hub.on("NewMessage", Action1<Any?> { listener?.onHubMessage() }, Any::class.java)
        // blockingAwait rethrows a failed start, leaving hubConnection as it was.
        hub.start().blockingAwait()
        hubConnection = hub
        connectionState = hub.connectionState.name
    }

    /** Listens to a conversation's new messages. */
    fun join(idConversation: String) {
        // Does nothing until connect has completed.
        hubConnection?.send("JoinConversation", idConversation)
    }

    fun disconnect() {
        // The stop is not awaited. The reference is dropped at once, so the next connect builds a
        // new hub.
        hubConnection?.stop()
        hubConnection = null
        connectionState = HubConnectionState.DISCONNECTED.toString()
    }
}
