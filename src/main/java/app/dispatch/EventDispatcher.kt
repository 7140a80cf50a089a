/*
 * Routes callbacks from LiveData observers, Play Services tasks, SignalR hub actions, player
 * listener sets, swipe-refresh and activity-result APIs through one class whose instances pair a
 * target object with an integer kind. onChanged switches on kind, casts target to one screen or
 * diary component and the emitted value to what that screen expects, then updates views, shows
 * dialogs or navigates. The other callbacks, except invoke, ignore kind and cast target to one
 * fixed type, so a dispatcher must be built with a target matching the interface it is registered
 * on. A mismatch fails with ClassCastException only when the callback fires.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import animation.RecyclerAnimator
import realtime.SignalRClient as ChatHubClient
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.signalr.Action1
import com.parse.fcm.ParseFCM
import com.proyecto.sportcentinela.R
import com.zalnerix.calendaritem.CalendarWeekSelector
import com.zalnerix.chat.ui.fragments.MyChatFragment
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.chat.bookingvideocall.ScheduledVideoCallDataAccessDto
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingType
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.graphs.LineChartExt
import com.zalnerix.healthtest.ui.fragments.fitquest.FitQuestFragment
import com.zalnerix.healthtest.ui.fragments.parq.ParQFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.launch.ui.fragments.LaunchFragment
import com.zalnerix.login.fragment.ResetPasswordFragment
import com.zalnerix.login.fragment.SelectorCenterFragment
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment
import com.zalnerix.login.fragment.VerifyEmailFragment
import com.zalnerix.notifications.fragments.NotificationHistoryFragment
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import dialogs.InfoDialogFragment
import dialogs.InfoDialogArgs
import dialogs.ResultDialogFragment
import diarycomponents.ActivityDiaryComponent
import diarycomponents.WeightDiaryComponent
import fitdata.FitActivityFragment
import formatting.formatDecimals
import graphdata.ChartLineData
import healthadapters.ParQAdapter
import healthadapters.WeighingHistoryAdapter
import healthitems.ParQHeaderItem
import healthitems.WeighingHistoryHeaderItem
import induction.BookingCompletedListener
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import launchflow.LaunchStep
import com.google.android.exoplayer2.util.ListenerSet
import login.EmailSentListener
import app.fragments.account.LoginFragment
import app.fragments.account.RegisterFragment as SignUpFormFragment
import app.fragments.account.ActionToStepsSignUp as SignUpFormToRegisterDirections
import login.SignUpRetryListener
import loginflow.LoginStep
import com.google.android.exoplayer2.Player
import push.PushTokenViewModel
import fields.InputFieldBinding as EmailInputBinding
import signupflow.EmailCheckResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import uikit.FailureHandler
import uikit.NavigationHelper
import videocall.GroupCallViewModel
import weighnav.WeighToDetailsDirections

/**
 * Callback shared by many screens: [kind] picks the handler that runs and
 * [target] is the object that handler works on.
 */
class EventDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ListenerSet.Event<Any>,
    Observer<Any?>,
    Action1<Any>,
    OnCompleteListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    OnFailureListener,
    ActivityResultCallback<Any?> {

    /**
     * Handles a LoginStep for the centre selector. The loading dialog is closed first for every
     * step, including null, then each listed step goes to its own action through
     * NavigationHelper.safeNavigate. Null, SELECT_CENTER, DUPLICATE_ACCOUNTS and any other
     * unlisted step fall into the else branch and do nothing.
     */
    private fun onSelectorCenterStep(value: Any?) {
        val fragment = target as SelectorCenterFragment
        val step = value as LoginStep?
        fragment.loadingDialog?.dismiss()
        when (step) {
            LoginStep.VERIFY_EMAIL -> NavigationHelper.safeNavigate(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_to_sign_up_verify_email)
            )
            LoginStep.CREATE_NEW_PASSWORD -> NavigationHelper.safeNavigate(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_selectorCenter_createNewPasswordFragment)
            )
            LoginStep.ACCEPT_TERMS -> NavigationHelper.safeNavigate(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_selectorCenter_termsConditionsFragment)
            )
            LoginStep.INDUCTION -> NavigationHelper.safeNavigate(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_selectorCenter_inductionQuestionnaireFragment)
            )
            LoginStep.HOME -> {
                NavigationHelper.safeNavigate(
                    fragment.navController,
                    ActionOnlyNavDirections(R.id.action_selectorCenterFragment_to_homeActivity)
                )
                // HOME also finishes the hosting activity right after the navigation call, so back
                // from the home screen cannot return to this one.
                fragment.activity?.finish()
            }
            else -> Unit
        }
    }

    /**
     * Handles the sign-up outcome. The value must be a non-null Boolean, since the `!!` below
     * throws on null. The loading dialog is dismissed before either branch runs, so it never stays
     * over the result.
     */
    private fun onSignUpResult(value: Any?) {
        val fragment = target as SignUpTermsConditionsFragment
        val result = value as Boolean?
        fragment.loadingDialog?.dismiss()
        if (result!!) {
            // On success a broadcast with this action goes out first, then the verify-email
            // navigation runs and the activity is finished.
            fragment.context?.sendBroadcast(Intent("com.Zaltalin.TgApp.NAV_TO_HOME"))
            NavigationHelper.safeNavigate(
                fragment.navController,
                ActionOnlyNavDirections(R.id.action_to_sign_up_verify_email)
            )
            fragment.activity?.finish()
        } else {
            // Failure builds an error result screen with two text lines and one retry button, and
            // SignUpRetryListener receives the fragment as the button listener.
            val data = ResultData(
                title = fragment.getString(R.string.txt_ops),
                subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                text1 = fragment.getString(R.string.txt_not_create_account),
                text2 = fragment.getString(R.string.msg_remember_connection_status),
                textButton1 = fragment.getString(R.string.btn_txt_try_again),
                type = TypeResultScreen.DOUBLE_TEXT,
                level = LevelResultScreen.ERROR,
                listener1 = SignUpRetryListener(fragment),
            )
            val dialog = ResultDialogFragment()
            dialog.resultData = data
            // The dialog is shown on the child fragment manager, so it belongs to this fragment,
            // and the tag names it within that manager.
            dialog.show(fragment.childFragmentManager, "ERROR_SIGN_UP_DIALOG")
        }
    }

    /**
     * Relays whether there are notifications as a broadcast carrying the Boolean under the extra
     * THERE_NOTIFICATIONS. A null value throws at the `!!`, and requireContext throws if the
     * fragment is detached.
     */
    private fun onNotificationsResult(value: Any?) {
        val fragment = target as NotificationHistoryFragment
        val result = value as Boolean?
        val context = fragment.requireContext()
        val intent = Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION")
        intent.putExtra("THERE_NOTIFICATIONS", result!!)
        context.sendBroadcast(intent)
    }

    /**
     * Fills the fit-activity cards from AppFitData. Each card is made visible only when its metric
     * is present and non-zero, and nothing here hides a card, so a card shown by earlier data
     * stays visible when later data lacks that metric. The loading view is hidden at the end in
     * every case, including null data.
     */
    private fun onAppFitData(value: Any?) {
        val fragment = target as FitActivityFragment
        val data = value as AppFitData?
        if (data != null) {
            val activeTime = data.activeTime
            if (activeTime != null) {
                // Active time, calories and steps are converted with toInt and must be above zero
                // to show; zero or a negative count leaves the card as it was.
                val minutes = activeTime.toInt()
                if (minutes > 0) {
                    // Above 60 minutes the value is split into hours and remainder minutes: 135
                    // gives the hours label with 2 and the minutes label with 15, joined by a
                    // space. Exactly 60 is not above 60, so it shows as 60 minutes.
                    fragment.binding.activeTimeCard.tvValue.text = if (minutes > 60) {
                        String.format(
                            "%s %s",
                            fragment.getString(R.string.txt_hours_text_label, minutes / 60),
                            fragment.getString(R.string.txt_minutes_text_label, minutes % 60)
                        )
                    } else {
                        fragment.getString(R.string.txt_minutes_text_label, minutes)
                    }
                    fragment.binding.activeTimeCard.root.visibility = View.VISIBLE
                }
            }
            val caloriesConsumed = data.caloriesConsumed
            if (caloriesConsumed != null) {
                val calories = caloriesConsumed.toInt()
                if (calories > 0) {
                    fragment.binding.caloriesCard.tvValue.text =
                        fragment.getString(R.string.txt_total_calories, calories)
                    fragment.binding.caloriesCard.root.visibility = View.VISIBLE
                }
            }
            val distanceTraveled = data.distanceTraveled
            // Distance is a string shown as it is; only null, empty or exactly "0" keep the card
            // hidden.
            if (distanceTraveled != null && distanceTraveled.isNotEmpty() && distanceTraveled != "0") {
                fragment.binding.distanceCard.tvValue.text = distanceTraveled
                fragment.binding.distanceCard.root.visibility = View.VISIBLE
            }
            val heartRate = data.heartRate
            // Heart rate goes through the same string test and is passed into the txt_lpm_value
            // format.
            if (heartRate != null && heartRate.isNotEmpty() && heartRate != "0") {
                fragment.binding.heartRateCard.tvValue.text = fragment.getString(R.string.txt_lpm_value, heartRate)
                fragment.binding.heartRateCard.root.visibility = View.VISIBLE
            }
            val steps = data.steps
            if (steps != null) {
                val stepCount = steps.toInt()
                if (stepCount > 0) {
                    fragment.binding.stepsCard.tvValue.text = fragment.getString(R.string.txt_total_steps, stepCount)
                    fragment.binding.stepsCard.root.visibility = View.VISIBLE
                }
            }
        }
        fragment.binding.loadingView.root.visibility = View.GONE
    }

    /**
     * Receives the Play Services task result for the push token; target is always cast to
     * PushTokenViewModel, whatever kind is. A failed task, a null token or an empty token is
     * ignored with no message.
     */
    override fun onComplete(task: Task<Any?>) {
        val viewModel = target as PushTokenViewModel
        if (task.isSuccessful) {
            val token = task.result as String?
            if (token != null && token.isNotEmpty()) {
                // The token goes to ParseFCM registration, then local storage, then sendPushToken.
                // The send is launched in viewModelScope, so it is cancelled if the view model is
                // cleared before it finishes.
                ParseFCM.register(token)
                viewModel.pushTokenStorage.saveToken(token)
                viewModel.viewModelScope.launch { viewModel.sendPushToken(token) }
            }
        }
    }

    /**
     * Activity-result callback for the profile screen. A returned Uri is handed straight to
     * imageCropLauncher, and a null result launches nothing.
     */
    override fun onActivityResult(result: Any?) {
        val fragment = target as MainProfileFragment
        val uri = result as Uri?
        if (uri != null) {
            fragment.imageCropLauncher.launch(uri)
        }
    }

    /**
     * Pull-to-refresh on the external activities list; target is always cast to
     * ExternalActivityFragment, whatever kind is.
     */
    override fun onRefresh() {
        val fragment = target as ExternalActivityFragment
        fragment.refreshActivities()
    }

    /**
     * LiveData observer entry point: kind picks the handler and decides how target and value are
     * cast. Every kind without its own branch, including unknown numbers, goes to onAppFitData,
     * which casts target to FitActivityFragment.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val fragment = target as MyChatFragment
                val enabled = value as Boolean?
                val adapter = fragment.chatAdapter
                if (adapter != null) {
                    // Requires a non-null Boolean. Only the item at position 0 is refreshed after
                    // the header flag changes, and a null adapter skips the update entirely.
                    adapter.headerVisible = enabled!!
                    adapter.notifyItemChanged(0)
                }
            }
            5 -> {
                val fragment = target as ScheduledVideoCallFragment
                val dto = value as ScheduledVideoCallDataAccessDto?
                if (dto != null) {
                    val navController = fragment.navController
                    val roomToken = dto.accessToken
                    val roomId = dto.identity
                    if (navController.currentDestination
                            ?.getAction(R.id.action_scheduled_video_call_fragment_to_video_call_activity) != null
                    ) {
                        val bundle = Bundle()
                        // Scheduled calls always open in group mode: isOneToOne is false,
                        // roomToken comes from accessToken and roomId from identity.
                        bundle.putBoolean("isOneToOne", false)
                        bundle.putString("roomToken", roomToken)
                        bundle.putString("roomId", roomId)
                        navController.navigate(
                            R.id.action_scheduled_video_call_fragment_to_video_call_activity,
                            bundle,
                            null
                        )
                    }
                }
            }
            6 -> {
                val fragment = target as VideoCallFragment
                // Any emitted value ends the call screen; the value itself is not read.
                fragment.activity?.finish()
            }
            7 -> {
                val fragment = target as VideoCallGroupFragment
                // The cast is to a non-null TrackEvent, so a null emission throws. Ordinal 0
                // targets the main view, 1 the second and 2 the third; any other ordinal changes
                // nothing.
                val event = value as GroupCallViewModel.TrackEvent
                when (event.position.ordinal) {
                    0 -> {
                        // The track is removed from all three views before being added to one, so
                        // it ends up in a single view. If one removeSink throws, the rest of the
                        // removals in that block are skipped, but addSink still runs.
                        try {
                            event.track.removeSink(fragment.binding.videoViewMain)
                            event.track.removeSink(fragment.binding.videoViewThird)
                            event.track.removeSink(fragment.binding.videoViewSecond)
                        } catch (e: Exception) {
                            // a view may not be showing the track yet
                        }
                        // In case 0 the main, third and second views are all cleared.
                        event.track.addSink(fragment.binding.videoViewMain)
                    }
                    // Ordinal 1 clears the same three views in a different order, then adds the
                    // track to the second view.
                    1 -> {
                        try {
                            event.track.removeSink(fragment.binding.videoViewThird)
                            event.track.removeSink(fragment.binding.videoViewSecond)
                            event.track.removeSink(fragment.binding.videoViewMain)
                        } catch (e: Exception) {
                            // a view may not be showing the track yet
                        }
                        event.track.addSink(fragment.binding.videoViewSecond)
                    }
                    // Ordinal 2 clears the views the same way and adds the track to the third
                    // view.
                    2 -> {
                        try {
                            event.track.removeSink(fragment.binding.videoViewThird)
                            event.track.removeSink(fragment.binding.videoViewSecond)
                            event.track.removeSink(fragment.binding.videoViewMain)
                        } catch (e: Exception) {
                            // a view may not be showing the track yet
                        }
                        event.track.addSink(fragment.binding.videoViewThird)
                    }
                }
            }
            10 -> {
                val component = target as WeightDiaryComponent
                val data = value as CurrentWeightData?
                component.viewModel.componentData.removeObserver(component.weightObserver)
                if (data != null) {
                    component.binding.loadingView.visibility = View.GONE
                    // Weight, fat and muscle are each shown with one decimal through
                    // formatDecimals.
                    component.binding.weightPanel.tvWeight.text = formatDecimals(data.weight, 1)
                    (component.binding.weightPanel.tvFat as TextView).text = formatDecimals(data.massFat, 1)
                    (component.binding.weightPanel.tvMuscle as TextView).text = formatDecimals(data.massMuscle, 1)
                    // The scale button appears only when the current centre has isActiveBtScale,
                    // in both the data and the no-data branches.
                    if (component.sessionRepository.currentCenter().centerPermission.isActiveBtScale) {
                        component.binding.scaleButton.root.visibility = View.VISIBLE
                    }
                    component.binding.weightPanel.content.visibility = View.VISIBLE
                } else {
                    component.binding.loadingView.visibility = View.GONE
                    component.binding.weightPanel.content.visibility = View.GONE
                    if (component.sessionRepository.currentCenter().centerPermission.isActiveBtScale) {
                        component.binding.scaleButton.root.visibility = View.VISIBLE
                    } else {
                        (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.WEIGHT)
                    }
                }
            }
            11 -> {
                val component = target as ActivityDiaryComponent
                val data = value as DiaryActivityData?
                component.viewModel.componentData.removeObserver(component.activitiesObserver)
                // Null data removes the diary component outright, whatever the booking type.
                if (data != null) {
                    // Only ZALNERIX booking centres get the book button and the empty-diary
                    // prompt. Other centres drop every item whose action is ACTIVITY and show the
                    // rest.
                    if (component.sessionRepository.currentCenter().centerSetting.bookingType ==
                        BookingType.ZALNERIX.id
                    ) {
                        // The book button needs both the ZALNERIX booking type and canBook. The
                        // itemBtnDiaryRegisterWeight view is relabelled with
                        // txt_reserve_new_activity and wired to bookClickListener.
                        if (component.sessionRepository.userPermissions().canBook) {
                            val button: View = component.binding.itemBtnDiaryRegisterWeight.itemButtonWithIcon as CardView
                            button.setOnClickListener(component.bookClickListener)
                            val label = button.findViewById<View>(R.id.tv_text_button_icon) as TextView
                            label.text = component.binding.rootView.context.getString(R.string.txt_reserve_new_activity)
                            component.binding.itemBtnDiaryRegisterWeight.root.visibility = View.VISIBLE
                        }
                        // There are three outcomes. Data present shows the list. Empty data with
                        // canBook shows the encouragement card with the basic_diary image and
                        // hides the list and the see-more link. Empty data without canBook removes
                        // the diary component.
                        if (!data.isEmpty()) {
                            component.binding.activitiesContent.visibility = View.VISIBLE
                            component.showActivities(data)
                        } else if (component.sessionRepository.userPermissions().canBook) {
                            component.binding.activitiesContent.visibility = View.VISIBLE
                            component.binding.rvActivities.visibility = View.GONE
                            component.binding.tvSeeMore.visibility = View.GONE
                            val binding = component.binding
                            (binding.contentLayoutNotActivities.tvTitle as TextView).text =
                                binding.rootView.context.getString(R.string.txt_cheer_come_on)
                            (component.binding.contentLayoutNotActivities.tvDescription as TextView).text =
                                component.binding.rootView.context.getString(R.string.txt_still_have_nothing_your_diary)
                            val image = component.binding.contentLayoutNotActivities.ivDiaryItemBasicDiaryImage
                            Glide.with(image).load(R.drawable.basic_diary).into(image)
                            (component.binding.contentLayoutNotActivities.cardContainer as MaterialCardView).visibility =
                                View.VISIBLE
                        } else {
                            (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.DIARY)
                        }
                    } else {
                        // For example, items with actions ACTIVITY, another action and ACTIVITY
                        // leave one item, which is shown. If all three were ACTIVITY, the filtered
                        // list is empty and the component is removed.
                        val filtered = DiaryActivityData()
                        val items = ArrayList<DiaryActivityDataItem>()
                        for (item in data) {
                            if (item.action != DiaryActivityActions.ACTIVITY.id) {
                                items.add(item)
                            }
                        }
                        filtered.addAll(items)
                        if (!filtered.isEmpty()) {
                            component.binding.activitiesContent.visibility = View.VISIBLE
                            component.showActivities(filtered)
                        } else {
                            (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.DIARY)
                        }
                    }
                } else {
                    (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.DIARY)
                }
            }
            12 -> {
                val fragment = target as DietFragment
                val result = value as Boolean?
                if (result!!) {
                    val daySelectedString =
                        (fragment.binding.calendarWeekSelector as CalendarWeekSelector).daySelectedString
                    if (daySelectedString != null) {
                        fragment.viewModel.loadDiet(daySelectedString, true, null)
                    }
                }
            }
            14 -> {
                val fragment = target as WeighFragment
                val data = value as WeightData?
                if (data != null) {
                    // The scale is reset before leaving for the details screen, which receives the
                    // reading with WeightDetailsType.BASCULE. Navigation is guarded by the same
                    // action check as kind 5.
                    fragment.viewModel.resetScale()
                    val navController = fragment.navController
                    val directions = WeighToDetailsDirections(data, WeightDetailsType.BASCULE)
                    if (navController.currentDestination?.getAction(directions.actionId) != null) {
                        navController.navigate(directions)
                    }
                } else {
                    // Null means the weighing gave no data. The progress view becomes INVISIBLE,
                    // keeping its layout space, and an error is shown.
                    fragment.binding.progressView.visibility = View.INVISIBLE
                    fragment.showError(R.string.txt_weigh_error_message)
                }
            }
            15 -> {
                val fragment = target as FitQuestFragment
                val lineData = value as ChartLineData?
                val chart = fragment.binding.lineChart as LineChartExt
                // A null ChartLineData throws at the `!!`; otherwise the chart takes the new data
                // on each emission.
                chart.setLineData(lineData!!)
            }
            16 -> {
                val fragment = target as ParQFragment
                val data = value as PARQ11TestData?
                fragment.binding.progressBar.visibility = View.GONE
                if (data != null) {
                    val title = fragment.args.title
                    val isEmpty = data.listQuestion.isEmpty()
                    // The header item is always at position 0 and carries the args title and
                    // whether the question list is empty; the questions follow it. A new adapter
                    // replaces the old one on every emission, and the fade-in layout animation
                    // replays.
                    val items = arrayListOf<Any>(ParQHeaderItem(title, fragment, isEmpty, null))
                    items.addAll(data.listQuestion)
                    fragment.binding.rvParQ.adapter = ParQAdapter(items)
                    RecyclerAnimator.runLayoutAnimation(fragment.binding.rvParQ, R.anim.anim_fade_in)
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
                }
            }
            17 -> {
                val fragment = target as WeigingHistoryFragment
                val pair = value as Pair<*, *>?
                val adapter = fragment.historyAdapter
                // The first emission builds the adapter even with a null pair, which gives the
                // header's empty state, no items and the WEIGHT type. Later non-null pairs update
                // that adapter in place. A later null pair changes nothing, leaving the progress
                // bar and the list as they were.
                if (adapter == null) {
                    val settings = fragment.viewModel.settingsRepository.regionalSettings()
                    val title = fragment.args.title
                    val isEmpty = pair == null
                    val headerLineData = if (pair != null) pair.second as ChartLineData? else null
                    val header = WeighingHistoryHeaderItem(title, fragment, isEmpty, headerLineData)
                    val items = ArrayList<WeightUnitData>()
                    if (pair != null) {
                        // List rows come from viewModel.weighings, not from the pair; the pair
                        // supplies only the detail type and the chart data.
                        items.addAll(fragment.viewModel.weighings)
                    }
                    // A non-null pair whose first value is null also falls back to WEIGHT.
                    val type = pair?.first as WeightDataDetailsType? ?: WeightDataDetailsType.WEIGHT
                    val lineData = if (pair != null) pair.second as ChartLineData? else null
                    val newAdapter =
                        WeighingHistoryAdapter(items, type, header, lineData, fragment.itemListener, settings)
                    // The new adapter is stored on the fragment, so later emissions take the
                    // update branch below.
                    fragment.historyAdapter = newAdapter
                    fragment.binding.rvParQ.adapter = newAdapter
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.rvParQ.visibility = View.VISIBLE
                } else if (pair != null) {
                    // In the update branch both parts of the pair are cast to non-null types.
                    val type = pair.first as WeightDataDetailsType
                    val lineData = pair.second as ChartLineData
                    val items = fragment.viewModel.weighings
                    adapter.type = type
                    adapter.lineData = lineData
                    // The adapter's own list is cleared and refilled rather than replaced, so the
                    // adapter keeps the same list object; notifyDataSetChanged then redraws every
                    // row.
                    adapter.listData.clear()
                    adapter.listData.addAll(items)
                    adapter.notifyDataSetChanged()
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.rvParQ.visibility = View.VISIBLE
                }
            }
            19 -> {
                val fragment = target as InductionBookingDetailFragment
                val result = value as Boolean?
                if (result!!) {
                    if (fragment.bookingArgs.action.type == BookingActionType.BOOK_APPOINTMENT) {
                        val data = ResultData()
                        data.title = fragment.getString(R.string.txt_congratulations)
                        data.subtitle = fragment.getString(R.string.txt_booking_completed)
                        data.text1 = fragment.getString(R.string.txt_booking_completed_msg)
                        data.text2 = fragment.getString(R.string.txt_booking_add_diary)
                        data.type = TypeResultScreen.DOUBLE_TEXT
                        data.level = LevelResultScreen.SUCCESS
                        val listener = BookingCompletedListener(fragment)
                        data.listener1 = listener
                        // The same BookingCompletedListener handles both the button and closing
                        // the dialog, so both exits take one path.
                        data.closeAction = listener
                        val dialog = ResultDialogFragment()
                        dialog.resultData = data
                        dialog.show(fragment.childFragmentManager, "")
                    } else {
                        fragment.activity?.onBackPressed()
                    }
                } else if (fragment.bookingArgs.action.type == BookingActionType.BOOK_APPOINTMENT) {
                    val data = ResultData()
                    data.title = fragment.getString(R.string.txt_ops)
                    data.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                    data.text1 = fragment.getString(R.string.txt_cant_reservation)
                    data.text2 = fragment.getString(R.string.txt_cant_reservation_message)
                    data.type = TypeResultScreen.DOUBLE_TEXT
                    data.level = LevelResultScreen.ERROR
                    val dialog = ResultDialogFragment()
                    dialog.resultData = data
                    dialog.show(fragment.childFragmentManager, "")
                } else {
                    fragment.activity?.onBackPressed()
                }
            }
            20 -> {
                val fragment = target as LaunchFragment
                // Maps the launch step to a navigation action. Each branch checks that the action
                // exists on the current destination before navigating, so a step emitted after the
                // graph has moved on is skipped instead of throwing. Null or unlisted steps do
                // nothing.
                val step = value as LaunchStep?
                when (step) {
                    LaunchStep.VERIFY_EMAIL -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination?.getAction(R.id.action_to_sign_up_verify_email) != null) {
                            navController.navigate(R.id.action_to_sign_up_verify_email, bundle, null)
                        }
                    }
                    LaunchStep.LOGIN -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination?.getAction(R.id.action_launchFragment_to_login) != null) {
                            navController.navigate(R.id.action_launchFragment_to_login, bundle, null)
                        }
                    }
                    LaunchStep.CREATE_NEW_PASSWORD -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_launchFragment_to_create_new_password_graph) != null
                        ) {
                            navController.navigate(R.id.action_launchFragment_to_create_new_password_graph, bundle, null)
                        }
                    }
                    LaunchStep.ACCEPT_TERMS -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_launchFragment_to_terms_conditions_graph) != null
                        ) {
                            navController.navigate(R.id.action_launchFragment_to_terms_conditions_graph, bundle, null)
                        }
                    }
                    LaunchStep.INDUCTION -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_launchFragment_to_induction_graph) != null
                        ) {
                            navController.navigate(R.id.action_launchFragment_to_induction_graph, bundle, null)
                        }
                    }
                    LaunchStep.HOME -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_launchFragment_to_homeActivity) != null
                        ) {
                            navController.navigate(R.id.action_launchFragment_to_homeActivity, bundle, null)
                        }
                        // finish runs even when the action check failed, so the activity closes
                        // either way.
                        fragment.activity?.finish()
                    }
                    LaunchStep.SELECT_CENTER -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_launchFragment_to_select_center_graph) != null
                        ) {
                            navController.navigate(R.id.action_launchFragment_to_select_center_graph, bundle, null)
                        }
                    }
                    else -> Unit
                }
            }
            21 -> {
                val fragment = target as LoginFragment
                // Login steps use the same guarded navigation. The loading dialog is dismissed
                // before the step is read, so it closes for every step, including null.
                val step = value as LoginStep?
                fragment.loadingDialog?.dismiss()
                when (step) {
                    LoginStep.VERIFY_EMAIL -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination?.getAction(R.id.action_to_sign_up_verify_email) != null) {
                            navController.navigate(R.id.action_to_sign_up_verify_email, bundle, null)
                        }
                    }
                    LoginStep.SELECT_CENTER -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_login_selectorCenterFragment) != null
                        ) {
                            navController.navigate(R.id.action_login_selectorCenterFragment, bundle, null)
                        }
                    }
                    LoginStep.CREATE_NEW_PASSWORD -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_login_createNewPasswordFragment) != null
                        ) {
                            navController.navigate(R.id.action_login_createNewPasswordFragment, bundle, null)
                        }
                    }
                    LoginStep.ACCEPT_TERMS -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_login_termsConditionsFragment) != null
                        ) {
                            navController.navigate(R.id.action_login_termsConditionsFragment, bundle, null)
                        }
                    }
                    LoginStep.INDUCTION -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_login_inductionQuestionnaireFragment) != null
                        ) {
                            navController.navigate(R.id.action_login_inductionQuestionnaireFragment, bundle, null)
                        }
                    }
                    LoginStep.HOME -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        if (navController.currentDestination
                                ?.getAction(R.id.action_loginFragment_to_homeActivity) != null
                        ) {
                            navController.navigate(R.id.action_loginFragment_to_homeActivity, bundle, null)
                        }
                        // As in the launch flow, the activity finishes even when navigation was
                        // skipped.
                        fragment.activity?.finish()
                    }
                    LoginStep.DUPLICATE_ACCOUNTS -> {
                        // The view model's duplicate account list is passed as a parcelable array
                        // under duplicateAccounts, and the Bundle is built only once the action is
                        // known to exist. A null list shows only a generic error toast.
                        val duplicateAccounts = fragment.viewModel.duplicateAccounts
                        if (duplicateAccounts != null) {
                            val navController = fragment.navController
                            val accounts = duplicateAccounts.toTypedArray()
                            if (navController.currentDestination
                                    ?.getAction(R.id.action_to_account_selector_fragment) != null
                            ) {
                                val bundle = Bundle()
                                bundle.putParcelableArray("duplicateAccounts", accounts)
                                navController.navigate(R.id.action_to_account_selector_fragment, bundle, null)
                            }
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.txt_generic_error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    else -> Unit
                }
            }
            22 -> {
                val fragment = target as SignUpFormFragment
                // The loading container is hidden first for every result, including null.
                val result = value as EmailCheckResult?
                (fragment.binding.loadingContainer as FrameLayout).visibility = View.GONE
                when (result) {
                    EmailCheckResult.VALID -> {
                        val center = fragment.selectedCenter
                        // A VALID email with no selected centre does nothing.
                        if (center != null) {
                            val navController = fragment.navController
                            // The fields are read as typed; nothing here trims or validates them.
                            val name = (fragment.binding.etName as TextInputEditText).text.toString()
                            val email = (fragment.binding.etEmail as TextInputEditText).text.toString()
                            val password = (fragment.binding.etPassword as TextInputEditText).text.toString()
                            // numeric language id expected by the registration API
                            val languageId = when (Locale.getDefault().language) {
                                "ca" -> 6
                                "de" -> 3
                                "en" -> {
                                    // Only English and Portuguese look at the country: en-AU gives
                                    // 11 and other English gives 2, while pt-BR gives 7 and other
                                    // Portuguese gives 5. Unlisted languages fall back to 1, the
                                    // same as es.
                                    val country = Locale.getDefault().country.lowercase(Locale.getDefault())
                                    if (country == "au") 11 else 2
                                }
                                "es" -> 1
                                "eu" -> 8
                                "fr" -> 4
                                "gl" -> 10
                                "it" -> 9
                                "pt" -> {
                                    val country = Locale.getDefault().country.lowercase(Locale.getDefault())
                                    if (country == "br") 7 else 5
                                }
                                else -> 1
                            }
                            // RegisterData gets the email, language id, name and password; the
                            // centre's details travel separately in CenterRegisterInfo.
                            val data = RegisterData(
                                email = email,
                                idLanguage = languageId,
                                name = name,
                                password = password,
                            )
                            val regionalConfiguration = center.regionalConfiguration
                            // nonMetric is true for any centimetre label other than exactly cm, so
                            // only a centre labelled cm counts as metric.
                            val nonMetric = regionalConfiguration.centimetersText != "cm"
                            val info = CenterRegisterInfo(
                                center.id,
                                center.name,
                                center.publicToken,
                                center.publicLOPDUrl,
                                nonMetric
                            )
                            val directions = SignUpFormToRegisterDirections(data, info)
                            // The action check guards navigate here as in the other navigation
                            // branches.
                            if (navController.currentDestination?.getAction(directions.actionId) != null) {
                                navController.navigate(directions)
                            }
                        }
                    }
                    EmailCheckResult.EMAIL_IN_USE -> {
                        val title = fragment.getString(R.string.txt_wait_a_moment)
                        val message = fragment.getString(R.string.txt_exists_user)
                        val buttonText = fragment.getString(R.string.btn_txt_it_is_understood)
                        // An email already in use shows an info dialog built from the title,
                        // message and button text. Any other result, including null, shows only a
                        // toast.
                        val dialogData = InfoDialogArgs(title, message, buttonText)
                        val dialog = InfoDialogFragment()
                        dialog.args = dialogData
                        // The EMAIL_IN_USED tag names this dialog in the child fragment manager.
                        dialog.show(fragment.childFragmentManager, "EMAIL_IN_USED")
                    }
                    else -> Toast.makeText(
                        fragment.requireContext(),
                        R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            23 -> {
                val fragment = target as ResetPasswordFragment
                // The pair carries a text as first and a success flag as second. The loading
                // dialog is dismissed and the email field error cleared before the outcome is
                // checked. The `!!` on the pair is reached only when a fragment manager exists.
                val pair = value as Pair<*, *>?
                fragment.loadingDialog?.dismiss()
                ((fragment.binding.emailField as EmailInputBinding).tilEmail as TextInputLayout).error = null
                // When fragmentManager is null no dialog is shown, though the loading dialog and
                // the field error were already cleared.
                val manager = fragment.fragmentManager
                if (manager != null) {
                    if (pair!!.second as Boolean) {
                        val data = ResultData()
                        data.title = fragment.getString(R.string.txt_ready)
                        data.subtitle = fragment.getString(R.string.txt_email_sent)
                        data.type = TypeResultScreen.DOUBLE_TEXT
                        data.text1 = fragment.getString(R.string.txt_steps_to_open_email)
                        data.text2 = fragment.getString(R.string.msg_email_sent)
                        data.level = LevelResultScreen.SUCCESS
                        // EmailSentListener handles both the button and closing the dialog.
                        val listener = EmailSentListener(fragment)
                        data.listener1 = listener
                        data.closeAction = listener
                        val dialog = ResultDialogFragment()
                        dialog.resultData = data
                        dialog.show(manager, "")
                    } else {
                        val data = ResultData()
                        data.title = fragment.getString(R.string.txt_ops)
                        data.subtitle = fragment.getString(R.string.txt_something_didnt_go_well)
                        data.type = TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT
                        data.text1 = fragment.getString(R.string.txt_user_not_found)
                        // The pair's first value is shown as text2 in the
                        // DOUBLE_TEXT_WITH_STAND_OUT layout. This error dialog sets a retry button
                        // label but no listener.
                        data.text2 = pair.first as String?
                        data.text3 = fragment.getString(R.string.msg_txt_user_not_found)
                        data.textButton1 = fragment.getString(R.string.btn_txt_try_again)
                        data.level = LevelResultScreen.ERROR
                        val dialog = ResultDialogFragment()
                        dialog.resultData = data
                        dialog.show(manager, "")
                    }
                }
            }
            // The centre selector goes through onSelectorCenterStep, which uses
            // NavigationHelper.safeNavigate instead of the inline action check used by kinds 20
            // and 21.
            24 -> onSelectorCenterStep(value)
            25 -> onSignUpResult(value)
            26 -> {
                val fragment = target as VerifyEmailFragment
                val result = value as Boolean?
                val context = fragment.requireContext()
                // The loading dialog is hidden rather than dismissed. The toast depends on the
                // non-null Boolean: true shows the email-sent message and false the generic error.
                fragment.loadingDialog.hide()
                Toast.makeText(
                    context,
                    if (result!!) R.string.txt_email_sent else R.string.txt_generic_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            27 -> onNotificationsResult(value)
            else -> onAppFitData(value)
        }
    }

    /**
     * One invoke serves both ListenerSet.Event and the SignalR Action1, since both declare invoke
     * with one argument. Kind 2 treats the argument as a Player listener and tells it the first
     * frame was rendered. Every other kind ignores the argument and notifies the client's listener
     * of a hub message, doing nothing when that listener is null.
     */
    override fun invoke(value: Any) {
        when (kind) {
            2 -> (value as Player.Listener).onRenderedFirstFrame()
            else -> {
                val client = target as ChatHubClient
                client.listener?.onHubMessage()
            }
        }
    }

    /**
     * Task failures are passed unchanged to the target's onError, so target must implement
     * FailureHandler, whatever kind is.
     */
    override fun onFailure(e: Exception) {
        (target as FailureHandler).onError(e)
    }
}
