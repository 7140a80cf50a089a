/*
 * Opens a product screen. The activity inflates its layout and takes the navigation host's
 * controller. When the current destination offers the product action, it navigates there with the
 * product id from the activity's own navigation arguments.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ActivityShopProductBinding
import shop.ui.handlers.ShopProductArgs

class ShopProductActivity : BaseActivity() {

    private val viewModel: ShopProductArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityShopProductBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController

        // If the graph's start destination has no such action, nothing happens and the host keeps
        // showing that start destination.
        val idProduct = viewModel.idProduct
        // Navigate only when the action is reachable from the current destination
        navController.currentDestination?.getAction(R.id.action_to_shop_product)
            ?.let {
                navController.navigate(R.id.action_to_shop_product, bundleOf(
                    "idProduct" to idProduct
                ))
            }
    }
}
