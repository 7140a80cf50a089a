/*
 * Shows the shop home screen by inflating its layout, checking each required child view and
 * assembling them into a binding. onViewCreated then wires the header buttons and the QR image to
 * handlers. It also subscribes three observers to the view model's categories, highlights and
 * loading data, each subscription followed by its load call. Product taps come back through
 * onProductClick, which opens the product screen with that product's id. binding and navController
 * are lateinit and are set in onCreateView and onViewCreated, so the click paths depend on both
 * having run.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import org.koin.androidx.viewmodel.ext.android.viewModel
import shopbinding.FragmentMainShopBinding
import app.shop.ProductClickListener
import shop.ui.handlers.NavToShopProductAction
import shopviewmodels.MainShopViewModel
import app.clicks.ClickDispatcher
import app.clicks2.ResultCallback
import app.profile.progress.CallbackDispatcher
import app.zalnerix.observers.ObserverDispatcher

class MainShopFragment : Fragment(), ProductClickListener  {
    companion object { const val INITIAL_POSITION = 0; const val STABLE = 0 }

    /**
     * Assigned only in onCreateView, after every required child view has been found; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainShopBinding

    /**
     * Set from the root view in onViewCreated; the header listeners and onProductClick read it, so
     * they must not run before the view exists.
     */
    lateinit var navController: NavController

    val viewModel by viewModel<MainShopViewModel>()

    /**
     * Each observer is created once per fragment instance, so the same object is passed to observe
     * and later to removeObserver and removal matches the registration.
     */
    private val categoriesObserver = CallbackDispatcher(this, 7)
    private val highlightsObserver = ResultCallback(this, 6)
    private val loadingObserver = ObserverDispatcher(this, 4)

    override fun onProductClick(product: Product) {
        val directions = NavToShopProductAction(product.id)
        // getAction searches the current destination and its enclosing graphs. If a second tap
        // arrives after the product screen is already current, the action is not found and
        // navigate is skipped instead of failing.
        val destination = navController.currentDestination
        // Only navigate when the current destination offers the action
        if (destination != null && destination.getAction(R.id.action_nav_to_shop_product) != null) {
            navController.navigate(directions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs an analytics event with no parameters each time the fragment is created, including
        // recreation after a configuration change.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("Evnt_Btn_TapBar_Marketplace", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root takes no layout params from a container; the root
        // is later cast to CoordinatorLayout.
        val view = layoutInflater.inflate(R.layout.fragment_main_shop, null, false)
        // missingId is updated before each lookup, so if one fails the fall-through names that
        // view. For example, if frame_loading is absent, the message gives the resource name of
        // R.id.frame_loading.
        var missingId = R.id.content_shop_categories
        val contentShopCategories: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
        if (contentShopCategories != null) {
            missingId = R.id.frame_loading
            val frameLoading: FrameLayout? = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
            if (frameLoading != null) {
                missingId = R.id.header_assistant
                val headerAssistant: HeaderAssistant? =
                    ViewBindings.findChildViewById<HeaderAssistant>(view, missingId)
                if (headerAssistant != null) {
                    missingId = R.id.progressBar_loading
                    val progressBarLoading: ProgressBar? =
                        ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                    if (progressBarLoading != null) {
                        missingId = R.id.rv_shop_highlights
                        val rvShopHighlights: RecyclerView? =
                            ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                        if (rvShopHighlights != null) {
                            missingId = R.id.rv_shop_recomended
                            val rvShopRecommended: RecyclerView? =
                                ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                            if (rvShopRecommended != null) {
                                missingId = R.id.tv_shop_categories_label
                                val tvShopCategoriesLabel: TextView? =
                                    ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvShopCategoriesLabel != null) {
                                    missingId = R.id.tv_shop_hightlights_title_label
                                    val tvShopHighlightsTitleLabel: TextView? =
                                        ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (tvShopHighlightsTitleLabel != null) {
                                        missingId = R.id.tv_shop_recommended_label
                                        val tvShopRecommendedLabel: TextView? =
                                            ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (tvShopRecommendedLabel != null) {
                                            binding = FragmentMainShopBinding(
                                                view as CoordinatorLayout,
                                                contentShopCategories,
                                                frameLoading,
                                                headerAssistant,
                                                progressBarLoading,
                                                rvShopHighlights,
                                                rvShopRecommended,
                                                tvShopCategoriesLabel,
                                                tvShopHighlightsTitleLabel,
                                                tvShopRecommendedLabel,
                                                0
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findNavController walks up from this view to the hosting NavHost; it must come before
        // any listener that navigates.
        navController = view.findNavController()

        with(binding.headerAssistant) {
            setOnClickRightListener { navController.navToNotificationsList() }
            // activity is null once the fragment is detached, and then the back tap does nothing.
            setOnClickLeftListener { activity?.onBackPressed() }
            setOnClickWalletListener {
                navController.navToPollsList(creditsFragment = true, fromMarketplace = true)
            }
        }
        // The QR reader, through the choice of center.
        ViewCompat.requireViewById<View>(view, R.id.iv_shop_qr).setOnClickListener(ClickDispatcher(this, 16))

        // Each observe call uses viewLifecycleOwner, so values are delivered only while the view
        // is alive, and each subscription precedes its load call.
        viewModel.categories.observe(viewLifecycleOwner, categoriesObserver)
        viewModel.loadCategories()

        viewModel.highlights.observe(viewLifecycleOwner, highlightsObserver)
        viewModel.loadHighlights()

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.loadLoadingState()
    }

    /**
     * Removes by instance the observers registered in onViewCreated; removing an observer that
     * LiveData has already dropped is a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.highlights.removeObserver(highlightsObserver)
        viewModel.loading.removeObserver(loadingObserver)
    }
}
