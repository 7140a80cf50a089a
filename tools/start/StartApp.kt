import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, in its host Robolectric, against the stand-in server (README):
 *   mvn -q test -Dtest=StartApp [-Dsteps=steps.txt] [-Dshot=target/start.png]
 * It launches the manifest's launcher activity, prints the visible texts and saves a PNG, then
 * follows the steps file, one per line: tap <id-name or text>, type <id-name> <text>, back,
 * shot <file>. The texts are printed again after each step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    private val activities = ArrayDeque<ActivityController<out Activity>>()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun start() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher.component!!.className, launcher)
        settle()
        show("start")
        shot(File(System.getProperty("shot") ?: "target/start.png"))
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        for (line in steps.map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (verb) {
                "tap" -> tap(rest)
                "type" -> rest.split(" ", limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> (current() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "shot" -> shot(File(rest))
                else -> throw IllegalArgumentException("unknown step: $line")
            }
            settle()
            show(line)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(className: String, intent: android.content.Intent) {
        val type = Class.forName(className) as Class<Activity>
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    private fun current(): Activity = activities.last().get()

    /** Runs the main looper until the app's requests are answered, and follows started or finished activities. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        var quiet = 0
        val end = System.currentTimeMillis() + 15_000
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) {
                open(next.component!!.className, next)
                quiet = 0
            } else if (activities.size > 1 && current().isFinishing) {
                activities.removeLast().pause().stop().destroy()
                quiet = 0
            } else quiet++
            Thread.sleep(30)
        }
    }

    /** The current activity's windows on screen, bottom first: the activity and its dialogs. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val all = (field.get(instance) as List<View>).filter { it.isShown && activityOf(it.context) === current() }
        return all.ifEmpty { listOf(current().window.decorView) }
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

    private fun show(title: String) {
        println("== $title (${current().javaClass.simpleName})")
        for (window in windows()) {
            views(window).filter { it.isShown }.forEach { v ->
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: (v as? EditText)?.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" }
                if (text != null) println("  " + text.replace('\n', ' '))
            }
        }
    }

    private fun find(target: String): View {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        val candidates = windows().reversed().flatMap { views(it).filter(View::isShown).toList() }
        return candidates.firstOrNull { id != 0 && it.id == id }
            ?: candidates.firstOrNull { (it as? TextView)?.text?.toString().equals(target, ignoreCase = true) }
            ?: throw IllegalArgumentException("nothing on screen is called '$target'")
    }

    private fun tap(target: String) {
        var view: View? = find(target)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: find(target)).performClick()
    }

    private fun type(target: String, text: String) {
        (find(target) as EditText).setText(text)
    }

    private fun shot(file: File) {
        val windows = windows()
        val decor = windows.first()
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (window in windows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot: $file)")
    }
}
