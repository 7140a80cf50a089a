/*
 * Drives the main center screen by inflating its binding, wiring header click handlers and
 * LiveData observers from two view models, and reloading avatar, content and notice data each time
 * the fragment resumes. Menu taps arrive in handleMenuOption, which maps an option id to a
 * navigation action, an external URL, an external-app call or a reload. filterMenuOptions prunes a
 * list down to the ids allowed for display. The broadcast receiver and all observers are added in
 * onViewCreated and removed again in onDestroyView, so those two methods must stay paired.
 */
package com.zalnerix.center.ui

import androidx.navigation.Navigation
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.center.listeners.CenterContactsListener
import app.center.listeners.CenterStateObserver
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import ui.listeners.AddElementClickListener
import app.vector.JsValueUtils
import com.bumptech.glide.Glide
import com.zalnerix.center.adapters.GridCenterAdapter
import com.zalnerix.common.entities.api.MenuOption
import centerbinding.FragmentMainCenterBinding
import centermodel.MainCenterViewModel
import centerstate.CenterViewModel
import observers.ReloadObserver
import observers.NoticeObserver
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.os.bundleOf
import com.Zaltalin.TgApp.MainActivity
import dialogs.InfoDialogArgs
import dialogs.InfoDialogCallback
import dialogs.InfoDialogFragment
import ui.listeners.SwitchClickListener
import androidx.navigation.NavController
import app.observer.IndexedObserver
import utils.IntentUtils
import imageoptions.ImageRequestOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainCenterFragment : Fragment() {
    /**
     * Both view models are resolved lazily by Koin on first access and are scoped to this
     * fragment.
     */
    val mainCenterViewModel: MainCenterViewModel by viewModel()
    val centerViewModel: CenterViewModel by viewModel()
    /**
     * binding is assigned in onCreateView and navController in onViewCreated, so anything that
     * touches them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainCenterBinding
    lateinit var navController: NavController

    /**
     * The observers are kept as fields so the same instances can be passed to removeObserver in
     * onDestroyView.
     */
    private val optionsObserver = CenterStateObserver(this, 0)

    private val errorObserver = CenterStateObserver(this, 1)

    private val refreshObserver = CenterContactsListener(this)

    private val loadingObserver = ReloadObserver(this, 5)

    private val noticeObserver = NoticeObserver(this, 4)

    private val pendingObserver = IndexedObserver(this, 12)

    /**
     * Only the action it is registered for does anything, because any other action, or a null
     * intent, falls through the when.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION" -> {
                    // The type check skips the update while the grid has no adapter or a different
                    // one, so the explicit cast below does not throw.
                    if (binding.gridView.adapter is GridCenterAdapter) {
                        with(binding.gridView.adapter as GridCenterAdapter) {
                            // The !! holds because a null intent gives a null action and never
                            // reaches this branch. A missing extra reads as false, and
                            // notifyDataSetChanged then redraws the grid with the new flag.
                            this.hasNotifications.set(
                                intent!!.getBooleanExtra(
                                    "THERE_NOTIFICATIONS",
                                    false
                                )
                            )
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the header avatar with Glide, swaps the content for the loading frame, and starts the
     * content and notice loads as two separate coroutines in the view model's scope. The launches
     * return at once, so both loads overlap, may finish in either order, and are not cancelled
     * with this fragment's view.
     */
    fun loadContent() {
        with(binding.headerAssistant){
            Glide.with(this)
                .load(JsValueUtils.getAvatarUrl(context))
                .apply(ImageRequestOptions.defaultOptions())
                .into(headerAssistantBinding.avatar)
        }
        with(mainCenterViewModel) {
            binding.frameLoading.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            // Each loading flag is reset to false just before its own coroutine starts.
            contentLoading.set(false)
            viewModelScope.launch {
                loadContentData()
            }
            noticeLoading.set(false)
            viewModelScope.launch {
                loadNoticeData()
            }
        }
    }

    /**
     * Because the load runs on every resume, returning from any screen navigated to below triggers
     * a fresh content and notice load.
     */
    override fun onResume() {
        super.onResume()
        loadContent()
    }

    /**
     * Inflated with the fragment's own layoutInflater and not attached to container; its root
     * becomes this fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is looked up from the view, which must sit inside a NavHost.
        navController = Navigation.findNavController(view)
        // A first-time token gets a ClickDispatcher on the right header button. Otherwise the
        // button gets the switch listener only when isShowChangeUserPinTouch is set; if not, the
        // icon is made INVISIBLE, which hides it but keeps its layout space.
        if (mainCenterViewModel.tokenState.tokenPrefs.isTheFirstTimeToken) {
            binding.headerAssistant.setOnClickRightListener(
                ClickDispatcher(
                    this, 1
                )
            )
        } else {
            if (mainCenterViewModel.tokenState.isShowChangeUserPinTouch) {
                binding.headerAssistant.setOnClickRightListener(
                    SwitchClickListener(
                        this@MainCenterFragment, 1
                    )
                )
            } else
                binding.headerAssistant.headerAssistantBinding.rightIcon.visibility = View.INVISIBLE
        }
        // A renewal push that opened the app (MainActivity) shows in the notification history.
        (activity as? MainActivity)?.viewModel?.let { push ->
            push.renewalPush.observe(viewLifecycleOwner) { renewal ->
                if (renewal != true) return@observe
                // Resetting to false before navigating keeps a re-delivered true from opening the
                // history twice, since LiveData hands the latest value to each new observer when
                // the view is recreated. A missing push id is sent as -1.
                push.renewalPush.value = false
                navController.navigate(com.proyecto.sportcentinela.R.id.action_to_nav_to_notification_history,
                    bundleOf("idPush" to (push.idPushRenewal.value ?: -1), "message" to push.messageRenewal.value))
            }
        }
        binding.headerAssistant.setOnClickLeftListener(DispatchingClickListener(this, 0))
        binding.headerAssistant.setOnClickWalletListener(AddElementClickListener(this, 1))
        with(mainCenterViewModel) {
            loading.observe(viewLifecycleOwner, loadingObserver)
            refresh.observe(viewLifecycleOwner, refreshObserver)
            error.observe(viewLifecycleOwner, errorObserver)
            options.observe(viewLifecycleOwner, optionsObserver)
            centerViewModel.pending.observe(viewLifecycleOwner, pendingObserver)
            notice.observe(viewLifecycleOwner, noticeObserver)
            // The receiver is registered only when a context is present, and it is unregistered in
            // onDestroyView.
            context?.registerReceiver(
                notificationReceiver,
                IntentFilter("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
            )
            // Swipe-to-refresh gets its own new CenterContactsListener, a separate instance from
            // refreshObserver.
            binding.swipeRefresh.setOnRefreshListener(
                CenterContactsListener(
                    this@MainCenterFragment
                )
            )
            binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), com.proyecto.sportcentinela.R.color.corporate_color)
            )
        }
    }

    /**
     * Most branches navigate only while the current destination is main_center, so a tap arriving
     * after the screen has already moved on is ignored. Ids without a branch do nothing.
     */
    fun handleMenuOption(option: MenuOption) {
        when (option.idOption) {
            // virtual classes
            1 -> {
                navController.currentDestination?.run {
                    if (com.proyecto.sportcentinela.R.id.main_center == id)
                        navController.navigate(com.proyecto.sportcentinela.R.id.nav_to_virtual_classes, null, null)
                }
            }
            // self training
            2 -> {
                navController.currentDestination?.run {
                    if (com.proyecto.sportcentinela.R.id.main_center == id)
                        navController.navigate(com.proyecto.sportcentinela.R.id.nav_to_self_training, null, null)
                }
            }
            // timetable booking
            3 -> {
                navController.currentDestination?.run {
                    if (com.proyecto.sportcentinela.R.id.main_center == id)
                        navController.navigate(com.proyecto.sportcentinela.R.id.nav_to_timetable_booking, null, null)
                }
            }
            // notification history
            5 -> {
                navController.currentDestination?.run {
                    // Here the action lookup replaces the destination check, so navigation happens
                    // from any destination that defines the history action. Passing -1 and a null
                    // message matches the values the renewal path sends when no push id is known.
                    getAction(com.proyecto.sportcentinela.R.id.action_to_nav_to_notification_history)?.run {
                        val bundle = Bundle()
                        bundle.putInt(
                            "idPush",
                            -1
                        )
                        bundle.putString(
                            "message",
                            null
                        )
                        navController.navigate(
                            com.proyecto.sportcentinela.R.id.action_to_nav_to_notification_history,
                            bundle,
                            null
                        )
                    }
                }
            }
            // external booking
            14 -> {
                // A null URL is skipped without feedback; a URL that is set is opened through
                // IntentUtils.
                mainCenterViewModel.centerData.cache.centerInfo.urlExternalBooking?.let {
                    IntentUtils.openUrl(requireContext(), it)
                }
            }
            // secondary external booking
            12 -> {
                mainCenterViewModel.centerData.cache.centerInfo.urlSecondaryExternalBooking?.let {
                    IntentUtils.openUrl(
                        requireContext(),
                        it
                    )
                }
            }
            // external app
            -1 -> {
                // Nothing happens if the option has no endpoint. Otherwise the call runs in the
                // view model's scope rather than the fragment's.
                option.externalAppEndpoint?.let {
                    mainCenterViewModel.viewModelScope.launch {
                        mainCenterViewModel.externalApp(it)
                    }
                }
            }
            // questionnaires
            9 -> {
                navController.currentDestination?.run {
                    if (com.proyecto.sportcentinela.R.id.main_center == id)
                        navController.navigate(com.proyecto.sportcentinela.R.id.nav_to_questionnaries, null, null)
                }
            }
            // reload
            8 -> {
                // Reload hides the content with INVISIBLE, whereas loadContent uses GONE.
                binding.frameLoading.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.INVISIBLE
                centerViewModel.reload()
            }
            // public capacity
            15 -> {
                // The URL is read straight from the cached center settings, unlike branches 12 and
                // 14, which first check for null.
                IntentUtils.openUrl(
                    requireContext(),
                    mainCenterViewModel.centerData.cache.centerConfiguration.centerSetting.publicCapacityUrl
                )
            }
            // fees
            17 -> {
                // requireContext throws if the fragment is detached, so this branch must run while
                // it is attached.
                val bundle = Bundle()
                requireContext().run {
                    // The payments base is formatted with the gym name and the gym id as an int,
                    // then the fee redirect query is appended. Like option 16, this navigates
                    // only while the current destination is main_center.
                    val urlStripe = getString(com.proyecto.sportcentinela.R.string.url_base_payments,mainCenterViewModel.gymName.get(),mainCenterViewModel.gymId.get().toInt() ) + getString(com.proyecto.sportcentinela.R.string.url_base_payments_query_redirect_fee)
                    bundle.putString(
                        "URL_CUSTOM",
                        urlStripe
                    )
                    navController.currentDestination?.run {
                        if (com.proyecto.sportcentinela.R.id.main_center == id)
                            navController.navigate(
                                com.proyecto.sportcentinela.R.id.nav_to_webview,
                                bundle,
                                null
                            )
                    }
                }
            }
            // payments
            16 -> {
                val bundle = Bundle()
                requireContext().run {
                    // Same base URL as option 17 but with the services redirect query. Navigation
                    // sits outside the run block, which behaves the same because bundle is a local
                    // in either case.
                    val urlStripe = getString(com.proyecto.sportcentinela.R.string.url_base_payments, mainCenterViewModel.gymName.get(), mainCenterViewModel.gymId.get().toInt()) + getString(com.proyecto.sportcentinela.R.string.url_base_payments_query_redirect_services)
                    bundle.putString(
                        "URL_CUSTOM",
                        urlStripe
                    )
                }
                navController.currentDestination?.run {
                    if (com.proyecto.sportcentinela.R.id.main_center == id)
                        navController.navigate(
                            com.proyecto.sportcentinela.R.id.nav_to_webview,
                            bundle,
                            null
                        )
                }
            }
        }
    }

    /**
     * Removes options in place through the iterator, which avoids modifying the list while it is
     * being iterated. An option is removed when its id is not in options_for_show, or when it is
     * option 1 and hidePrimaryOption is set; a null options_for_show removes every option. For
     * example, ids [1,3,5] with show [3,5,7] leave [3,5], and with hidePrimaryOption set, show
     * [1,3] leaves only [3].
     */
    fun filterMenuOptions(
        options: ArrayList<MenuOption>,
        options_for_show: IntArray?
    ) {
        val iterator = options.iterator()
        while (iterator.hasNext()) {
            val option = iterator.next()
            var enc = false
            // return@forEach ends only the current lambda call, not the loop, so the scan runs
            // over all remaining ids. enc stays true once it is set.
            options_for_show?.forEach { el ->
                if (el == option.idOption) {
                    enc = true
                    return@forEach
                }
            }
            if (!enc) {
                iterator.remove()
            } else if (mainCenterViewModel.hidePrimaryOption && option.idOption == 1) {
                iterator.remove()
            }
        }
    }

    /**
     * Mirrors onViewCreated: every observer added there is removed, and the receiver is
     * unregistered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainCenterViewModel.loading.removeObserver(loadingObserver)
        mainCenterViewModel.refresh.removeObserver(refreshObserver)
        mainCenterViewModel.error.removeObserver(errorObserver)
        mainCenterViewModel.options.removeObserver(optionsObserver)
        mainCenterViewModel.notice.removeObserver(noticeObserver)
        context?.unregisterReceiver(notificationReceiver)
        centerViewModel.pending.removeObserver(pendingObserver)
    }

    /** Opened at the contacts (the diary's "Ask for my diet"): once the content shows, it scrolls to them, once. */
    fun scrollToContact() {
        val preferences = mainCenterViewModel.preferences
        // The stored flag makes this a one-shot. The method returns unless the flag is true, and
        // it clears the flag before scrolling, so later calls do nothing.
        if (!preferences.sharedPreferences.getBoolean(preferences.key, false)) return
        preferences.sharedPreferences.edit().putBoolean(preferences.key, false).apply()
        // doOnLayout waits until layoutContent has been laid out, so cardContacts.top is final.
        // The scroll is applied to the parent, which is cast to View.
        binding.layoutContent.doOnLayout { (it.parent as View).scrollTo(0, binding.cardContacts.top) }
    }

    fun restartAfterDelay() {
        // Posts to the main looper after 200 ms. The handler is not tied to the fragment's
        // lifecycle, so the callback still runs if the fragment goes away in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            restartApp()
        }, 200)
    }

    /**
     * message is force-unwrapped, so a null message throws before the dialog is built. Accepting
     * the dialog schedules the delayed restart.
     */
    fun showInfoDialog(title: String?, message: String?) {
        val okText = getString(com.proyecto.sportcentinela.R.string.txt_ok)
        InfoDialogFragment().apply {
            args = InfoDialogArgs(title, message!!, okText, object : InfoDialogCallback {
                override fun onAccept(){
                    restartAfterDelay()
                }
            })
        }.show(parentFragmentManager, "INFO_PERMISSION_DIALOG")
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
