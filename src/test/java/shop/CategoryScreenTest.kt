/*
 * Drives the category shop screen end to end. It opens CategoriesShopActivity with a Fitness
 * category tree in the intent and takes the CategoriesShopFragment out of the nav host. It then
 * reads the paging adapter's snapshot while it scrolls, sorts, searches, filters and resets. Each
 * step acts on the header view at list position 0 and waits until the row count or the first
 * product matches what the server returns. The header lambda scrolls to the top and idles the main
 * looper first, because a view holder exists only for rows that are bound and laid out.
 */
package shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shop.category.HeaderShopViewHolder
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.ui.activities.CategoriesShopActivity
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import testing.AppTest

class CategoryScreenTest : AppTest() {
    @Test
    fun aCategoryPagesItsProductsAndSortsSearchesAndFiltersThem() {
        val app = RuntimeEnvironment.getApplication()
        LoginPreferences(app).setAccessToken("token-laura")
        // The tree puts Fitness (3) over Equipment (31, with children 311 and 312) and Clothing
        // (32). Nutrition (8) is passed as a second top category beside it.
        val equipment = ShopCategoryItemDto(31, "Equipment", listOf(ShopCategoryItemDto(311, "Weights"), ShopCategoryItemDto(312, "Mats")))
        val fitness = ShopCategoryItemDto(3, "Fitness", listOf(equipment, ShopCategoryItemDto(32, "Clothing")))
        val intent = Intent(app, CategoriesShopActivity::class.java)
            .putExtra("categorySelected", fitness)
            .putExtra("categories", ShopCategoriesDto(listOf(fitness, ShopCategoryItemDto(8, "Nutrition"))))
        val activity = Robolectric.buildActivity(CategoriesShopActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as CategoriesShopFragment
        val list = fragment.binding.rvShopProducts
        // Each snapshot item is one row holding a pair of products, left then right. The header is
        // not among the items, since rows().first() is compared as a product.
        val rows = { fragment.adapter!!.snapshot().items }
        val header = {
            list.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idle()
            (list.findViewHolderForAdapterPosition(0) as HeaderShopViewHolder).binding
        }

        // 26 products, two to a row after the head, cheapest first: 24 a page.
        waitUntil { rows().size == 12 }
        assertEquals("Dumbbell 1 kg", rows().first().first.name)
        // Scrolling to row 12 makes the list load its next page. 26 products pair into 13 rows: 12
        // rows from the first 24 products and 1 row from the 2 left over.
        list.scrollToPosition(12)
        waitUntil { rows().size == 13 }
        // Advances the main looper one second before the loading overlay is checked, so any
        // delayed hide has run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, fragment.binding.frameLoading.visibility)

        header().sortForButton.performClick()
        settle()
        // The sort dialog is taken as the last fragment in the fragment's child manager.
        val sort = fragment.childFragmentManager.fragments.last() as DialogFragment
        sort.requireView().findViewById<TextView>(R.id.rb_shop_sort_price_descending)!!.performClick()
        // With price descending, the dearest product, Running shoes, comes first.
        waitUntil { rows().firstOrNull()?.first?.name == "Running shoes" }

        // The search gets the longer 5-second wait. Two rows means three or four products match
        // "yoga".
        header().searchComponent.findViewById<EditText>(R.id.et_search)!!.setText("yoga")
        waitUntil(5_000) { rows().size == 2 }
        assertEquals("Yoga mat blue", rows().first().first.name)

        // An empty search returns to the category list, still in the price-descending order chosen
        // before.
        header().searchComponent.findViewById<EditText>(R.id.et_search)!!.setText("")
        waitUntil { rows().size >= 12 && rows().first().first.name == "Running shoes" }
        // the sort button is back over the list
        assertEquals(View.VISIBLE, header().sortForButton.visibility)
        // Opens the filter dialog from the filter card in the header.
        header().filterByOption.cardView.performClick()
        settle()
        val filter = fragment.childFragmentManager.fragments.last() as DialogFragment
        val categories = filter.requireView().findViewById<RecyclerView>(R.id.rv_shop_filter_categories)!!
        // Position 0 is Equipment, the first child of Fitness. Its 19 products pair into 10 rows,
        // the last holding one product.
        categories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.cb_shop_category_filter)!!.performClick()
        // Applying closes the choice and reloads the list with only that category.
        filter.requireView().findViewById<TextView>(R.id.btn_shop_filter_apply)!!.performClick()
        // Equipment: ten weights, eight mats and bands, and the roller.
        waitUntil { rows().size == 10 }
        // Clothing instead, from the filters shown: seven products
        header().filterByLabel.performClick()
        settle()
        val again = fragment.childFragmentManager.fragments.last() as DialogFragment
        // Position 1 is Clothing, chosen from the dialog reopened from the filter label. Its seven
        // products pair into four rows.
        again.requireView().findViewById<RecyclerView>(R.id.rv_shop_filter_categories)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.cb_shop_category_filter)!!.performClick()
        again.requireView().findViewById<TextView>(R.id.btn_shop_filter_apply)!!.performClick()
        waitUntil { rows().size == 4 }

        // Reset: the search, the filter and the category go, and the whole shop shows.
        header().searchComponent.findViewById<EditText>(R.id.et_search)!!.setText("band")
        // Two rows means three or four products match "band".
        waitUntil(5_000) { rows().size == 2 }
        // the rows shown are the new list's: the second is the heavy bands', none is left from the filter's
        list.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        // Its left product must come from the band search, which shows the rows were rebound to
        // the new list.
        assertEquals("Resistance band heavy", list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_shop_product_name)!!.text)
        header().resetButton.performClick()
        // Waits for a full first page again and for the results summary to be hidden.
        waitUntil { rows().size >= 12 && header().resultsLayout.visibility == View.GONE }
        // After a reset the fragment's selected category carries no filters.
        assertEquals(null, fragment.categorySelected.filters)
        assertEquals(View.GONE, header().filtersSelectedLayout.visibility)
    }
}
