/*
 * Shows one chat conversation picked through navigation arguments, and wires its toolbar, message
 * list, send bar and video-call card to three view models. onCreateView looks up the child views
 * into componentBinding, which every later callback casts and uses, so it must succeed before any
 * other view work runs. onViewCreated registers LiveData observers and a broadcast receiver; these
 * observers only toggle views or rebuild the list adapter. User actions such as sending text,
 * picking an image or tapping media first set fields on ChatViewModel, then either send at once or
 * call sendPending, depending on the chat manager's state. onResume and onPause start and stop the
 * refresh timer, and onDestroyView disconnects the chat manager and tears the wiring down.
 */
package com.zalnerix.chat.ui.fragments

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import chat.ui.ConversationAdapter
import chatclient.ConnectionState
import app.tasks.DispatchRunnable
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.EnumStatusConversation
import com.zalnerix.common.entities.uimodel.chat.ViewError
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent
import com.zalnerix.chat.ui.components.ToolbarConversationComponent
import com.zalnerix.chat.ui.components.VideoCallComponent
import conversation.ConversationFragmentArgs
import conversation.ConversationScrollListener
import databinding.ComponentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewmodel.ChatOnlyViewModel
import viewmodel.ChatViewModel
import viewmodel.VideoCallViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [Fragment] that displays a chat conversation.
 */
