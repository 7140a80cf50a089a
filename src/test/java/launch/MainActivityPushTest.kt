package launch

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.Zaltalin.TgApp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest

class MainActivityPushTest : AppTest() {
    private fun open(type: Int): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("PUSH_TYPE_KEY", type)
            .putExtra("PUSH_MESSAGE", "Your plan ends on Friday")
            .putExtra("PUSH_ID", 77)
        // The home's tabs (the center first) join the build with their issues.
        val placeholders = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.get().supportFragmentManager.fragmentFactory = placeholders
        return controller.setup().get()
    }

    @Test
    fun aRenewalPushReachesTheChatViewModel() {
        val viewModel = open(4).viewModel
        assertEquals(true, viewModel.renewalPush.value)
        assertEquals("Your plan ends on Friday", viewModel.messageRenewal.value)
        assertEquals(77, viewModel.idPushRenewal.value)
    }

    @Test
    fun anotherPushTypeIsNotARenewal() {
        val viewModel = open(2).viewModel
        assertNull(viewModel.renewalPush.value)
        assertNull(viewModel.idPushRenewal.value)
    }
}
