/*
 * Shows the detail screen for one diary activity taken from the navigation arguments, choosing a
 * layout by the activity's type id. Web-type activities are drawn straight from the argument data,
 * while service-type activities stay behind a loading frame until the view model's service
 * LiveData reports a status. bindActivityDetails runs from onViewCreated, from onResume and on
 * each currentActivity change, so it re-registers the same observer instances and click listeners
 * every time; onDestroyView removes those observers. The action button either opens the activity's
 * link or asks for confirmation before the view model cancels, and cancelResult then pops back or
 * shows the error.
 */
package com.zalnerix.externalactivities.ui.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

import args.ExternalActivityArgs

import databinding.ExternalActivityBinding

import dialogs.ResultDialogFragment

import app.dispatch.EventDispatcher
import com.zalnerix.externalactivities.data.MDActivity
import com.zalnerix.externalactivities.data.Resource
import com.zalnerix.externalactivities.data.Service
import extensions.hideLoaderDialog
import extensions.setGone
import extensions.setVisible
import extensions.showError
import extensions.showLoaderDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

import utils.DateFormatter
import dates.DateRangeChecker

import viewmodel.ExternalActivityViewModel

import java.util.TimeZone

class ExternalActivityFragment : Fragment() {
    private lateinit var navController: NavController
    private lateinit var binding: ExternalActivityBinding
    private val viewModel: ExternalActivityViewModel by viewModel()
    private val navArgs by navArgs<ExternalActivityArgs>()

    /**
     * Any status other than LOADING hides the activity-level loader dialog tagged "loading" that
     * refreshActivities shows. SUCCESS swaps the loading frame for the content, falls back to an
     * empty title when the service name is null or empty, and then fills the credits row.
     */
    private val serviceObserver = Observer<Resource<Service>> { resource ->
        if (resource.status != Resource.Status.LOADING) requireActivity().hideLoaderDialog("loading")
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                binding.frameLoading.setGone()
                binding.layoutContent.setVisible()
                binding.txtExternalActivityType.setText(
                    if (!resource.data?.name.isNullOrEmpty()) {
                        resource.data?.name
                    } else {
                        ""
                    },
                )
                loadCredits()
            }

            Resource.Status.LOADING -> {
                binding.frameLoading.setVisible()
                binding.layoutContent.setGone()
            }

