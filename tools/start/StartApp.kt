import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.Zaltalin.TgApp.App
import com.google.android.material.slider.Slider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.WeakHashMap

/**
 * The app's start, in its host Robolectric, against the stand-in server (README):
 *   mvn -q test -Dtest=StartApp [-Dsteps=steps.txt] [-Dshot=target/start.png] [-Dpick.file=photo.png]
 * It launches the manifest's launcher activity, prints the visible texts and saves a PNG, then
 * follows the steps file, one per line (README lists the verbs). After each step the main looper's
 * clock moves on a few seconds, and the texts, toasts and intents that leave the app are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    /** An in-app activity started for a result: its caller and the intent that started it. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    private val permissionsAsked = HashSet<ShadowActivity.PermissionsRequest>()
    private var toastsSeen = 0
    /** The page each web view last loaded, printed once. */
    private val webPages = WeakHashMap<WebView, String>()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun start() {
        StubServer.start()
        // The phone's GPU: the photo cropper asks EGL, which the host lacks, for its largest texture.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        launch()
        settle()
        show("start")
        shot(File(System.getProperty("shot") ?: "target/start.png"))
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        for (line in steps.map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("== $line")
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            var clock = 3_000L
            when (verb) {
                "tap" -> tap(rest)
                "touch" -> rest.split(" ").let { touch(it[0].toFloat(), it[1].toFloat()) }
                "open" -> link(rest)
                "mail" -> mail()
                "type" -> rest.split(" ", limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> back()
                "shot" -> shot(File(rest))
                "wait" -> clock = rest.toLong()
                "scroll" -> scroll(rest)
                "refresh" -> refresh()
                "slide" -> rest.split(" ").let { slide(it[0], it[1].toFloat()) }
                "push" -> push(rest)
                "notification" -> notification(rest)
                "rotate" -> rotate()
                "relaunch" -> relaunch()
                else -> throw IllegalArgumentException("unknown step: $line")
            }
            settle(clock, realTime = verb == "wait")
            show("after: $line")
        }
    }

    private fun launch() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher.component!!.className, launcher)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(className: String, intent: Intent): Activity {
        val type = Class.forName(className) as Class<Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (activities.isNotEmpty()) close(activities.removeLast())
        val below = activities.indexOfLast { it.get().javaClass == type }
        if (below >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (activities.size > below + 1) close(activities.removeLast())
            if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) return activities.last().newIntent(intent).get()
            close(activities.removeLast())
        }
        activities.lastOrNull()?.let { if (at(it, Lifecycle.State.RESUMED)) it.pause() }
        return Robolectric.buildActivity(type, intent).setup().also { next ->
            activities.lastOrNull()?.let { if (at(it, Lifecycle.State.STARTED)) it.stop() }
            activities.addLast(next)
        }.get()
    }

    private fun close(controller: ActivityController<out Activity>) {
        if (at(controller, Lifecycle.State.RESUMED)) controller.pause()
        if (at(controller, Lifecycle.State.STARTED)) controller.stop()
        controller.destroy()
    }

    private fun at(controller: ActivityController<out Activity>, state: Lifecycle.State) =
        (controller.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(state)

    private fun current(): Activity = activities.last().get()

    /**
     * Moves the main looper's clock on by [clock] ms in small steps (and the wall clock too, with
     * [realTime], for the app's own timers), then runs it until the app's
     * requests are answered, while it follows started and finished activities, answers what the
     * phone would (permissions, pictures) and prints toasts and intents that leave the app.
     */
    private fun settle(clock: Long = 3_000, realTime: Boolean = false) {
        var passed = 0L
        var quiet = 0
        val end = System.currentTimeMillis() + 20_000 + if (realTime) clock else clock / 10
        while ((passed < clock || quiet < 10) && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (passed < clock && passed % 500 == 0L && activities.isNotEmpty()) render().recycle()
            if (passed < clock) looper.idleFor(Duration.ofMillis(100)).also { passed += 100 } else looper.idleFor(Duration.ofMillis(20))
            if (follow() || busy()) quiet = 0 else quiet++
            Thread.sleep(if (passed < clock) (if (realTime) 100 else 10) else 30)
        }
    }

    private fun busy(): Boolean = GlobalContext.getOrNull()?.getOrNull<OkHttpClient>()?.dispatcher
        ?.let { it.runningCallsCount() + it.queuedCallsCount() > 0 } ?: false

    /** One look at what the app asked of the phone since the last one; true if anything happened. */
    private fun follow(): Boolean {
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { println("  (toast: ${Shadow.extract<ShadowToast>(it).let { s -> field(s, "text") }})") }
        var happened = toasts.size > toastsSeen
        toastsSeen = toasts.size
        activities.firstOrNull { it.get().isFinishing }?.let { finished ->
            val top = finished === activities.last()
            activities.remove(finished)
            close(finished)
            callers.remove(finished.get())?.let { (caller, intent) ->
                val shadow = shadowOf(finished.get())
                shadowOf(caller).receiveResult(intent, shadow.resultCode, shadow.resultIntent)
            }
            if (top) activities.lastOrNull()?.restart()?.resume()?.topActivityResumed(true)
            return true
        }
        val started = shadowOf(app).nextStartedActivity
        if (started != null) {
            val caller = activities.lastOrNull()?.get()
            val request = caller?.let { shadowOf(it).nextStartedActivityForResult }
            val component = started.component ?: app.packageManager.resolveActivity(started, 0)?.activityInfo
                ?.let { android.content.ComponentName(it.packageName, it.name) }
            if (started.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // the permission's answer comes below, as the system's dialog gives it
            } else if (component?.packageName == app.packageName) {
                val next = open(component.className, started)
                if (caller != null && request != null && request.requestCode >= 0) callers[next] = caller to started
            } else {
                val inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
                println("  (leaves the app: ${inner.action} ${inner.data ?: ""})")
                if (caller != null && request != null && request.requestCode >= 0) answer(caller, started)
            }
            happened = true
        }
        for (web in if (activities.isEmpty()) emptyList() else windows().flatMap { views(it).filterIsInstance<WebView>().toList() }) {
            val url = shadowOf(web).lastLoadedUrl ?: continue
            if (webPages.put(web, url) != url) println("  (web view loads: $url)").also { happened = true }
        }
        for (activity in activities.map { it.get() }) {
            val asked = shadowOf(activity).lastRequestedPermission ?: continue
            if (!permissionsAsked.add(asked)) continue
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            println("  (permission granted: ${asked.requestedPermissions.joinToString()})")
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            happened = true
        }
        return happened
    }

    /** An outside activity started for a result goes along: a picture is the file -Dpick.file names. */
    private fun answer(caller: Activity, intent: Intent) {
        val file = System.getProperty("pick.file")?.takeIf { it.isNotBlank() }?.let(::File)
        val data = Intent()
        val output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        if (file != null && output != null) app.contentResolver.openOutputStream(output)!!.use { it.write(file.readBytes()) }
        else if (file != null) data.data = Uri.fromFile(file.absoluteFile)
        println("  (answered RESULT_OK ${output ?: data.data ?: ""})")
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, data)
    }

    /** The current activity's windows on screen, bottom first: the activity and its dialogs. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val all = (field.get(instance) as List<View>)
            .filter { it.isShown && (it === current().window.decorView || activityOf(it.context) === current()) }
        // the activity's own window lies below its dialogs, even those shown before it became visible
        return all.sortedBy { it !== current().window.decorView }.ifEmpty { listOf(current().window.decorView) }
    }

    private fun activityOf(context: android.content.Context?): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The texts of a Compose screen's nodes, unmerged, in their order. */
    private fun nodes(root: View): List<Pair<SemanticsNode, String>> = (root as? RootForTest)?.semanticsOwner
        ?.getAllSemanticsNodes(mergingEnabled = false)?.mapNotNull { node ->
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text
                ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "))
                ?.takeIf { it.isNotBlank() }?.let { node to it }
        } ?: emptyList()

    /** Where a finger finds a Compose button that shows no text (an icon): its centre on the screenshot, "x y". */
    private fun unnamedButtons(root: View): List<String> = (root as? RootForTest)?.semanticsOwner
        ?.getAllSemanticsNodes(mergingEnabled = true)?.filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null
                && it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }?.map { node ->
            val at = IntArray(2).also(root::getLocationOnScreen)
            node.boundsInRoot.center.let { "${at[0] + it.x.toInt()} ${at[1] + it.y.toInt()}" }
        } ?: emptyList()

    private fun show(title: String) {
        if (activities.isEmpty()) return println("== $title (no activity: the app is closed)")
        println("== $title (${current().javaClass.simpleName})")
        for (window in windows()) {
            views(window).filter { it.isShown }.forEach { v ->
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: (v as? EditText)?.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" }
                if (text != null) println("  " + text.replace('\n', ' '))
                (v as? TextView)?.error?.let { println("  (error: $it)") }
                nodes(v).forEach { println("  " + it.second.replace('\n', ' ')) }
                unnamedButtons(v).forEach { println("  (button with no text at $it)") }
            }
        }
    }

    /** The views of the top window, which alone takes a finger while it is open (a dialog, a popup). */
    private fun onTop(): List<View> = views(windows().last()).filter(View::isShown).toList()

    /** The views on screen with that id-name or text; `name#N` picks the N-th. */
    private fun matches(target: String): List<View> {
        val name = named(target)
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val candidates = onTop()
        return candidates.filter { id != 0 && it.id == id }
            .ifEmpty { candidates.filter { (it as? TextView)?.text?.toString()?.replace('\n', ' ').equals(name, ignoreCase = true) } }
    }

    private fun nth(target: String): Int? = target.substringAfterLast('#', "").toIntOrNull()

    /** The target without its `#N`. */
    private fun named(target: String): String = if (nth(target) != null) target.substringBeforeLast('#') else target

    private fun find(target: String): View {
        val found = matches(target)
        return (nth(target)?.let { found.getOrNull(it - 1) } ?: found.firstOrNull())
            ?: throw IllegalArgumentException("nothing on screen is called '$target'")
    }

    /** What a finger on the view reaches: the deepest clickable view at its centre, else the nearest one above it. */
    private fun pressed(match: View): View? {
        val seen = Rect()
        if (match.getGlobalVisibleRect(seen)) hit(match.rootView, seen.centerX(), seen.centerY())?.let { return it }
        var view: View? = match
        while (view != null && !pressable(view)) view = view.parent as? View
        return view
    }

    private fun hit(view: View, x: Int, y: Int): View? {
        val box = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(box) || !box.contains(x, y)) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map(view::getChildAt).withIndex().sortedWith(compareBy({ -it.value.z }, { -it.index }))
            for (child in children) hit(child.value, x, y)?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable || isRow(it) }
    }

    /** A view that does something when pressed: a listener, its own click (a tab, a check box), or a row of a list. */
    private fun pressable(view: View): Boolean = view.hasOnClickListeners() || isRow(view) ||
        view.isClickable && view.javaClass.getMethod("performClick").declaringClass != View::class.java

    private fun isRow(view: View) = view.parent is AdapterView<*> && view.parent !is AbsSpinner

    private fun tap(target: String) {
        val found = matches(target)
        val chosen = nth(target)?.let { found.getOrNull(it - 1)?.let { v -> v to pressed(v) } }
            ?: found.map { it to pressed(it) }.sortedBy { (v, p) ->
                when {
                    v is EditText || p == null || !pressable(p) -> 2
                    !p.isEnabled -> 1
                    else -> 0
                }
            }.firstOrNull()
        if (chosen == null) return tapNode(target)
        val view = chosen.second ?: chosen.first
        when {
            !view.isEnabled -> println("  (disabled: ${describe(view)})")
            !view.hasOnClickListeners() && isRow(view) -> (view.parent as AdapterView<*>).let {
                val position = it.getPositionForView(view)
                it.performItemClick(view, position, it.getItemIdAtPosition(position))
            }
            else -> view.performClick()
        }
    }

    /** A Compose node with that text, pressed through the nearest node above it that can be clicked. */
    private fun tapNode(target: String) {
        val node = onTop().flatMap { nodes(it) }
            .filter { it.second.replace('\n', ' ').equals(named(target), ignoreCase = true) }.map { it.first }
            .let { found -> nth(target)?.let { found.getOrNull(it - 1) } ?: found.firstOrNull() }
            ?: throw IllegalArgumentException("nothing on screen is called '$target'")
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            ?: println("  (nothing to press at '$target')")
    }

    /** A finger at that point of the screenshot (pixels): pressed and lifted on the top window. */
    private fun touch(x: Float, y: Float) {
        val window = windows().last()
        val at = IntArray(2).also(window::getLocationOnScreen)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * A link opened as the phone opens it: an activity of the app whose manifest filter takes it
     * starts with it; any other link leaves the app for the browser, which loads the page.
     */
    private fun link(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val own = app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }
        if (own != null) {
            open(own.activityInfo.name, intent)
            return
        }
        println("  (leaves the app: ${intent.action} $url)")
        if (!url.startsWith("http")) return
        runCatching {
            val page = URL(url).openConnection() as HttpURLConnection
            val body = (if (page.responseCode < 400) page.inputStream else page.errorStream)?.use { String(it.readBytes()) }
            println("  (browser: ${page.responseCode} ${body.orEmpty().take(300)})")
        }.onFailure { println("  (browser: the page can't be reached: $it)") }
    }

    private fun describe(view: View): String =
        (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.id.takeIf { it != View.NO_ID }?.let { runCatching { app.resources.getResourceEntryName(it) }.getOrNull() }
            ?: view.javaClass.simpleName

    private fun type(target: String, text: String) {
        (find(target) as EditText).setText(text)
    }

    /** The phone's back button: it closes the top dialog or popup first, then goes back in the activity. */
    private fun back() {
        val top = windows().last()
        if (top === current().window.decorView) {
            (current() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current().onBackPressed()
            return
        }
        val now = SystemClock.uptimeMillis()
        top.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        top.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    /** Brings the view into sight: scrolls its scrolling parents, or moves the lists on until it is laid out. */
    private fun scroll(target: String) {
        var direction = 1
        repeat(120) {
            matches(target).firstOrNull()?.let { found ->
                repeat(2) {
                    val view = matches(target).firstOrNull() ?: found
                    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                    settle(300)
                }
                return
            }
            // down (or on, for a row) to the lists' ends first, then back to their starts
            val lists = { onTop().filter { (it is RecyclerView || it is AbsListView)
                && (it.canScrollVertically(direction) || it.canScrollHorizontally(direction)) } }
            if (lists().isEmpty() && direction == 1) direction = -1
            if (lists().isEmpty()) throw IllegalArgumentException("nothing on screen is called '$target'")
            lists().forEach { when {
                it is AbsListView -> it.scrollListBy(direction * it.height / 2)
                it.canScrollVertically(direction) -> it.scrollBy(0, direction * it.height / 2)
                else -> it.scrollBy(direction * it.width / 2, 0)
            } }
            settle(300)
        }
    }

    /** Pulls the screen's SwipeRefreshLayout, as a finger that drags it down. */
    private fun refresh() {
        val layout = windows().flatMap { views(it).toList() }.filterIsInstance<SwipeRefreshLayout>().first(View::isShown)
        layout.isRefreshing = true
        (field(layout, "mListener") as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Drags a slider or seek bar's thumb to the value. */
    private fun slide(target: String, value: Float) {
        val bar = find(target)
        val x = when (bar) {
            is Slider -> bar.trackSidePadding + (value - bar.valueFrom) / (bar.valueTo - bar.valueFrom) * bar.trackWidth
            is SeekBar -> bar.paddingLeft + (value - bar.min) / (bar.max - bar.min) * (bar.width - bar.paddingLeft - bar.paddingRight)
            else -> throw IllegalArgumentException("'$target' is no slider")
        }
        val y = bar.height / 2f
        val down = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to bar.width / 2f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** A push as the device delivers it: to the manifest's push receiver. */
    private fun push(json: String) {
        app.sendBroadcast(Intent("com.parse.push.intent.RECEIVE").setPackage(app.packageName).putExtra("com.parse.Data", json))
    }

    /** Opens the newest notification, or the newest whose text holds [text], as a finger on it in the notification shade. */
    private fun notification(text: String) {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val newest = manager.activeNotifications.withIndex().filter { "${it.value.notification.extras.getCharSequence("android.text")}".contains(text) }
            .maxWithOrNull(compareBy({ it.value.postTime }, { it.index }))?.value
            ?: throw IllegalArgumentException("there is no notification")
        val extras = newest.notification.extras
        println("  (notification: ${extras.getCharSequence("android.title")} | ${extras.getCharSequence("android.text")})")
        if (newest.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(newest.tag, newest.id)
        newest.notification.contentIntent.send()
    }

    /** Turns the phone: the activity on top is recreated from its saved state, as the system does. */
    private fun rotate() {
        val landscape = app.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (landscape) "+port" else "+land")
        activities.last().configurationChange(app.resources.configuration).visible()
    }

    /** Opens the link of the newest mail the stand-in server sent, as a finger on it in the mail app. */
    private fun mail() {
        val newest = StubServer.start().db.getAsJsonArray("mails")?.lastOrNull()?.asJsonObject?.get("text")?.asString
            ?: throw IllegalArgumentException("there is no mail")
        link(Regex("\\S+://\\S+").find(newest)?.value ?: throw IllegalArgumentException("the newest mail has no link"))
    }

    /** Closes the app and starts it again from its launcher, with what it stored, as after a new process. */
    private fun relaunch() {
        while (activities.isNotEmpty()) close(activities.removeLast())
        callers.clear()
        stopKoin()
        (app as App).onCreate()
        launch()
    }

    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            runCatching { return type!!.getDeclaredField(name).apply { isAccessible = true }.get(owner) }
            type = type.superclass
        }
        return null
    }

    /** Draws the windows as the screen shows them; a frame also starts the animations that wait for one. */
    private fun render(): Bitmap {
        val windows = windows()
        val decor = windows.first()
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (window in windows) {
            // the frame's time, which animations read as the phone's screen sets it for each frame
            field(window, "mAttachInfo")?.let { info -> info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, SystemClock.uptimeMillis()) }
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun shot(file: File) {
        val bitmap = render()
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot: $file)")
    }
}
