/*
 * Shows a notification history in one RecyclerView: a fixed header row, one row per dataList
 * entry, then a fixed footer row. Adapter position p maps to dataList[p - 1]. Each String entry
 * becomes a date row, formatted in the time zone's IANA id, and each other entry is treated as a
 * PushNotification shown with a read or unread icon. onCreateViewHolder inflates a layout for each
 * view type and assembles its binding by looking up each required child, throwing if one is
 * absent. Header, footer and notification clicks all go to delegate.onClickDelegate, and the
 * footer's look follows the mutable state field.
 */
package notificationhistory

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.notifications.PushNotification
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import bindings.ItemAddNewConversationBinding
import app.databinding.AddNewElementBinding
import app.databinding.OptionItemBinding
import app.databinding.PanelBinding
import app.databinding.ProductsShopRowBinding
import utils.DateFormatter

/**
 * dataList is read on every bind and in getItemCount, so callers that change it must notify the
 * adapter before the next layout pass.
 */
internal class NotificationHistoryAdapter(
    @JvmField val delegate: NotificationHistoryDelegate,
    private val dataList: ArrayList<Any>,
    private val timeZoneData: TimeZoneData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only when binding the footer; assigning it does not notify the adapter, so the footer
     * shows the new value only after it is rebound.
     */
    var state = ShowMoreState.SHOW_MORE

    // Position 0 is the header and the last position the footer; the items in between are dates or notifications
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                HEADER_VIEW
            }
            // With an empty dataList itemCount is 2, so position 1 is the footer; with 3 entries
            // itemCount is 5, position 4 is the footer and positions 1 to 3 read dataList[0] to
            // dataList[2].
            itemCount - 1 -> {
                FOOTER_VIEW
            }
            else -> {
                // Only the String check is made here; anything else becomes NOTIFICATION_VIEW and
                // is cast to PushNotification when bound, which throws for any other type.
                if (dataList[position - 1] is String) {
                    DATE_NOTIFICATION_VIEW
                } else {
                    NOTIFICATION_VIEW
                }
            }
        }
    }

    /**
     * NOTIFICATION_VIEW and any unknown view type fall through to the else branch and get a
     * notification row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATE_NOTIFICATION_VIEW -> {
                // The date row layout is bound through ItemAddNewConversationBinding.bind, which
                // performs its own child lookups.
                DateHeaderViewHolder(
                    ItemAddNewConversationBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_date_notification_history,
                            parent,
                            false
                        )
                    )
                )
            }
            HEADER_VIEW -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.header_notification_history,
                    parent,
                    false
                )
                // missingId always holds the id currently being looked up, so when a lookup
                // returns null the exception thrown below names that exact view.
                var missingId = R.id.header_assistant
                val headerAssistant =
                    ViewBindings.findChildViewById<HeaderAssistant>(view, R.id.header_assistant)
                if (headerAssistant != null) {
                    missingId = R.id.item_header_date_empty
                    val dateEmptyView =
                        ViewBindings.findChildViewById<View>(view, R.id.item_header_date_empty)
                    if (dateEmptyView != null) {
                        // The header embeds a date-row layout, so that child gets the same binding
                        // type that date rows use.
                        val dateEmptyBinding = ItemAddNewConversationBinding.bind(dateEmptyView)
                        missingId = R.id.itemOptionButtonWithText
                        val optionView =
                            ViewBindings.findChildViewById<View>(view, R.id.itemOptionButtonWithText)
                        if (optionView != null) {
                            val optionBinding = OptionItemBinding.bind(optionView)
                            missingId = R.id.ly_notifications_history_empty
                            val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(
                                view,
                                R.id.ly_notifications_history_empty
                            )
                            if (emptyLayout != null) {
                                missingId = R.id.tv_notification_history_title
                                val titleView = ViewBindings.findChildViewById<TextView>(
                                    view,
                                    R.id.tv_notification_history_title
                                )
                                if (titleView != null) {
                                    missingId = R.id.tv_notifications_empty
                                    val emptyTextView = ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.tv_notifications_empty
                                    )
                                    if (emptyTextView != null) {
                                        // Reached only when all six children were found; the root
                                        // cast throws ClassCastException if the header layout's
                                        // root is not a LinearLayout.
                                        return HeaderViewHolder(
                                            PanelBinding(
                                                view as LinearLayout,
                                                headerAssistant,
                                                dateEmptyBinding,
                                                optionBinding,
                                                emptyLayout,
                                                titleView,
                                                emptyTextView,
                                                1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown when any of the nested lookups returned null, naming the resource that
                // was missing.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            FOOTER_VIEW -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.footer_notification_history,
                    parent,
                    false
                )
                // The footer resolves two children the same way, tracking the id being looked up
                // in missingId.
                var missingId = R.id.btn_show_more_notifications
                val showMoreButton = ViewBindings.findChildViewById<FloatingActionButton>(
                    view,
                    R.id.btn_show_more_notifications
                )
                if (showMoreButton != null) {
                    // The root is cast to ConstraintLayout and passed twice to
                    // ProductsShopRowBinding, as the root and as a later field.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.tv_notifications_description_show_more
                    val descriptionView = ViewBindings.findChildViewById<TextView>(
                        view,
                        R.id.tv_notifications_description_show_more
                    )
                    if (descriptionView != null) {
                        return FooterViewHolder(
                            ProductsShopRowBinding(
                                rootLayout,
                                showMoreButton,
                                rootLayout,
                                descriptionView,
                                8
                            )
                        )
                    }
                }
                // Thrown when either footer child is absent, with the name of the missing id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_notification_history,
                    parent,
                    false
                )
                // The notification row needs three children, checked in order: the state icon, the
                // action text and then the title.
                var missingId = R.id.iv_notifications_state
                val stateIcon =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.iv_notifications_state)
                if (stateIcon != null) {
                    missingId = R.id.tv_notifications_action
                    val actionView =
                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_notifications_action)
                    if (actionView != null) {
                        missingId = R.id.tv_notifications_title
                        val titleView =
                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_notifications_title)
                        if (titleView != null) {
                            // The root must be a ConstraintLayout or the cast throws.
                            return NotificationViewHolder(
                                AddNewElementBinding(
                                    view as ConstraintLayout,
                                    stateIcon,
                                    actionView,
                                    titleView,
                                    8
                                )
                            )
                        }
                    }
                }
                // Thrown when any of the three notification row children is missing.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type; every data row reads
     * dataList[position - 1] because the header takes position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.apply {
                    (view1 as HeaderAssistant).headerAssistantBinding.btnBack.setOnClickListener {
                        delegate.onClickDelegate.onBackClick()
                    }
                    // isEmpty comes from the delegate fixed at construction, not from dataList,
                    // and this code only ever makes view2 visible, never hides it.
                    if (delegate.isEmpty) {
                        view2.visibility = View.VISIBLE
                    }
                    val optionCard = (data2 as OptionItemBinding).cardView as View
                    // The !! throws NullPointerException if the option card has no tv_name_option
                    // child; the same holds for iv_icon_option below.
                    optionCard.findViewById<TextView>(R.id.tv_name_option)!!.text =
                        holder.itemView.context.getString(R.string.txt_mark_all_as_read)
                    val optionIcon = optionCard.findViewById<ImageView>(R.id.iv_icon_option)!!
                    optionIcon.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(optionIcon.context, R.color.corporate_color)
                        )
                    optionIcon.setImageDrawable(
                        ContextCompat.getDrawable(optionIcon.context, R.drawable.ic_check_cicle_line)
                    )
                    // Tapping the whole option card, not just the icon, triggers onMarkAllAsRead.
                    optionCard.setOnClickListener {
                        delegate.onClickDelegate.onMarkAllAsRead()
                    }
                }
            }
            is DateHeaderViewHolder -> {
                // Position 1 reads dataList[0], for example; the cast assumes getItemViewType
                // chose a date row for this position.
                val date = dataList[position - 1] as String
                // DateFormatter.format receives the raw date string together with the IANA zone id
                // from timeZoneData.
                holder.binding.tvDate.text = DateFormatter.format(date, timeZoneData.zoneIana)
            }
            is FooterViewHolder -> {
                // state is read once so that the whole bind uses a single value even if the field
                // changes later.
                val state = state
                val delegate = delegate
                // With no data the footer is hidden, whatever the state; the other branch makes it
                // visible again.
                if (dataList.isEmpty()) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.binding.apply {
                        // Every branch sets the label, tint, icon, listener and enabled flag, so a
                        // rebind fully replaces the previous state's look.
                        when (state) {
                            // Only this state leaves the button enabled with a listener that calls
                            // onShowMoreClick.
                            ShowMoreState.SHOW_MORE -> {
                                tertiary.text =
                                    holder.itemView.context.getString(R.string.txt_show_more)
                                primary.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(primary.context, R.color.corporate_color)
                                )
                                primary.setImageDrawable(
                                    ContextCompat.getDrawable(primary.context, R.drawable.ic_add)
                                )
                                primary.setOnClickListener {
                                    delegate.onClickDelegate.onShowMoreClick()
                                }
                                primary.isEnabled = true
                            }
                            ShowMoreState.LOADING -> {
                                tertiary.text =
                                    holder.itemView.context.getString(R.string.txt_loading)
                                primary.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(primary.context, R.color.gray_progress_disable)
                                )
                                primary.setImageDrawable(
                                    ContextCompat.getDrawable(primary.context, R.drawable.ic_loading_arrows)
                                )
                                // The listener is removed and the button disabled, so a tap while
                                // loading cannot start another request.
                                primary.setOnClickListener(null)
                                primary.isEnabled = false
                            }
                            // This state uses the same ic_add icon as SHOW_MORE, but tinted light
                            // grey and with the button disabled.
                            ShowMoreState.NOT_SHOW_MORE -> {
                                tertiary.text = holder.itemView.context.getString(
                                    R.string.txt_nothing_more_to_show
                                )
                                primary.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(primary.context, R.color.lightGrayButton)
                                )
                                primary.setImageDrawable(
                                    ContextCompat.getDrawable(primary.context, R.drawable.ic_add)
                                )
                                primary.setOnClickListener(null)
                                primary.isEnabled = false
                            }
                        }
                    }
                }
            }
            else -> {
                // The cast throws ClassCastException if the entry at position - 1 is not a
                // PushNotification.
                val item = dataList[position - 1] as PushNotification
                holder as NotificationViewHolder
                holder.binding.apply {
                    tvNotificationsTitle.text = item.message
                    // Both branches set the drawable, so a recycled row never keeps the icon from
                    // its previous item; read items get a green check and unread ones a badge
                    // circle.
                    if (item.isRead) {
                        ivNotificationsState.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_check_circle_green
                            )
                        )
                    } else {
                        ivNotificationsState.setImageDrawable(
                            ContextCompat.getDrawable(holder.itemView.context, R.drawable.circle_badge)
                        )
                    }
                }
                // The lambda captures the item read at bind time, so a tap reports the
                // notification this row was last bound to.
                holder.itemView.setOnClickListener {
                    delegate.onClickDelegate.onNotificationClick(item)
                }

            }
        }
    }

    /**
     * Two extra rows hold the header and footer, so an empty dataList still shows both.
     */
    override fun getItemCount() = dataList.size + 2

    companion object {
        /**
         * These constants are the values getItemViewType returns and onCreateViewHolder switches
         * on; each must stay distinct.
         */
        const val HEADER_VIEW = 1
        const val DATE_NOTIFICATION_VIEW = 2
        const val NOTIFICATION_VIEW = 3
        const val FOOTER_VIEW = 4
    }
}
