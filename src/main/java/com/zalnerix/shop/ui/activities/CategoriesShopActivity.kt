/*
 * Hosts the shop categories screen. The activity inflates its layout, takes the controller of the
 * navigation host fragment and installs the categories graph. It passes the categories data and
 * the selected category from its own navigation arguments to the graph's start destination.
 */
package com.zalnerix.shop.ui.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ActivityCategoriesShopBinding
import navargs.CategoriesShopArgs

class CategoriesShopActivity : BaseActivity() {

    /**
     * Read from the intent extras through navArgs, so the arguments are parsed only when onCreate
     * first touches them.
     */
    private val viewModel: CategoriesShopArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCategoriesShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment).navController

        navController.setGraph(
            R.navigation.shop_categories_graph,
            bundleOf(
                "CATEGORIES_DATA" to viewModel.categoriesData,
                "CATEGORY_SELECTED" to viewModel.category
            )
        )
    }
}
