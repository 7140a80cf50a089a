/*
 * Declares the chat server's Retrofit calls, each taking a full URL at call time, together with
 * the small request and response bodies they use.
 */
package chat.data

import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ConversationState
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The chat server: conversations, professionals, messages and their media, and the video rooms. */
interface ChatApi {
    @GET
    fun getConversationsAsync(@Url url: String): Deferred<List<ConversationActive>>

    @GET
    fun getProfessionalsAsync(@Url url: String): Deferred<List<ProfessionalCategory>>

    @POST
    fun newConversationAsync(@Url url: String, @Body body: NewConversationRequest): Deferred<ConversationActive>

    @GET
    fun getStateAsync(@Url url: String, @Query("idConversation") idConversation: String): Deferred<ConversationState>

    /**
     * Retrofit leaves a null query parameter out of the URL, so page, token and after are sent
     * only when given.
     */
    @GET
    fun getMessagesAsync(
        @Url url: String,
        @Query("idConversation") idConversation: String,
        @Query("page") page: Int?,
        @Query("token") token: String?,
        @Query("after") after: Long?,
    ): Deferred<Conversation>

    @POST
    fun sendMessageAsync(@Url url: String, @Body body: SendMessageRequest): Deferred<Message>

    /**
     * The file arrives as a base64 string in content, which ChatRepository decodes.
     */
    @GET
    fun getMediaAsync(@Url url: String, @Query("id") id: String): Deferred<MediaFile>

    /**
     * A null idConversation is left out of the query.
     */
    @GET
    fun getActiveRoomsAsync(@Url url: String, @Query("idConversation") idConversation: String?): Deferred<List<RoomActive>>

    @POST
    fun declineRoomAsync(@Url url: String, @Body body: RoomRequest): Deferred<ChatResult>
}

/**
 * Body of newConversationAsync: the user and center ids.
 */
data class NewConversationRequest(val idUser: Int, val idCenter: Int)

/** A text, or a file as base64 content with its name. */
data class SendMessageRequest(val idConversation: String, val message: String?, val fileName: String?, val content: String?)

/**
 * fileName may be null, and content is the file as base64 text.
 */
data class MediaFile(val fileName: String?, val content: String)

data class RoomRequest(val idRoom: String)

/**
 * The answer of declineRoomAsync, carrying the server's result flag.
 */
data class ChatResult(val result: Boolean)
