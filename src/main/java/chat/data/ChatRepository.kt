/*
 * Wraps ChatApi. Each call builds its URL from the chat base plus an endpoint resource and awaits
 * the result, so failures throw to the caller. Sending turns a file into base64 in the request
 * body, and media decodes the server's base64 into a file under the cache's chat folder.
 */
package chat.data

import android.content.Context
import android.util.Base64
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.chat.Conversation
import preferences.LoginPreferences
import java.io.File

/** The chat on the chat server; files go as base64 and downloaded media land in the cache. */
class ChatRepository(val context: Context, private val api: ChatApi, private val loginPreferences: LoginPreferences) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_chat) + context.getString(endpoint)

    /**
     * The hub address is its own resource and is not joined to the chat base.
     */
    fun hubUrl(): String = context.getString(R.string.url_base_chat_hub)

    fun accessToken(): String = loginPreferences.getAccessToken()

    /** The member as the chat names a message's author. */
    fun memberIdentity(): String = "member-" + loginPreferences.getSocioId()

    suspend fun conversations() = api.getConversationsAsync(url(R.string.endpoint_chat_conversations)).await()

    suspend fun professionals() = api.getProfessionalsAsync(url(R.string.endpoint_chat_professionals)).await()

    /**
     * Uses the same endpoint as the conversation list; POST versus GET tells the two apart.
     */
    suspend fun newConversation(idUser: Int, idCenter: Int) =
        api.newConversationAsync(url(R.string.endpoint_chat_conversations), NewConversationRequest(idUser, idCenter)).await()

    suspend fun state(idConversation: String) = api.getStateAsync(url(R.string.endpoint_chat_state), idConversation).await()

    /** A page of messages (the first when page is null), or those after the index [after]. */
    suspend fun messages(idConversation: String, page: Int?, token: String?, after: Long? = null): Conversation =
        api.getMessagesAsync(url(R.string.endpoint_chat_messages), idConversation, page, token, after).await()

    /** Sends the text, or the file at [path] when there is one. */
    suspend fun send(idConversation: String, text: String?, path: String?) = api.sendMessageAsync(
        url(R.string.endpoint_chat_messages),
        if (path == null) SendMessageRequest(idConversation, text, null, null)
        else File(path).let { SendMessageRequest(idConversation, null, it.name, Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)) }
    ).await()

    suspend fun media(id: String): File {
        val media = api.getMediaAsync(url(R.string.endpoint_chat_media), id).await()
        val dir = File(context.cacheDir, "chat").apply { mkdirs() }
        // Keeps only the last path segment of the server's name, so "a/b/c.jpg" becomes "c.jpg". A
        // missing, blank, "." or ".." name falls back to the media id.
        val name = media.fileName?.let { File(it).name }?.takeUnless { it.isBlank() || it == "." || it == ".." } ?: id
        // An existing file with that name is overwritten, and malformed base64 makes decode throw.
        return File(dir, name).apply { writeBytes(Base64.decode(media.content, Base64.DEFAULT)) }
    }

    suspend fun activeRooms(idConversation: String?) = api.getActiveRoomsAsync(url(R.string.endpoint_chat_rooms_active), idConversation).await()

    suspend fun declineRoom(idRoom: String) = api.declineRoomAsync(url(R.string.endpoint_chat_rooms_decline), RoomRequest(idRoom)).await()
}
