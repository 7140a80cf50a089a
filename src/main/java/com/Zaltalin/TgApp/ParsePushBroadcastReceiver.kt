/*
 * Turns Parse push intents into app broadcasts and system notifications. onReceive parses the JSON
 * under parseDataKey with Gson and branches on data.type: types 1 and 7 announce a pending
 * notification and post a general notification that opens MainActivity with the push extras. Type
 * 2 forwards the message to in-app listeners and, unless the chat preferences hold it back, posts
 * a notification that opens the conversation screen. Both posting paths share createPendingIntent
 * and createNotificationBuilder, and ChatLocalPreferences is fetched from Koin only on the chat
 * path.
 */
package com.Zaltalin.TgApp

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.notifications.ParseNotification
import logging.Logger
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import preferences.ChatLocalPreferences

/**
 * Recibe los push de Parse y muestra la notificación general o la de chat según su tipo.
 */
@OptIn(KoinInternalApi::class)
class ParsePushBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved once per receiver instance, on first read. This class is a KoinComponent but not a
     * KoinScopeComponent, so the lookup goes to the root scope of the Koin returned by getKoin.
     */
    val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ChatLocalPreferences>(ChatLocalPreferences::class, null, null)
    }
    val parseDataKey: String = "com.parse.Data"

    val preferences: ChatLocalPreferences get() = preferencesLazy.value as ChatLocalPreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // A missing extra gives null, Gson returns null for it, and the next access to
            // notification.data throws inside the try, so the push is only logged.
            val message = intent.getStringExtra(parseDataKey)

            try {
                val notification = Gson().fromJson(message, ParseNotification::class.java)

                when (notification.data.type) {


                    // Types 1 and 7 are also among those MainActivity turns into renewal state
                    // when the notification is tapped. This broadcast sets no package, so any
                    // receiver registered for the action can get it.
                    1, 7 -> {
                        if (context == null) return
                        context.sendBroadcast(Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").apply {
                            putExtra("THERE_NOTIFICATIONS", true)
                        })
                        val title = context.resources.getString(R.string.app_name)
                        showGeneralNotification(
                            context = context,
                            title = title,
                            message = notification.alert.body,
                            type = notification.data.type,
                            idPush = notification.data.idPush
                        )
                    }

                    // Chat message. The in-app broadcast always goes out first, limited to this
                    // package and carrying the whole ParseNotification and the conversation id, so
                    // open screens can update even when no system notification follows.
                    2 -> {
                        if (context == null) return
                        val pushNotification = Intent("com.Zaltalin.TgApp.NOTIFY_HAS_NEW_MESSAGES").setPackage(context.packageName).apply {
                            putExtra("NEW_MESSAGE", notification)
                            putExtra("ID_NEW_MESSAGE", notification.data.identityOrigin)
                        }
                        context.sendBroadcast(pushNotification)

                        // Con el flag desactivado solo se notifica si está en la pantalla 2
                        // y en una conversación distinta
                        if (!preferences.prefs.getBoolean(preferences.canShowNotificationsKey, true)) {
                            // Pantalla 2 -> Chat
                            if (preferences.prefs.getInt(preferences.screenDisplayedKey, -1) == 2) {
                                val conversationId =
                                    preferences.prefs.getString(preferences.idConversationDisplayedKey, null)
                                // Example: with the flag off, screen 2 shown and conversation "A"
                                // open, a push from origin "A" is dropped and one from "B" is
                                // shown. With the flag off on any other screen nothing is shown.
                                // With the flag on, which is the default when unset, the
                                // notification is always attempted.
                                if (conversationId == notification.data.identityOrigin) return
                            } else {
                                return
                            }
                        }
                        showConversationNotification(
                            context = context,
                            notification = notification
                        )

                    }

                    else -> {}
                }
            } catch (ex: Exception) {
                // Any failure while parsing or dispatching ends here, including Koin not being
                // started, and the push is then dropped.
                Logger.log(ex, null)
            }

        }
    }

    /**
     * Crea un pending intent para la notificación
     */
    fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
        // FLAG_IMMUTABLE is added from Android 12, where a PendingIntent must declare its
        // mutability. FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the new
        // extras.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Each call takes its own request code, so intents that differ only in extras (two
        // conversations) keep their own PendingIntent and extras.
        return PendingIntent.getActivity(context, (1..Int.MAX_VALUE).random(), intent, pendingFlags)
    }

    /**
     * Crea el builder de la notificación para el canal indicado
     */
    fun createNotificationBuilder(context: Context, channelId: String): NotificationCompat.Builder {
        // Sets only what both notification kinds share. Callers add the title, text, style, tap
        // intent and priority on the returned builder.
        with(NotificationCompat.Builder(context, channelId)) {
            setSmallIcon(R.drawable.ic_launcher_notificaciones)
            setLargeIcon(
                BitmapDrawable(
                    context.resources,
                    BitmapFactory.decodeResource(context.resources, R.drawable.ic_small_icon)
                ).bitmap
            )
            // DEFAULT_ALL asks for default sound, vibration and lights. Auto-cancel removes the
            // notification once it is tapped.
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            return this
        }
    }


    /**
     * Permite mostrar una notificación para nuevo mensaje
     */
    fun showConversationNotification(
        context: Context,
        notification: ParseNotification
    ) {
        // Both ids are needed to build the ConversationActive. If either is null, nothing is
        // posted and nothing is logged.
        if (notification.data.identitySender != null && notification.data.identityOrigin != null) {
            val conversation = ConversationActive(
                nameclub = notification.alert.title,
                text = notification.alert.body,
                null,
                false,
                null,
                identityOrigin = notification.data.identityOrigin!!,
                null,
                identitySender = notification.data.identitySender!!,
                -1,
                true
            )
            // The target activity is named by a string, so no compile-time reference to it is
            // needed. The conversation travels under "conversation", with an explicit null
            // "staffcategory".
            val intent = Intent().setClassName(context, "com.zalnerix.chat.ui.activities.ConversationActivity").apply {
                putExtras(bundleOf("conversation" to conversation, "staffcategory" to null))
            }
            val pendingIntent = createPendingIntent(context, intent)
            // From Android 8 the channel's settings, not setPriority, decide how intrusive this
            // is, and a channel with this id must exist for it to show.
            val notificationBuilder = createNotificationBuilder(context, "zalnerix_chat_channel_02").apply {
                setContentTitle(notification.alert.title)
                setContentText(notification.alert.body)
                setStyle(NotificationCompat.BigTextStyle().bigText(notification.alert.body))
                setContentIntent(pendingIntent)
                setPriority(Notification.PRIORITY_MAX)
            }
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.let {
                // A random id from 1 to Int.MAX_VALUE keeps each message as its own notification
                // instead of replacing the last one.
                val id = (1..Int.MAX_VALUE).random()
                it.notify(id, notificationBuilder.build())
            }
        }
    }

    /**
     * Permite mostrar una notificación general
     */
    fun showGeneralNotification(
        context: Context,
        title: String,
        message: String,
        type: Int,
        idPush: Int
    ) {
        // Errors here are only printed and do not reach the Logger used by onReceive.
        try {

            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                // MainActivity.onCreate reads these three extras back. For types 1, 4 and 7 it
                // stores the message and push id as renewal data.
                putExtra("PUSH_TYPE_KEY", type)
                putExtra("PUSH_MESSAGE", message)
                putExtra("PUSH_ID", idPush)
            }

            val pendingIntent = createPendingIntent(context, intent)
            val notificationBuilder = createNotificationBuilder(context, "zalnerix_general_channel_01").apply {
                setContentTitle(title)
                setContentText(message)
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                setContentIntent(pendingIntent)
                setPriority(Notification.PRIORITY_HIGH)
            }
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.let {
                val id = (1..Int.MAX_VALUE).random()
                it.notify(id, notificationBuilder.build())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Uses the global Koin context. Before Koin is started, the first preferences lookup throws
     * here, and onReceive catches it.
     */
    override fun getKoin(): Koin =
        GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
}
