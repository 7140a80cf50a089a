/*
 * Runs the diary tab. It builds one DiaryComponent per card, only once, and shows them through a
 * DiaryAdapter in a vertical RecyclerView, setting a new adapter on each resume and whenever
 * removeComponent drops a card. The view is inflated once and reused, so onViewCreated wires the
 * header and the poll observer on every call but builds the cards and the list only the first
 * time. A receiver registered between onStart and onStop lets cards switch to the shop tab or the
 * center screen, and a pending poll opens as a dialog.
 */
package com.zalnerix.diary.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import app.diary.view.AssistantComponent
import app.diary.view.ChatComponent
import app.diary.view.DietComponent
import app.diary.view.LastWeightComponent
import app.diary.view.ShopComponent
import app.diary.view.TrainingPlanComponent
import app.diary.view.YourDiaryComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.ResultPollData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import diary.DiaryAdapter
import diary2.DiaryComponent
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import poll.PollFaceDialogFragment
import poll.PollFragment
import poll.PollsViewModel
import ui.listeners.SwitchClickListener
import user.ProfileRepository

/**
 * The diary tab: a header (settings, wallet, QR) over the member's cards, each dropped when it has
 * nothing to show; the member's next poll opens over it.
 */
class MainDiaryFragment : Fragment() {
    lateinit var navController: NavController

    private val pollsViewModel: PollsViewModel by viewModel()
    private lateinit var list: RecyclerView
    /**
     * The cards in display order; each adapter gets a copy, so removing a card here does not
     * change the items an adapter already shows until a new adapter is set.
     */
    private val components = ArrayList<DiaryComponent>()

    /** The view, kept while the fragment lives, so a return from another screen (wallet, chat) finds the list where it was left. */
    private var root: View? = null

    /** The cards' shop button and diet request, told by broadcast (MainActivity opens the chat list). */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Looked up on every broadcast because the bar belongs to the activity; when it is
            // absent, the tab calls below do nothing.
            val tabs = activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            when (intent?.action) {
                NAV_TO_SHOP -> tabs?.selectedItemId = R.id.nav_shop
                SCROLL_TO_CONTACT -> {
                    // launchSingleTop, together with popUpTo nav_center inclusive, replaces any
                    // nav_center already on the back stack, so one copy remains, opened with
                    // scrollToContact true.
                    navController.navigate(R.id.nav_center, bundleOf("scrollToContact" to true), navOptions {
                        launchSingleTop = true
                        popUpTo(R.id.nav_center) { inclusive = true }
                    })
                    // Checks the tab directly so the bar shows the center tab for the screen just
                    // opened.
                    tabs?.menu?.findItem(R.id.nav_center)?.isChecked = true
                }
            }
        }
    }

    /**
     * Returns the kept view when there is one, so later calls inflate nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        root ?: inflater.inflate(R.layout.fragment_main_diary, container, false).also { root = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        val header = view.findViewById<HeaderAssistant>(R.id.header_assistant)!!
        header.headerAssistantBinding.btnBack.visibility = View.GONE
        header.headerAssistantBinding.rightIcon.setImageResource(R.drawable.ic_qr)
        header.text = getString(R.string.txt_tab_diary)
        header.setOnClickSettingsListener(SwitchClickListener(this, 11))
        header.setOnClickWalletListener(DispatchingClickListener(this, 12))
        header.setOnClickRightListener(ClickDispatcher(this, 11))

        // Set on every view creation, since each view gets a new viewLifecycleOwner; the null
        // values that showPoll writes are ignored.
        pollsViewModel.pendingPoll.observe(viewLifecycleOwner) { poll -> if (poll != null) showPoll(poll) }
        // Asked for only when there is no saved state, so a restore does not fetch the poll again.
        if (savedInstanceState == null) pollsViewModel.loadPendingPoll()
        // The reused view already has its cards and list; building them again would add every card
        // twice.
        if (::list.isInitialized) return

        // The order of these calls is the order of the cards on screen, and get() resolves each
        // card's dependencies from Koin.
        components.add(AssistantComponent(this, navController, get()))
        components.add(LastWeightComponent(this, navController, get(), get(), childFragmentManager))
        components.add(TrainingPlanComponent(this, navController, get()))
        components.add(DietComponent(this, navController, get(), get()))
        components.add(YourDiaryComponent(this, navController, get(), get()))
        components.add(ChatComponent(this, requireContext(), get()))
        components.add(ShopComponent(this, navController, get()))
        list = view.findViewById<RecyclerView>(R.id.rv_diary_components)!!
        list.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The cards load each time the tab shows, so what another screen changed (a diet asked for, a call cancelled) shows.
     * They are bound again in the views they have, so the list keeps the place the member left it at.
     */
    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated has set list, so list is always initialized here.
        list.swapAdapter(DiaryAdapter(ArrayList(components)), false)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(NAV_TO_SHOP)
            addAction(SCROLL_TO_CONTACT)
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions; registering only
        // while started pairs with the unregister in onStop.
        ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        // Unregistering a receiver that is not registered throws, so this call must stay paired
        // with the registration in onStart.
        requireContext().unregisterReceiver(receiver)
        super.onStop()
    }

    /** Drops the card of [type]; the others are shown again, after the list's layout (a card may be binding). */
    fun removeComponent(type: DiaryComponentEnum) {
        // removeAll returns false when no card has that type, so a repeated call for the same type
        // sets no new adapter.
        if (components.removeAll { it.getComponentType() == type }) list.post { list.adapter = DiaryAdapter(ArrayList(components)) }
    }

    /** A face poll opens the slider dialog; the star and custom polls open the poll dialog. */
    private fun showPoll(poll: PollDataItem) {
        // Cleared first, so the same poll does not open again when a new view observes the
        // LiveData.
        pollsViewModel.pendingPoll.value = null
        val result = ResultPollData(poll, { pollsViewModel.answer(it) }, { pollsViewModel.skip(it) }, { })
        if (poll.typePoll == PollFragment.TYPE_FACE) {
            PollFaceDialogFragment().apply {
                pollResult = result
                userName = this@MainDiaryFragment.get<ProfileRepository>().getUser().name
            }.show(childFragmentManager, "poll")
        } else {
            PollFragment().apply { pollResult = result }.show(childFragmentManager, "poll")
        }
    }

    companion object {
        const val CLASS_INIT = 0
        const val NAV_TO_SHOP = "com.Zaltalin.TgApp.NAV_TO_SHOP"
        const val SCROLL_TO_CONTACT = "com.Zaltalin.TgApp.SCROLL_TO_CONTACT"
    }
}
