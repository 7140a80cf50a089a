/*
 * Drives a paged induction form. The ViewPager2 shows one page at a time with swiping disabled,
 * and only the next button moves forward, by raising viewModel.page. While the fragment is
 * started, every form-changed broadcast re-runs checkPage, and pageCompleted goes to
 * InductionFormObserver. On the last page, next goes to a ClickDispatcher instead.
 * assistantOffered and tasks feed dispatchers that hold this fragment, and a null form sets
 * assistantOffered to false.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.clicks.ClickDispatcher
import app.clicks2.InductionFormObserver
import app.fragments.account.CallbackDispatcher
import app.forms.FormPagesAdapter
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import induction.InductionFormBinding
import induction.InductionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.AddElementClickListener

/**
 * The induction form after sign-in: its pages one at a time, next once a page is answered; the last
 * page's dialog sends it, and the member goes on to the induction assistant or home. Skip leaves it.
 */
class InductionFormFragment : Fragment() {
    lateinit var binding: InductionFormBinding
    lateinit var navController: NavController
    val viewModel: InductionViewModel by viewModel()

    /** Each answer changed in the form checks the page again. */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = viewModel.checkPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InductionFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        // Swiping is disabled so the pager only follows viewModel.page, which the next button
        // controls.
        binding.viewPager.isUserInputEnabled = false
        binding.backButton.setOnClickListener(app.click.ClickDispatcher(this, 22))
        binding.cancelButton.setOnClickListener(AddElementClickListener(this, 28))
        val finished = ClickDispatcher(this, 5)
        binding.nextButton.setOnClickListener {
            // For example, successive taps take page from 0 to 1 to 2, each followed by checkPage.
            // Once isLastPage reports true, the tap goes to the finished dispatcher and page stops
            // changing.
            if (viewModel.isLastPage()) {
                finished.onClick(it)
            } else {
                // The view model's page is the source of truth; the pager is set to match it, then
                // checkPage re-evaluates the new page.
                viewModel.page++
                binding.viewPager.currentItem = viewModel.page
                viewModel.checkPage()
            }
        }
        // The adapter is set only once, so later form emissions leave the pages already built in
        // place.
        viewModel.form.observe(viewLifecycleOwner) { form ->
            binding.loadingView.visibility = View.GONE
            // With no form to fill there is nothing to wait for: the member goes home.
            if (form == null) viewModel.assistantOffered.value = false
            else if (binding.viewPager.adapter == null) binding.viewPager.adapter = FormPagesAdapter(form, false, 0)
        }
        viewModel.pageCompleted.observe(viewLifecycleOwner, InductionFormObserver(this))
        viewModel.assistantOffered.observe(viewLifecycleOwner, app.profile.progress.CallbackDispatcher(this, 2))
        viewModel.tasks.observe(viewLifecycleOwner, CallbackDispatcher(this, 6))
        // The form is loaded only when none is held, so a recreated view reuses the form already
        // loaded.
        if (viewModel.form.value == null) viewModel.loadForm()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so answers changed while stopped are not
        // checked. RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        ContextCompat.registerReceiver(
            requireContext(), receiver, IntentFilter(FormMapper.ACTION_FORM_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        // This must pair with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(receiver)
        super.onStop()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val INITIAL_STATE = 0
        const val STABLE = 0
        const val CLASS_INIT = 0
    }
}
