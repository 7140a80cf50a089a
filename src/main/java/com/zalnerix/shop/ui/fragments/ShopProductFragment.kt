/*
 * Shows a product detail screen. onCreateView finds each required child view and builds the
 * binding. onViewCreated subscribes the loading and progress observers and then loads the product
 * whose id comes from the idProduct navigation argument. Later taps arrive through onProductClick,
 * which hides the buy-from-web layout, shows the loading frame and loads that product into the
 * same view model. Observers are removed in onDestroyView, and close finishes the host activity.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.InputFieldBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shop.category.ProductDetailCallback
import shop.ui.handlers.ShopProductArgs
import shopviewmodels.ShopProductViewModel

class ShopProductFragment : Fragment(), ProductDetailCallback {
    companion object { const val INITIAL_POSITION = 0 }

    lateinit var binding: InputFieldBinding

    /**
     * Nullable here and assigned in onViewCreated from the root view.
     */
    @JvmField var navController: NavController? = null

    /**
     * Read lazily from the fragment arguments on first access in onViewCreated; navArgs throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val args by navArgs<ShopProductArgs>()

    val viewModel by viewModel<ShopProductViewModel>()

    /**
     * The two observer types share a simple name but come from different packages, so they are
     * written fully qualified.
     */
    private val loadingObserver = app.profile.progress.CallbackDispatcher(this, 8)
    private val progressObserver = app.fragments.account.CallbackDispatcher(this, 11)

    override fun onProductClick(product: Product) {
        // Hides the buy layout and shows the loading frame before the request, so the previous
        // product's buy button is not shown while the new product loads.
        binding.layoutBtnBuyFromWeb.visibility = View.GONE
        binding.frameLoading.visibility = View.VISIBLE

        viewModel.loadProduct(product.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs an analytics event with no parameters on every creation of this fragment.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Marketplace_Screen", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_shop_product, null, false)
        // Same lookup chain as onCreateView in MainShopFragment: if rv_shop_products were absent,
        // missingId would end as R.id.rv_shop_products and the exception would name it.
        var missingId = R.id.btn_shop_buy_from_web
        val btnShopBuyFromWeb: Button? = ViewBindings.findChildViewById<Button>(view, missingId)
        if (btnShopBuyFromWeb != null) {
            missingId = R.id.frame_loading
            val frameLoading: FrameLayout? = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
            if (frameLoading != null) {
                missingId = R.id.layout_btn_buy_from_web
                val layoutBtnBuyFromWeb: RelativeLayout? =
                    ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
                if (layoutBtnBuyFromWeb != null) {
                    missingId = R.id.progressBar_loading
                    val progressBarLoading: ProgressBar? =
                        ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                    if (progressBarLoading != null) {
                        missingId = R.id.progress_buy_from_web
                        val progressBuyFromWeb: ProgressBar? =
                            ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                        if (progressBuyFromWeb != null) {
                            missingId = R.id.rv_shop_products
                            val rvShopProducts: RecyclerView? =
                                ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                            if (rvShopProducts != null) {
                                binding = InputFieldBinding(
                                    view as CoordinatorLayout,
                                    btnShopBuyFromWeb,
                                    frameLoading,
                                    layoutBtnBuyFromWeb,
                                    progressBarLoading,
                                    progressBuyFromWeb,
                                    rvShopProducts,
                                    2
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.progress.observe(viewLifecycleOwner, progressObserver)

        // Loads only after both observers are registered, so the updates this load posts reach
        // them while the view is active.
        viewModel.loadProduct(args.idProduct)
    }

    /**
     * Observers are removed before super.onDestroyView, while the fragment is still in the
     * view-teardown callback.
     */
    override fun onDestroyView() {
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.progress.removeObserver(progressObserver)
        super.onDestroyView()
    }

    /**
     * Ends the whole host activity rather than popping this destination; when the fragment is
     * detached, activity is null and nothing happens.
     */
    override fun close() {
        activity?.finish()
    }
}
