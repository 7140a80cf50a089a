/*
 * Starts MainActivity, switches the bottom navigation to the shop tab and checks the catalogue:
 * five category rows, seven highlights and five recommended products. It then opens the header's
 * notifications and comes back, to check that the category rows are not added a second time.
 * Finally it taps a row and checks which category the started CategoriesShopActivity receives.
 */
package shop

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import testing.AppTest

class ShopHomeScreenTest : AppTest() {
    @Test
    fun theShopTabShowsTheCatalogueAndACategoryRowOpensIt() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // A tab that can't be made here is left blank.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        val activity = controller.setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.nav_shop

        // A lambda, so each check finds the container on screen now, including after navigating
        // back.
        val rows = { activity.findViewById<LinearLayout>(R.id.content_shop_categories) }
        waitUntil { rows()?.childCount == 5 }
        settle()
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.rv_shop_highlights)!!.adapter!!.itemCount)
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_shop_recomended)!!.adapter!!.itemCount)
        // back from the header's notifications, the categories are listed once
        activity.findViewById<android.view.View>(R.id.right_icon)!!.performClick()
        settle()
        // Goes back from the notifications screen to the shop tab.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Still five and not ten, so the rows are not appended again when the screen comes back.
        assertEquals(5, rows()!!.childCount)

        // Child 1 is the second category in the server's order 3, 8, 48, 131, 132, which is
        // Nutrition (8).
        rows()!!.getChildAt(1).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so a second call would not
        // return it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CategoriesShopActivity::class.java.name, started.component!!.className)
        assertEquals("Nutrition", started.getParcelableExtra<ShopCategoryItemDto>("categorySelected")!!.name)
    }
}