            Resource.Status.ERROR -> {
                binding.frameLoading.setGone()
                binding.layoutContent.setGone()
                requireActivity().showError(resource.message, childFragmentManager)
            }
        }
    }

    /**
     * The credits row is shown only when the config flag is set, and only then is
     * consumeOptionalTransaction called. A transaction is used if at least one of its two values
     * is present, and each missing value prints as "--": idTransaction 17 with a null balance
     * gives "17 (-- " plus the credits string plus ")". With no transaction, or both values null,
     * the text is empty.
     */
    private fun loadCredits() {
        binding.layoutCredits.run {
            setVisible(viewModel.config().showSportCredits)
            if (viewModel.config().showSportCredits) {
                binding.tvExternalActivityCredits.text =
                    viewModel.consumeOptionalTransaction()?.takeIf {
                        it.idTransaction != null || it.balance != null
                    }
                        ?.run {
                            "${idTransaction ?: "--"} (${balance ?: "--"} ${getString(R.string.txt_credits)})"
                        }.orEmpty()
            }
        }
    }
    /**
     * Rebuilds the whole screen on each currentActivity emission; LiveData ignores a repeat
     * observe of this same instance with the same owner, so the repeated registrations do not
     * stack.
     */
    private val activityObserver = Observer<MDActivity> {
        bindActivityDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the returned root is attached by the fragment host.
        binding = ExternalActivityBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Must be set before bindListeners, whose back button and refresh handling use the
        // controller.
        navController = Navigation.findNavController(view)
        bindListeners()
        // A cancelled activity leaves the screen; a refused cancel shows why.
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            if (it.result) {
                navController.popBackStack()
            } else {
                requireActivity().showError(it.bookingException?.message, childFragmentManager)
            }
        }

        // Draws the initial state now; onResume draws it again, so time-dependent choices are
        // recomputed whenever the screen returns.
        bindActivityDetails()
        binding.swipeExternalActivity.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.corporate_color,
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the online-access window, since time has passed while the screen was away.
        bindActivityDetails()
        bindListeners()
    }

    private fun bindActivityDetails() {
        binding.swipeExternalActivity.isRefreshing = false
        viewModel.currentActivity.observe(viewLifecycleOwner, activityObserver)
        // Only the two known type ids are handled; any other id leaves the layout as inflated.
        when (navArgs.activity.idType) {
            DiaryActivityActions.ACTIVITY_TO_WEB.id -> {
                // The start and the current UTC instant go through the same pattern, so the minute
                // difference below compares like with like.
                val currentDate =
                    DateFormatter.parse(
                        navArgs.activity.date!!,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    )
                val timeZoneToConvert = TimeZone.getTimeZone("UTC")
                val today =
                    DateFormatter.convert(
                        DateRangeChecker.currentDateIn(timeZoneToConvert),
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    )
                // Caches both the original and resized images on disk, so revisits can load
                // without the network.
                Glide.with(binding.imageExternalActivity)
                    .load(navArgs.activity.urlPhoto)
                    .thumbnail(Glide.with(binding.imageExternalActivity).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageExternalActivity)
                binding.ivExternalActivityCredits.setGone()
                binding.tabLayoutTabsFragment.setGone()
                binding.tvExternalActivityTitle.text = navArgs.activity.name
                // Row 1 shows the date as day-month-year, or nothing when the date is null.
                binding.tvExternalActivityRow1.text =
                    navArgs.activity.date?.let {
                        DateFormatter.reformat(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd-MM-yyyy",
                        )
                    }
                // The start time is formatted in the configured IANA zone and the end comes from
                // endTimeOf with the duration, for example "10:00 - 11:00". If anything throws,
                // the row shows only the start time.
                binding.tvExternalActivityRow2.text =
                    try {
                        navArgs.activity.date?.let {
                            val startTime =
                                DateFormatter.formatTime(
                                    it,
                                    "%s:%s",
                                    viewModel.config().zoneIana,
                                )
                            String.format(
                                "%s - %s",
                                startTime,
                                DateRangeChecker.endTimeOf(
                                    startTime,
                                    navArgs.activity.duration,
                                ),
                            )
                        }
                    } catch (ex: Exception) {
                        navArgs.activity.date?.let {
                            DateFormatter.formatTime(
                                it,
                                "%s:%s",
                                viewModel.config().zoneIana,
                            )
                        }
                    }
                // A null room and a blank room both read as the online-service label.
                binding.tvExternalActivityRow3.text =
                    navArgs.activity.room?.let {
                        it.ifBlank { getString(R.string.txt_service_online) }
                    } ?: getString(R.string.txt_service_online)
                // Null or empty staff prints as "--".
                binding.tvExternalActivityRow4.text =
                    navArgs.activity.staff.takeIf { !it.isNullOrEmpty() } ?: "--"
                // Whole minutes until the start, truncated by integer division. Start 10:00:00 and
                // now 09:56:30 gives 210 s, so 3 minutes and online access; now 09:54:00 gives 6,
                // so cancel. An activity already under way gives a negative value, which also
                // counts as under five.
                val diffInMinutes = ((currentDate!!.time - DateFormatter.parse(today, "yyyy-MM-dd'T'HH:mm:ss'Z'").time) / 1000 / 60)
                // Online access is offered from five minutes before the start, when a link exists
                if (diffInMinutes < 5 && !navArgs.activity.url.isNullOrBlank()) {
                    // One button serves both roles, so each branch sets its tint, label and
                    // listener, replacing whatever an earlier bind left.
                    binding.btnCancelExternalActivity.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.corporate_color),
                        )
                    binding.btnCancelExternalActivity.text =
                        getString(R.string.btn_txt_external_activities_online_access)
                    binding.btnCancelExternalActivity.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navArgs.activity.url.orEmpty())))
                    }
                } else {
                    binding.btnCancelExternalActivity.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.background_booking_button_cancel,
                            ),
                        )
                    binding.btnCancelExternalActivity.text =
                        getString(R.string.txt_btn_cancel_reservation)
                    binding.btnCancelExternalActivity.setOnClickListener {
                        showCancelDialog()
                    }
                }

                // Content fades in only on this branch; the service branch relies on
                // serviceObserver to reveal it.
                binding.frameLoading.setGone()
                binding.layoutContent.run {
                    startAnimation(
                        AnimationUtils.loadAnimation(context, R.anim.anim_fade_in),
                    )
                    setVisible()
                }
            }

            DiaryActivityActions.SERVICE.id -> {
                // Content visibility for services is handled entirely by serviceObserver once a
                // status arrives.
                viewModel.service.observe(viewLifecycleOwner, serviceObserver)

                // Services never get the online-access option; the button always asks to cancel.
                binding.btnCancelExternalActivity.setOnClickListener {
                    showCancelDialog()
                }
                // A missing assignment id is sent as -1.
                viewModel.staffTask(navArgs.activity.idStaffAssignTask ?: -1)
            }
        }
    }

    /**
     * Called again on every resume; setting the listeners replaces the previous ones instead of
     * adding more.
     */
    private fun bindListeners() {
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        // Pull-to-refresh is handed to an EventDispatcher built with this fragment and 0.
        binding.swipeExternalActivity.setOnRefreshListener(EventDispatcher(this, 0))
    }

    /**
     * Every type reloads the activity; the service type also shows the "loading" dialog, which
     * serviceObserver hides on the next non-loading status.
     */
    fun refreshActivities() {
        viewModel.reloadActivity()
        if (navArgs.activity.idType == DiaryActivityActions.SERVICE.id) {
            requireActivity().showLoaderDialog("loading")
            viewModel.staffTask(navArgs.activity.idStaffAssignTask ?: -1)
        }
    }

    /**
     * Builds a two-button warning dialog whose wording changes for type id 4. Only the yes button
     * gets a listener here.
     */
    fun showCancelDialog() {
        val data = ResultData()
        data.title = getString(R.string.txt_question_cancel_reservation)
        data.subtitle = getString(R.string.txt_warning)
        data.text1 = if (navArgs.activity.idType == 4) {
            getString(R.string.txt_cancel_appointment_explanation)
        } else {
            getString(R.string.txt_cancel_external_activity_msg)
        }
        data.textButton1 = getString(R.string.btn_txt_yes)
        data.textButton2 = getString(R.string.btn_txt_no)
        data.type = TypeResultScreen.DOUBLE_BUTTON_TEXT
        data.level = LevelResultScreen.WARNING
        data.listener1 =
            object : ResultDialogFragment.Listener {
                override fun onClick() {
                    // Missing task or assignment ids are sent as -1; the outcome arrives through
                    // cancelResult, observed in onViewCreated.
                    viewModel.cancelActivity(
                        navArgs.activity.idTask ?: -1,
                        activityType = navArgs.activity.idType,
                        classReservation = navArgs.activity.idStaffAssignTask ?: -1,
                    )
                }
            }
        val dialog = ResultDialogFragment()
        dialog.resultData = data
        // Shown on the parent manager under a fixed tag.
        dialog.show(
            this.parentFragmentManager,
            "CANCEL_EXTERNAL_ACTIVITY_DIALOG",
        )
    }

    /**
     * Removes both observers explicitly before the view is torn down, in addition to their binding
     * to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewModel.service.removeObserver(serviceObserver)
        viewModel.currentActivity.removeObserver(activityObserver)
        super.onDestroyView()
    }
}