@Suppress("TooManyFunctions", "LargeClass", "MagicNumber")
class ConversationFragment : Fragment(),
    ConversationAdapter.ChatListener,
    ToolbarConversationComponent.ToolbarListener,
    BottomBarSendMessageComponent.BottomBarSendMessageListener {

    /**
     * Holds the NavController found in onViewCreated, despite its name; it is assigned there
     * before any use.
     */
    lateinit var binding: NavController
    /**
     * Assigned only in onCreateView once all seven child views are found, so touching it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var componentBinding: ComponentBinding
    /**
     * Koin passes the conversation id from the navigation arguments as the view model's
     * constructor parameter; args is lazy, so it is read only on first access of this property.
     */
    val conversationViewModel: ChatViewModel by viewModel {
        parametersOf(args.conversation.idConversation)
    }
    val videoCallViewModel: VideoCallViewModel by viewModel()
    val chatViewModel: ChatOnlyViewModel by viewModel()
    val args: ConversationFragmentArgs by navArgs()
    var adapter: ConversationAdapter? = null
    var firstLoad = AtomicBoolean(true)
    /**
     * From API 33 (TIRAMISU) on the list is empty, so hasPermissions returns true at once and
     * fetchFile opens the picker without asking; below that both external-storage permissions are
     * required.
     */
    val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        emptyArray<String>()
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Reacts only to the new-messages action whose ID_NEW_MESSAGE extra equals this conversation's
     * id; any other id, a missing extra or a null intent is ignored.
     */
    val notifyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES") {
                    val value = intent.getStringExtra("ID_NEW_MESSAGE")
                    if (value != null) {
                        if (args.conversation.idConversation == value) {
                            conversationViewModel.apply {
                                // The load runs in viewModelScope, so it outlives the view and is
                                // not cancelled when the receiver is unregistered.
                                viewModelScope.launch {
                                    loadNewMessages()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation controller of this view
        binding = Navigation.findNavController(view)
        (componentBinding.toolbarConversation as ToolbarConversationComponent).apply {
            setUrlPhoto(args.conversation.urlImage)
            listener = this@ConversationFragment
            setIsOnlineStatus(args.conversation.isOnline)
            setNameConversation(args.conversation.name)
        }

        // A conversation opened from a notification loads its conversation data first; the initial
        // message page is requested separately at the end of this method either way.
        if (args.conversation.isNotification) {
            conversationViewModel.apply {
                viewModelScope.launch {
                    loadConversation()
                }
            }
        }

        // Registered on every view creation and paired with the unregister in onDestroyView, so a
        // recreated view does not keep the old receiver.
        activity?.registerReceiver(
            notifyReceiver,
            IntentFilter("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES")
        )

        (componentBinding.rvConversation as RecyclerView).addOnScrollListener(ConversationScrollListener(this))

        (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).listener = this

        // All observers are bound to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        conversationViewModel.messages.observe(viewLifecycleOwner, messagesObserver)
        conversationViewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        conversationViewModel.sendingMessage.observe(viewLifecycleOwner, sendObserver)
        conversationViewModel.downloaderFile.observe(viewLifecycleOwner, fileObserver)
        conversationViewModel.error.observe(viewLifecycleOwner, errorObserver)
        conversationViewModel.status.observe(viewLifecycleOwner, statusObserver)
        conversationViewModel.typingInfo.observe(viewLifecycleOwner, typingObserver)
        videoCallViewModel.show.observe(viewLifecycleOwner, videoCallObserver)
        chatViewModel.show.observe(viewLifecycleOwner, chatObserver)
        // chat: the card of a video room this conversation's professional opened (DispatchRunnable 6)
        videoCallViewModel.idConversation = args.conversation.idConversation
        // A null room is ignored; a non-null one is posted to the view's message queue, so the
        // runnable runs on the UI thread after the current pass.
        videoCallViewModel.roomActive.observe(viewLifecycleOwner) { room -> room?.let { view.post(DispatchRunnable(this, it, 6)) } }

        // Null initPage and urlPage ask for the first page; later pages come through loadPage with
        // a number and a url.
        conversationViewModel.loadMessages(idConversation = args.conversation.idConversation, initPage = null, urlPage = null)
    }

    /**
     * Stores the text on the view model before dispatching, so sendPending or sendMessage both
     * read it from messageText; for states other than the two matched ordinals nothing is sent and
     * the text only stays stored.
     */
    override fun onMessageChanged(message: String) {
        conversationViewModel.apply {
            messageText = message
            // Connect first or send right away, depending on the client state
            when (chatManager.state().ordinal) {
                0 -> {
                    viewModelScope.launch { sendPending() }
                }
                2 -> {
                    sendMessage()
                }
                else -> {}
            }
        }
    }

    /**
     * The Boolean in the pair decides between rebuilding and updating: only an explicit true with
     * an existing adapter calls updateItems; false, null or no adapter yet builds a new adapter
     * and layout manager.
     */
    val messagesObserver = Observer<Pair<Conversation, Boolean?>?> {
        it?.apply {
            if (adapter == null || it.second != true) {
                // The layout manager below is created with reverseLayout true, so the list is
                // drawn from the bottom up, as usual for chat.
                adapter = ConversationAdapter(first, this@ConversationFragment, conversationViewModel.currentUser, conversationViewModel.timeZone)
                adapter?.setChatListener(this@ConversationFragment)
                adapter?.setHasStableIds(true)
                (componentBinding.rvConversation as RecyclerView).layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
                (componentBinding.rvConversation as RecyclerView).adapter = adapter
            } else {
                adapter?.updateItems(first)
            }
        }
    }

    /**
     * The spinner shows only while loading and the list is empty; if the adapter is still null,
     * null == 0 is false, so the spinner stays hidden.
     */
    val loadingObserver = Observer<Boolean> {
        if (it && adapter?.getItemCount() == 0) {
            (componentBinding.progressBarLoading as ProgressBar).visibility = View.VISIBLE
        } else {
            (componentBinding.progressBarLoading as ProgressBar).visibility = View.GONE
        }
    }

    /**
     * True locks the send bar (spinner shown, send icon hidden, input disabled); false unlocks it
     * and clears the typed text.
     */
    val sendObserver = Observer<Boolean> {
        if (it) {
            (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).binding.apply {
                (progressbasSendingMessage as ProgressBar).visibility = View.VISIBLE
                (imageSendMessage as ImageView).visibility = View.INVISIBLE
                (editTextComponent as TextInputEditText).isEnabled = false
            }
        } else {
            (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).binding.apply {
                (progressbasSendingMessage as ProgressBar).visibility = View.GONE
                (imageSendMessage as ImageView).visibility = View.VISIBLE
                (editTextComponent as TextInputEditText).isEnabled = true
                (editTextComponent as TextInputEditText).setText("")
            }
        }
    }

    /**
     * Only a non-null Uri hides the full-screen loading frame that onMediaClick shows; a null
     * value leaves it as it is.
     */
    val fileObserver = Observer<Uri?> {
        it?.apply {
            (componentBinding.frameLoading as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * Any error unlocks the send bar and hides the loading frame; it does not clear the typed
     * text, unlike sendObserver.
     */
    val errorObserver = Observer<Pair<ViewError?, Boolean>?> {
        it?.apply {
            (componentBinding.frameLoading as FrameLayout).visibility = View.GONE
            (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).binding.apply {
                (progressbasSendingMessage as ProgressBar).visibility = View.GONE
                (imageSendMessage as ImageView).visibility = View.VISIBLE
                (editTextComponent as TextInputEditText).isEnabled = true
            }
            // When the flag is false the adapter marks the message with that id as failed; first
            // may be null, and then a null id is passed on.
            if (!second) {
                adapter?.updateError(idMessage = first?.idMessage)
            }
        }
    }

    val statusObserver = Observer<EnumStatusConversation?> {
        (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).binding.apply {
            // Each branch sets only the views it names: GONE hides just the input and leaves the
            // send icon and file row as they were, READONLY keeps input and file row but hides the
            // send icon, and any other value including null shows all three.
            when (it) {
                EnumStatusConversation.GONE -> {
                    editTextComponent.visibility = View.GONE
                }
                EnumStatusConversation.READONLY -> {
                    imageSendMessage.visibility = View.GONE
                    editTextComponent.visibility = View.VISIBLE
                    linearSendFile.visibility = View.VISIBLE
                }
                else -> {
                    imageSendMessage.visibility = View.VISIBLE
                    editTextComponent.visibility = View.VISIBLE
                    linearSendFile.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A non-empty string replaces the toolbar's subtitle with the typing text; null or empty
     * restores the online flag from the navigation arguments, but only while the toolbar still has
     * a context.
     */
    val typingObserver = Observer<String?> {
        if (!it.isNullOrEmpty()) {
            (componentBinding.toolbarConversation as ToolbarConversationComponent).apply {
                typingVisible = View.VISIBLE
                typing = it
            }
        } else {
            (componentBinding.toolbarConversation as ToolbarConversationComponent).apply {
                if (context != null) {
                    setIsOnlineStatus(args.conversation.isOnline)
                }
            }
        }
    }

    val videoCallObserver = Observer<Boolean> {
        if (it) {
            (componentBinding.cardVideocallComponent as CardView).visibility = View.VISIBLE
        } else {
            (componentBinding.cardVideocallComponent as CardView).visibility = View.GONE
        }
    }

    /**
     * Drives the same card as videoCallObserver, so whichever of the two LiveData values emits
     * last decides its visibility.
     */
    val chatObserver = Observer<Boolean> {
        if (it) {
            (componentBinding.cardVideocallComponent as CardView).visibility = View.VISIBLE
        } else {
            (componentBinding.cardVideocallComponent as CardView).visibility = View.GONE
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is started; the result
     * data's uri is turned into a file path and sent as an attachment.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.data?.also { uri ->
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                // Asks the content resolver for the media store data column; the query may return
                // null, which skips straight to the fallbacks.
                val cursor: Cursor? = context?.contentResolver?.query(uri, projection, null, null, null)

                // Prefer the media store path, fall back to a cached copy of a content uri's data,
                // then the uri path
                val path = cursor?.use { c ->
                    if (c.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider lacks the column; a null
                        // column value also falls through to the next fallback.
                        c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    } else {
                        null
                    }
                } ?: context?.takeIf { uri.scheme == ContentResolver.SCHEME_CONTENT }?.let { ctx -> copyToCache(ctx, uri) }
                    ?: uri.path?.let { uriPath -> File(uriPath).absolutePath }
                // If no path could be found the pick is dropped silently and the send bar stays
                // unlocked.
                if (path != null) {
                    (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).binding.apply {
                        (progressbasSendingMessage as ProgressBar).visibility = View.VISIBLE
                        (imageSendMessage as ImageView).visibility = View.INVISIBLE
                        (editTextComponent as TextInputEditText).isEnabled = false
                    }
                    conversationViewModel.apply {
                        // Text is cleared so that the send carries only the attachment path;
                        // dispatch then follows the same state ordinals as onMessageChanged.
                        messageText = ""
                        attachPath = path
                        when (chatManager.state().ordinal) {
                            0 -> {
                                viewModelScope.launch { sendPending() }
                            }
                            2 -> {
                                sendMessage()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

    /**
     * Returns null when the resolver cannot open a stream; otherwise copies the content into a new
     * temp file in cacheDir named with an "attach" prefix.
     */
    private fun copyToCache(context: Context, uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Example: a uri of type image/png gives "png" and a ".png" suffix; an unknown type gives
        // null, and createTempFile then uses its default ".tmp".
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        val file = File.createTempFile("attach", ext?.let { ".$it" }, context.cacheDir)
        // Both streams are closed by use, even if the copy throws.
        input.use { i -> file.outputStream().use { o -> i.copyTo(o) } }
        return file.absolutePath
    }

    /**
     * Returns true only if every permission is granted; an empty array returns true.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Opens the image picker when permissions are in place; otherwise it requests them, and
     * permissionLauncher calls back into this method once they are all granted.
     */
    private fun fetchFile() {
        if (!hasPermissions(requireContext(), storagePermissions)) {
            requestStoragePermissions()
        } else {
            activityLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            })
        }
    }

    override fun requestStoragePermissions() {
        permissionLauncher.launch(storagePermissions)
    }

    /**
     * Re-checks all permissions after the dialog instead of reading the result map; if any is
     * still denied nothing happens, so there is no request loop.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (hasPermissions(requireContext(), storagePermissions)) {
                fetchFile()
            }
        }

    /**
     * Connection starts in onCreate, not per view, and only when the arguments ask for it;
     * onDestroyView disconnects on each view teardown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversationViewModel.apply {
            if (args.conversation.connectToChat) {
                viewModelScope.launch {
                    connectChat()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        conversationViewModel.apply {
            // Started on every resume and stopped in onPause, so refreshing runs only while the
            // fragment is in the foreground.
            refreshTimer.start(2, refreshTask)
        }
        videoCallViewModel.startPolling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each lookup below sets missingId to the view it is about to find, so the exception at
        // the end names the first absent view.
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)
        var missingId = R.id.bottombar_conversation_send_message
        val bottomBar = ViewBindings.findChildViewById<BottomBarSendMessageComponent>(
            view, R.id.bottombar_conversation_send_message
        )
        if (bottomBar != null) {
            missingId = R.id.card_videocall_component
            val card = ViewBindings.findChildViewById<CardView>(view, R.id.card_videocall_component)
            if (card != null) {
                missingId = R.id.frame_loading
                val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_loading)
                if (frame != null) {
                    missingId = R.id.item_videocall_component
                    val videoCall = ViewBindings.findChildViewById<VideoCallComponent>(
                        view, R.id.item_videocall_component
                    )
                    if (videoCall != null) {
                        missingId = R.id.progressBar_loading
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_loading)
                        if (progress != null) {
                            missingId = R.id.rv_conversation
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_conversation)
                            if (recycler != null) {
                                missingId = R.id.toolbar_conversation
                                val toolbar = ViewBindings.findChildViewById<ToolbarConversationComponent>(
                                    view, R.id.toolbar_conversation
                                )
                                if (toolbar != null) {
                                    // Every view is in place only here; the last argument is
                                    // passed as 0, and the root is cast to ConstraintLayout, so a
                                    // layout with a different root throws ClassCastException.
                                    componentBinding = ComponentBinding(
                                        view as ConstraintLayout, bottomBar, card, frame, videoCall, progress,
                                        recycler, toolbar, 0
                                    )
                                    return view
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the bottom bar and card are found but frame_loading is not, missingId is
        // still frame_loading and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Disconnects before removing the observers and the receiver, and super is called last,
        // after all of them.
        conversationViewModel.chatManager.disconnect()
        conversationViewModel.messages.removeObserver(messagesObserver)
        conversationViewModel.loading.removeObserver(loadingObserver)
        conversationViewModel.sendingMessage.removeObserver(sendObserver)
        conversationViewModel.downloaderFile.removeObserver(fileObserver)
        conversationViewModel.error.removeObserver(errorObserver)
        conversationViewModel.status.removeObserver(statusObserver)
        conversationViewModel.typingInfo.removeObserver(typingObserver)
        videoCallViewModel.show.removeObserver(videoCallObserver)
        chatViewModel.show.removeObserver(chatObserver)

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is swallowed so the teardown finishes.
        try {
            activity?.unregisterReceiver(notifyReceiver)
        } catch (Ex: Exception) {
            // the receiver may not be registered
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer started in onResume, then removes pending callbacks on the video view
        // model's handler.
        conversationViewModel.refreshTimer.stop()
        videoCallViewModel.apply {
            handler.removeCallbacks(this)
        }
    }

    override fun onBack() {
        activity?.onBackPressed()
    }

    override fun onRetry() {
        conversationViewModel.retry()
    }

    /**
     * Locks the send bar and shows the loading frame until fileObserver or errorObserver hides it.
     */
    override fun onMediaClick(ssid: String) {
        (componentBinding.bottombarConversationSendMessage as BottomBarSendMessageComponent).binding.apply {
            (progressbasSendingMessage as ProgressBar).visibility = View.VISIBLE
            (imageSendMessage as ImageView).visibility = View.INVISIBLE
            (editTextComponent as TextInputEditText).isEnabled = false
        }
        (componentBinding.frameLoading as FrameLayout).visibility = View.VISIBLE
        conversationViewModel.apply {
            fileToDownload = ssid
            // Marks the pending action as a file download, so a connection opened by sendPending
            // can fetch fileToDownload; when already connected the download is asked for directly.
            typeConnect.set(ChatViewModel.TypeConnect.GET_FILE)
            when (chatManager.state()) {
                ConnectionState.DISCONNECT -> {
                    viewModelScope.launch { sendPending() }
                }
                else -> {
                    chatManager.downloadMedia(ssid)
                }
            }
        }
    }

    /**
     * Passes the page number and url straight to loadMessages for this conversation.
     */
    override fun loadPage(page: Int, url: String?) {
        conversationViewModel.loadMessages(
            idConversation = args.conversation.idConversation,
            initPage = page,
            urlPage = url
        )
    }

    companion object {
        const val ARG_INDEX: Int = 0
    }
}
