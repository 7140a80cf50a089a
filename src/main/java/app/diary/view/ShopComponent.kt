/*
 * Drives the shop card of the diary and handles taps on its products. onDataChanged stores the
 * binding, shows the product list and the go-to-shop button, hides the loading and empty views,
 * and wires the button to ClickDispatcher 10. onConfirm starts loading products, whose updates
 * reach IndexedObserver 20 on the lifecycle owner. onProductClick navigates to the tapped
 * product's screen.
 */
package app.diary.view

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.click.ClickDispatcher
import app.diary.viewmodel.ShopDiaryViewModel
import app.observer.IndexedObserver
import app.shop.ProductClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentShopBinding
import diary2.DiaryComponent
import navigation2.ActionNavToShopProduct
import androidx.navigation.NavController

class ShopComponent(
	private val lifecycle: LifecycleOwner,
	private val navController: NavController?,
	private val shopDiaryViewModel: ShopDiaryViewModel,
) : DiaryComponent, ProductClickListener {

	lateinit var binding: ComponentShopBinding

	override fun onConfirm() {
		shopDiaryViewModel.productsState.observe(lifecycle, productsObserver)
		shopDiaryViewModel.loadProductsState()
	}

	override fun <T> onDataChanged(data: T) {
		this.binding = data as ComponentShopBinding
		binding.btnShopDiaryGoToShop.root.visibility = View.VISIBLE
		binding.productsList.visibility = View.VISIBLE
		binding.loadingView.visibility = View.GONE
		binding.emptyLayout.card.visibility = View.GONE

		binding.btnShopDiaryGoToShop.itemButtonWithIcon.setOnClickListener(goToShopClickListener)
		binding.btnShopDiaryGoToShop.itemButtonWithIcon.findViewById<TextView>(R.id.tv_text_button_icon)!!.apply {
			text = binding.root.context.getString(R.string.txt_show_more_products)
		}
		binding.btnShopDiaryGoToShop.root.visibility = View.VISIBLE
	}

	private val goToShopClickListener = ClickDispatcher(this, 10)

	private val productsObserver = IndexedObserver(this, 20)

	override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.SHOP

	override fun onProductClick(product: Product) {
		val directions = ActionNavToShopProduct(product.id)
		// navController must be non-null when a product is tapped, because the !! throws
		// otherwise.
		val navBackStackEntry = navController!!.currentDestination

		// Navigation happens only when the current destination declares the product action. A tap
		// while any other destination is current is therefore ignored, where calling navigate
		// would otherwise throw for an unknown action.
		if (navBackStackEntry != null && navBackStackEntry.getAction(R.id.action_nav_to_shop_product) != null) {
			navController.navigate(directions)
		}
	}
}
