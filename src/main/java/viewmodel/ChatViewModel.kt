/*
 * Holds the chat screens' state as LiveData: the renewal push flags, the chat list with its
 * professionals, and one conversation's messages, connection and status. Pages of messages come
 * from the repository and are kept in loaded, keyed by id. Newer messages from ChatManager
 * callbacks or sends are therefore added without duplicates. The conversation calls return early
 * until a conversation id is set through the constructor or loadMessages. typeConnect picks the
 * work sendPending does after connecting, and ChatManager reports back through the Listener
 * methods.
 */
package viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.data.ChatRepository
import chatclient.ChatManager
import chatclient.ConnectionState
import chatclient.RefreshTimer
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.EnumStatusConversation
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import com.zalnerix.common.entities.uimodel.chat.ViewError
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import preferences.ChatLocalPreferences
import preferences.ScreenDisplay
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference

/**
 * The chat: MainActivity's renewal push, the chat list (conversations and professionals), and one
 * conversation ([idConversation]): its pages of messages, sending, media, its live connection and
 * its state (read-only, typing).
 */
class ChatViewModel(
    private val repository: ChatRepository,
    private val preferences: ChatLocalPreferences,
    private var idConversation: String? = null,
) : ViewModel(), ChatManager.Listener {
    /** Set when the app was opened from a renewal push (types 1, 4 and 7). */
    val renewalPush = MutableLiveData<Boolean>()
    val messageRenewal = MutableLiveData<String>()
    val idPushRenewal = MutableLiveData<Int>()

    /**
     * These setters use setValue, so they must be called on the main thread.
     */
    fun setRenewalPush() {
        renewalPush.value = true
    }

    fun setMessageRenewal(message: String) {
        messageRenewal.value = message
    }

    fun setIdPushRenewal(id: Int) {
        idPushRenewal.value = id
    }

    // The chat list

    val conversations = MutableLiveData<List<ConversationActive>>()
    val categories = MutableLiveData<List<ProfessionalCategory>>()
    /** The list's search shows once the member has conversations to search. */
    val searchVisible = MutableLiveData<Boolean>()
    /**
     * Null when starting a conversation failed.
     */
    val newConversation = MutableLiveData<ConversationActive?>()
    /**
     * Set to true by loadChatList and startConversation on failure; nothing here resets it.
     */
    val listError = MutableLiveData<Boolean>()

    /**
     * Loads professionals first, then conversations. If professionals() throws, the conversations
     * and search visibility keep their old values and only listError changes.
     */
    fun loadChatList() {
        viewModelScope.launch {
            try {
                categories.value = repository.professionals()
                repository.conversations().let {
                    conversations.value = it
                    searchVisible.value = it.isNotEmpty()
                }
            } catch (e: Exception) {
                listError.value = true
            }
        }
    }

    /** The conversation with a professional, started if the member has none yet. */
    fun startConversation(idUser: Int, idCenter: Int) {
        viewModelScope.launch {
            newConversation.value = try {
                repository.newConversation(idUser, idCenter)
            } catch (e: Exception) {
                listError.value = true
                null
            }
        }
    }

    /**
     * true records the chat list as the displayed screen, with no conversation id; false clears
     * whatever screen was recorded.
     */
    fun setChatListDisplayed(displayed: Boolean) =
        if (displayed) preferences.setScreenDisplayed(ScreenDisplay.CHAT_LIST, null) else preferences.clearScreenDisplayed()

    // One conversation

    enum class TypeConnect { SEND_MESSAGE, GET_FILE }

    /** A page and whether it adds to the messages shown (true) or replaces them. */
    val messages = MutableLiveData<Pair<Conversation, Boolean?>?>()
    /**
     * True while a page loads, and set back to false even when the load fails.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * True from the start of a send. It returns to false after a successful send and its refresh,
     * or after a media download.
     */
    val sendingMessage = MutableLiveData<Boolean>()
    val downloaderFile = MutableLiveData<Uri?>()
    /** What failed, and whether only the input bar is to be given back (true). */
    val error = MutableLiveData<Pair<ViewError?, Boolean>?>()
    val status = MutableLiveData<EnumStatusConversation?>()
    val typingInfo = MutableLiveData<String?>()

    /**
     * Built with this object as listener, so its callbacks land in onNewMessages,
     * onMediaDownloaded and onMediaFailed.
     */
    val chatManager = ChatManager(repository, viewModelScope).also { it.listener = this }
    /** Who the member is in the messages (their own are shown apart), and their avatar if any. */
    val currentUser: Pair<String, String?> by lazy { Pair(repository.memberIdentity(), null) }
    /**
     * The device's zone id when the ViewModel is built; later changes to the device zone are not
     * seen.
     */
    val timeZone = TimeZoneData(TimeZone.getDefault().id)
    /**
     * Inputs for the next send or download, which the screen sets before calling sendMessage or
     * sendPending.
     */
    var messageText: String = ""
    var attachPath: String? = null
    var fileToDownload: String? = null
    /** What the pending work does once connected: send the message, or fetch a file. */
    val typeConnect = AtomicReference(TypeConnect.SEND_MESSAGE)

    /**
     * The first action marks this conversation as the displayed screen and reads idConversation
     * when it runs; the second action clears the mark.
     */
    val refreshTimer = RefreshTimer(
        { preferences.setScreenDisplayed(ScreenDisplay.CONVERSATION, idConversation) },
        { preferences.clearScreenDisplayed() },
    )
    /**
     * Wraps refreshState for code that schedules a Runnable; each run starts a new coroutine.
     */
    val refreshTask = Runnable { viewModelScope.launch { refreshState() } }

    /**
     * Every message kept, keyed by idMessage or, when that is null, by its index as text. For
     * example, a message with no id and index 42 is stored under "42".
     */
    private val loaded = mutableMapOf<String, Message>()
    /**
     * The older-page cursor from the last page loaded, passed on again with each new-message
     * update.
     */
    private var nextPage: Int? = null
    private var nextToken: String? = null
    /**
     * Makes loadNewMessages run one call at a time, so runs started by onNewMessages and by
     * sendMessage cannot both treat the same messages as fresh.
     */
    private val newMessagesLock = Mutex()

    /** The first page when [initPage] is null, else the older page it names. */
    fun loadMessages(idConversation: String?, initPage: Int?, urlPage: String?) {
        // A null argument keeps the conversation already set; with neither one, nothing loads.
        this.idConversation = idConversation ?: this.idConversation
        val id = this.idConversation ?: return
        viewModelScope.launch {
            loading.value = true
            try {
                val page = repository.messages(id, initPage, urlPage)
                // A first page replaces everything kept; an older page adds to it.
                if (initPage == null) loaded.clear()
                page.messages.forEach { loaded[it.idMessage ?: it.index.toString()] = it }
                nextPage = page.nextPage
                nextToken = page.token
                // The flag is false for a first page, which replaces the shown messages, and true
                // for an older one, which is appended.
                messages.value = Pair(page, initPage != null)
            } catch (e: Exception) {
                // A load failure is posted as no ViewError with true.
                error.value = Pair(null, true)
            }
            loading.value = false
        }
    }

    /** Adds the messages that arrived after the newest shown. */
    suspend fun loadNewMessages() {
        val id = idConversation ?: return
        newMessagesLock.withLock {
            try {
                // The highest index kept, or 0 when nothing is loaded, so the query then asks for
                // everything after 0.
                val newest = loaded.values.maxOfOrNull { it.index } ?: 0L
                // Drops anything already kept, whether it came from paging or from an earlier run.
                val fresh = repository.messages(id, null, null, newest).messages
                    .filter { !loaded.containsKey(it.idMessage ?: it.index.toString()) }
                // With nothing new, no value is posted. The return leaves withLock, which still
                // releases the lock.
                if (fresh.isEmpty()) return
                fresh.forEach { loaded[it.idMessage ?: it.index.toString()] = it }
                // Posted as an append, and it carries the current older-page cursor so that cursor
                // is not lost.
                messages.value = Pair(Conversation(fresh, nextPage, nextToken), true)
            } catch (e: Exception) {
                error.value = Pair(null, true)
            }
        }
    }

    /** A conversation a push opened: its state at once. */
    suspend fun loadConversation() = refreshState()

    /**
     * Posts status and typing from the repository. With no conversation id it does nothing, and a
     * failure leaves both values as they were.
     */
    suspend fun refreshState() {
        val id = idConversation ?: return
        try {
            repository.state(id).let {
                status.value = it.status
                typingInfo.value = it.typing
            }
        } catch (e: Exception) {
            // the next refresh tries again
        }
    }

    /**
     * Connects ChatManager to the current conversation. A failure is posted as Pair(null, true).
     */
    suspend fun connectChat() {
        val id = idConversation ?: return
        try {
            chatManager.connect(id)
        } catch (e: Exception) {
            error.value = Pair(null, true)
        }
    }

    /** Connects, then sends the message or fetches the file waiting for it. */
    suspend fun sendPending() {
        // Connects only when ChatManager reports DISCONNECT, and the pending work runs even if
        // that connect failed.
        if (chatManager.state() == ConnectionState.DISCONNECT) connectChat()
        // getAndSet puts the mode back to SEND_MESSAGE, so a GET_FILE request runs once and the
        // next call sends. With no fileToDownload, nothing happens.
        if (typeConnect.getAndSet(TypeConnect.SEND_MESSAGE) == TypeConnect.GET_FILE) {
            fileToDownload?.let(chatManager::downloadMedia)
        } else {
            sendMessage()
        }
    }

    /** Sends [messageText], or the image at [attachPath] when there is one. */
    fun sendMessage() {
        val id = idConversation ?: return
        // Text and path are read before the coroutine starts, and attachPath is cleared at once,
        // so a second send does not attach the same image again. messageText is not cleared here.
        val text = messageText
        val path = attachPath
        attachPath = null
        viewModelScope.launch {
            sendingMessage.value = true
            try {
                repository.send(id, text, path)
                // Brings the sent message, and anything newer, into the list before the sending
                // flag drops.
                loadNewMessages()
                sendingMessage.value = false
            } catch (e: Exception) {
                // A send failure is posted with false as the second element, and sendingMessage
                // stays as it was on this path.
                error.value = Pair(null, false)
            }
        }
    }

    /** Tries the connection again, with whatever was waiting for it. */
    fun retry() {
        // Reconnects only when disconnected, then refreshes status and typing; no message is sent
        // here.
        viewModelScope.launch {
            if (chatManager.state() == ConnectionState.DISCONNECT) connectChat()
            refreshState()
        }
    }

    override fun onNewMessages() {
        // Each notification starts its own load, and the mutex makes the loads run one at a time.
        viewModelScope.launch { loadNewMessages() }
    }

    override fun onMediaDownloaded(file: Uri) {
        // postValue accepts calls from any thread and hands the values to observers on the main
        // thread.
        downloaderFile.postValue(file)
        sendingMessage.postValue(false)
    }

    override fun onMediaFailed() {
        error.postValue(Pair(null, true))
    }

    override fun onCleared() {
        // Stops the live connection and the timer when the ViewModel is destroyed.
        chatManager.disconnect()
        refreshTimer.stop()
    }
}
