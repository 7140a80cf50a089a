/*
 * Gives the app's Robolectric tests a StubServer reset to its seed data before each test, and
 * stops the Koin context after each test. UI work is driven by running the main looper. waitUntil
 * polls a condition, and settle waits until the dispatcher of the OkHttpClient that Koin provides
 * has no calls left.
 */
package testing

import android.os.Looper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Robolectric test against the stand-in server, reset to its seed before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
        // Tests write into server.db, so this reset keeps one test's changes out of the next.
        server.reset()
    }

    /** Each test builds a new Application, which starts Koin again. */
    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds, while the app's requests go to the server. */
    protected fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Robolectric's paused main looper runs posted work only when idled, so each poll runs
            // that work before checking the condition.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached in $timeoutMs ms")
    }

    /** Runs the main looper until no request of the app is in flight. */
    protected fun settle() {
        val client = GlobalContext.get().get<OkHttpClient>()
        waitUntil { client.dispatcher.runningCallsCount() == 0 && client.dispatcher.queuedCallsCount() == 0 }
        // A final idle runs whatever the finished calls posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
