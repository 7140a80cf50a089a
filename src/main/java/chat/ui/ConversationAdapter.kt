/*
 * Shows a chat conversation in a RecyclerView, kept sorted by each message's order value. Messages
 * whose idAuthor matches currentUser.first get view type 1 and one holder; all other messages get
 * view type 0 and the other holder. Binding fills in the text or the first media file name, shows
 * the avatar only on the last message of a same-author run, and adds a date label when the author
 * changes or at least 10 minutes have passed. nextPage and token come from the initial
 * conversation and from each updateItems call, and binding position 15 asks the listener for that
 * page once. updateItems merges and re-sorts the list, then redraws every row.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.MultiClickListener
import app.ui.clicks.ActionClickListener
import app.ui.clicks.TimeZoneDropdownViewHolder
import app.ui.clicks.TimeZoneListViewHolder
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import app.databinding.CenterOptionBinding as ItemInputMessageBinding
import bindings.ItemTimeZoneDropdownBinding as ItemOutputMessageBinding
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.Message
import extensions.formatDateLabel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import utils.DateFormatter
import java.util.concurrent.atomic.AtomicInteger

/**
 * initMessages seeds both the list and the paging state. currentUser.first is the id compared with
 * idAuthor, and currentUser.second is the avatar URL. timeZone and listener are handed to every
 * view holder when it is created.
 */
