package app.dispatch

import analyticsconnector.AnalyticsBridge
import analyticsevents.BlockingEventLogger
import analyticsevents.BreadcrumbEventReceiver
import crashanalytics.CrashAnalyticsListener
import crashanalytics.DeferredAnalyticsProxy
import inject.DeferredValue
import inject.ValueProvider
import originlogger.OriginEventLogger
import persistence.EventDatabase
import persistence.EventQueueStore
import synchronization.SyncGuard
import android.util.Log
import java.util.concurrent.TimeUnit

/**
 * The branches of [EventDispatcher] that re-ran library internals: Crashlytics' analytics
 * connector and DataTransport's event store. They would need those libraries' private classes
 * re-created, so this file stays out of the build (README, "Library copies").
 */
internal class EventDispatcherLibraryCopies(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : SyncGuard.CriticalSection<Any?>,
    EventDatabase.Producer<Any?>,
    DeferredValue.Handler<Any?> {

    /**
     * Registers the crash listener with the analytics bridge under the "clx" origin first and
     * falls back to the "crash" origin only when that returns null. Breadcrumb and event logging
     * are wired up only when one of the two registrations succeeds.
     */
    override fun handle(provider: ValueProvider<Any?>) {
        val proxy = target as DeferredAnalyticsProxy
        val connector = provider.get() as AnalyticsBridge
        val originLogger = OriginEventLogger(connector)
        val listener = CrashAnalyticsListener()
        var handle = connector.registerListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // A null handle from the first registration sends control here. Success under this
            // second origin still counts as registered, so only a warning is logged.
            handle = connector.registerListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // A null handle here means both origins were refused. The proxy then keeps its existing
        // breadcrumb source and logger.
        if (handle != null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null)
            }
            val breadcrumbReceiver = BreadcrumbEventReceiver()
            val unit = TimeUnit.MILLISECONDS
            val blockingLogger = BlockingEventLogger(originLogger)
            // Locking on the proxy makes copying its pending breadcrumb handlers and swapping in
            // the new receiver and logger one atomic step. A handler added to the proxy under the
            // same lock therefore lands either in this copy or after the swap, never in between.
            synchronized(proxy) {
                // Handlers collected on the proxy before the bridge was available are replayed
                // into the new receiver, so none registered earlier are dropped.
                for (handler in proxy.breadcrumbHandlers) {
                    breadcrumbReceiver.registerBreadcrumbHandler(handler)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.originEventReceiver = blockingLogger
                proxy.breadcrumbSource = breadcrumbReceiver
                proxy.analyticsEventLogger = blockingLogger
            }
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }

    override fun execute(): Any? {
        // Returns whatever the cleanup returns, so the guarded section's result is the store's
        // cleanup result.
        return (target as EventQueueStore).cleanUp()
    }
}
