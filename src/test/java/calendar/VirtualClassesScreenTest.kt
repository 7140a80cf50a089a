/*
 * Drives the virtual-classes screens inside MainActivity. It navigates the main host to the graph
 * and opens the first category's free video, then checks that its button launches a view of the
 * video's url. It comes back and opens the premium video, which for a member without premium
 * returns the host to the list. Each step waits or settles because the view model's loads and the
 * navigation run asynchronously.
 */
package calendar

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.Zaltalin.TgApp.MainActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.Video
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTest

class VirtualClassesScreenTest : AppTest() {
    @Test
    fun aFreeClassOpensItsUrlAndAPremiumOneClosesForAMemberWithoutPremium() {
        CalendarScreens.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(R.id.virtual_classes_graph)
        settle()
        val list = host.childFragmentManager.primaryNavigationFragment as DalvoTixFragment
        waitUntil { list.adapter != null }
        // Yoga and Cycling
        assertEquals(2, list.adapter!!.itemCount)
        // The test expects index 0 of the first category to be free and index 1 to be premium.
        val free = list.viewModel.categories.value!![0].videos[0]
        list.onItemClick(free)
        settle()
        val details = host.childFragmentManager.primaryNavigationFragment as DalvoTixDetailsFragment
        details.view!!.findViewById<android.view.View>(R.id.btn_open_virtual_class)!!.performClick()
        // nextStartedActivity takes the launched intent off the shadow's queue, so it holds the
        // open-class intent.
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://videos.example.com/yoga/morning", started.dataString)
        activity.onBackPressed()
        settle()
        val premium: Video = list.viewModel.categories.value!![0].videos[1]
        list.onItemClick(premium)
        settle()
        // The premium pick must end back on dalvotix_fragment instead of the details.
        waitUntil { host.navController.currentDestination?.id == R.id.dalvotix_fragment }
    }
}