class ConversationAdapter(
    initMessages: Conversation,
    private var listener: ChatListener,
    private val currentUser: Pair<String, String?>,
    private var timeZone: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls onMediaClick itself; it only passes the listener to each view holder
     * it creates.
     */
    interface MediaListener {
        fun onMediaClick(url: String)
    }


    /**
     * The adapter calls loadPage with the stored nextPage and token.
     */
    interface ChatListener : MediaListener {
        fun loadPage(page: Int, token: String?)
    }

    /**
     * Sorts ascending by order, so the lowest order value ends up at position 0.
     */
    class OrderComparator<T> : Comparator<Message> {
        override fun compare(o1: Message, o2: Message): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    /**
     * A null nextPage or a null token stops any further loadPage call.
     */
    private var nextPage: Int? = initMessages.nextPage
    private var token: String? = initMessages.token
    /**
     * sortedWith returns a new list, so later inserts and sorts never touch initMessages.messages.
     */
    private val messages = arrayListOf<Message>().apply {
        addAll(initMessages.messages.sortedWith(OrderComparator<Message>()))
    }

    /**
     * -1 means no page has been requested yet. The value is only read and set here, with no
     * compare-and-set.
     */
    private val lastRequestedPage = AtomicInteger(-1)

    override fun getItemViewType(position: Int): Int {
        return if (messages[position].idAuthor == currentUser.first) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        when (holder) {
            is TimeZoneListViewHolder -> {
                val showDate = shouldShowDate(position)
                // Shows the avatar on the last row or when the next message has a different
                // author. For example, with authors A, A, B, positions 1 and 2 show it and
                // position 0 does not.
                val showAvatar =
                    position + 1 >= messages.size || messages[position].idAuthor != messages[position + 1].idAuthor

                when {
                    message.media.isNotEmpty() -> {

                        holder.binding.tvInputMessageMessage.setCompoundDrawables(
                            ContextCompat.getDrawable(
                                holder.binding.tvInputMessageMessage.context,
                                R.drawable.ic_search_file
                            ), null, null, null
                        )
                        holder.binding.tvInputMessageMessage.text =
                            try {
                                message.media.first().fileName
                            } catch (e: NoSuchElementException) {
                                ""
                            }
                        holder.binding.btnInputMessageOpenFile.visibility = View.VISIBLE
                        holder.binding.btnInputMessageOpenFile.setOnClickListener(
                            MultiClickListener(holder, message, 1)
                        )
                    }
                    else -> {
                        // Holders are recycled, so the text, icon, button and click handler are
                        // all reset here. Without this, a text row could keep a previous row's
                        // file icon and open-file action.
                        holder.binding.btnInputMessageOpenFile.visibility = View.GONE
                        holder.binding.tvInputMessageMessage.text = message.message
                        holder.binding.tvInputMessageMessage.setCompoundDrawables(null, null, null, null)
                        holder.binding.btnInputMessageOpenFile.setOnClickListener(null)
                    }
                }

                holder.binding.ivInputMessageAvatar.apply {
                    // The avatar is hidden on rows inside a run and when there is no avatar URL.
                    // INVISIBLE keeps its space in the layout.
                    val left = !showAvatar || currentUser.second == null

                    if (left) {
                        visibility = View.INVISIBLE
                    } else {
                        // Loads the current user's avatar URL and caches it on disk with
                        // DiskCacheStrategy.ALL.
                        Glide.with(this)
                            .load(currentUser.second)
                            .thumbnail(
                                Glide.with(this)
                                    .load(null as String?)
                            )
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(this)
                        visibility = View.VISIBLE
                    }
                }

                holder.binding.tvInputMessageDate.apply {
                    if (showDate) {
                        // The label is formatted from a string resource template in the IANA zone
                        // that the holder was created with.
                        text = message.date.formatDateLabel(
                            holder.itemView.context.getString(R.string.txt_date_with_text),
                            holder.timeZone.zoneIana
                        )
                        visibility = View.VISIBLE
                    } else {
                        // The label is cleared and set to GONE so a recycled row does not keep an
                        // old date.
                        text = ""
                        visibility = View.GONE
                    }
                }
            }
            is TimeZoneDropdownViewHolder -> {
                // This view type has no avatar, only the content and the date label.
                val showDate = shouldShowDate(position)
                when {
                    message.media.isNotEmpty() -> {

                        holder.binding.tvOutputMessageMessage.setCompoundDrawables(
                            ContextCompat.getDrawable(
                                holder.binding.tvOutputMessageMessage.context,
                                R.drawable.ic_search_file
                            ), null, null, null
                        )
                        holder.binding.tvOutputMessageMessage.text =
                            try {
                                message.media.first().fileName
                            } catch (e: NoSuchElementException) {
                                ""
                            }
                        holder.binding.btnOutputMessageOpenFile.visibility = View.VISIBLE
                        holder.binding.btnOutputMessageOpenFile.setOnClickListener(
                            ActionClickListener(
                                holder,
                                message,
                                0
                            )
                        )
                    }
                    else -> {
                        holder.binding.btnOutputMessageOpenFile.visibility = View.GONE
                        holder.binding.tvOutputMessageMessage.text = message.message
                        holder.binding.tvOutputMessageMessage.setCompoundDrawables(null, null, null, null)
                        // Clears the click handler so a recycled row cannot still open a previous
                        // message's file.
                        holder.binding.btnOutputMessageOpenFile.setOnClickListener(null)
                    }
                }

                holder.binding.tvOutputMessageDate.apply {
                    if (showDate) {
                        text = message.date.formatDateLabel(
                            holder.itemView.context.getString(R.string.txt_date_with_text),
                            holder.timeZone.zoneIana
                        )
                        visibility = View.VISIBLE
                    } else {
                        text = ""
                        visibility = View.GONE
                    }
                }
            }
        }

        // Ask once for the next page when the item at position 15 is bound
        if (position == 15) {
            // The fields are copied into locals so the null checks below apply to stable values.
            val page = nextPage
            val seek = token
            // For example, with nextPage 2 the first bind at position 15 records 2 and requests
            // it. Binding position 15 again does nothing until updateItems stores a different
            // page. This only fires when the list has at least 16 items.
            if (page != null && seek != null && page != lastRequestedPage.get()) {
                lastRequestedPage.set(page)
                listener.loadPage(page, seek)
            }
        }

    }

    /**
     * View type 1 (current user) maps to TimeZoneListViewHolder; any other type maps to
     * TimeZoneDropdownViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            TimeZoneListViewHolder(
                ItemInputMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                timeZone,
                listener
            )
        } else {
            TimeZoneDropdownViewHolder(
                ItemOutputMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                timeZone,
                listener
            )
        }

    /**
     * The first row and any author change always show the date. For the same author, the gap in
     * whole minutes, truncated, must reach the threshold. For example, 10:00:00 then 10:09:59
     * gives 599000 ms, which is 599 s and then 9 min, so no date. 10:10:00 gives 10 min, so the
     * date shows. A negative gap, where the later row has the earlier date, also shows no date.
     */
    private fun shouldShowDate(position: Int): Boolean {
        val threshold = 10
        return if (position != 0) {
            if (messages[position].idAuthor == messages[position - 1].idAuthor) {
                val date1 = DateFormatter.parse(messages[position].date, "yyyy-MM-dd'T'HH:mm:ss")
                val date2 = DateFormatter.parse(messages[position - 1].date, "yyyy-MM-dd'T'HH:mm:ss")
                ((date1.time - date2.time) / 1000 / 60) >= threshold
            } else if (messages[position].idAuthor != messages[position - 1].idAuthor) {
                true
            } else {
                false
            }
        } else {
            true
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The stable id is the message's index field, not its position in the list.
     */
    override fun getItemId(position: Int): Long = messages[position].index

    /**
     * Only the adapter's loadPage calls use the new listener. Holders already created keep the
     * listener they received in their constructor.
     */
    fun setChatListener(listener: ChatListener) {
        this.listener = listener
    }

    /**
     * Adds an older page or newly arrived messages, keeping the list in order; the page tells
     * where the next older page starts.
     */
    fun updateItems(page: Conversation) {
        // Incoming messages are dropped when their idMessage is already shown. This includes null:
        // once any shown message has a null id, every new null-id message is skipped.
        val shown = messages.map { it.idMessage }.toSet()
        messages.addAll(page.messages.filter { it.idMessage !in shown })
        // A page may hold older or newer messages, so the whole list is re-sorted rather than
        // appended.
        messages.sortWith(OrderComparator<Message>())
        // Stored as received, even when null, and a null value stops further page requests.
        nextPage = page.nextPage
        token = page.token
        notifyDataSetChanged()
    }

    /** Shows again the message whose media could not be fetched, so it can be tried again. */
    fun updateError(idMessage: String?) {
        // A null idMessage never matches. When no message matches, indexOfFirst gives -1 and no
        // row is refreshed.
        val position = messages.indexOfFirst { it.idMessage != null && it.idMessage == idMessage }
        if (position >= 0) notifyItemChanged(position)
    }
}
