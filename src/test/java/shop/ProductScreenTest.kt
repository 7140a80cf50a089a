/*
 * Opens ShopProductActivity for product 23 with only an access token stored and waits until the
 * related-products list is bound. It then checks the detail name and price, and checks that the
 * buy button starts WebViewActivity with the checkout link in the URL_CUSTOM extra.
 */
package shop

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.activities.WebViewActivity
import com.zalnerix.shop.ui.activities.ShopProductActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import testing.AppTest

class ProductScreenTest : AppTest() {
    @Test
    fun aProductShowsItsDetailAndRelatedOnesAndBuysOnTheWeb() {
        val app = RuntimeEnvironment.getApplication()
        LoginPreferences(app).setAccessToken("token-laura")
        val intent = Intent(app, ShopProductActivity::class.java).putExtra("idProduct", 23)
        val activity = Robolectric.buildActivity(ShopProductActivity::class.java, intent).setup().get()
        // A lambda, so every poll looks the RecyclerView up again; the null-safe calls in the wait
        // allow it or its adapter to be missing at first.
        val list = { activity.findViewById<RecyclerView>(R.id.rv_shop_products) }

        // The product, then its three related T-shirts two to a row.
        waitUntil { list()?.adapter?.itemCount == 3 }
        settle()
        assertEquals("Club T-shirt", activity.findViewById<TextView>(R.id.tv_shop_product_detail_name)!!.text.toString())
        // The price is shown with two decimals followed by the euro sign.
        assertEquals("12.00€", activity.findViewById<TextView>(R.id.tv_shop_product_detail_price)!!.text.toString())

        activity.findViewById<TextView>(R.id.btn_shop_buy_from_web)!!.performClick()
        // Peeking leaves the started intent queued, so nextStartedActivity can still take it on
        // the next line.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // product=23 is the id put in the intent, and member=1001 is the member id tied to this
        // token.
        assertEquals("https://shop.example.com/checkout?product=23&member=1001", web.getStringExtra("URL_CUSTOM"))
    }
}
