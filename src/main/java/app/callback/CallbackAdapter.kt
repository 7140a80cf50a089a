/*
 * Routes callbacks from many libraries (activity results, LiveData observers, Parse saves,
 * keyboard content commits, tab setup, ExoPlayer listener events, SignalR handlers and task
 * failures) through one object built from a receiver in target and a numeric kind. Each interface
 * method casts target to the one type its chosen branch expects, so an instance only fits the
 * callback and kind it was built for. A mismatched pair fails with a ClassCastException at the
 * first cast. Methods that switch on kind end in an else branch, so any unlisted number lands on
 * that default receiver type. The class holds no state beyond the two constructor values.
 */
package app.callback

import animation.RecyclerAnimator
import android.app.Activity
import android.content.ClipData
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnectionState
import com.parse.ParseException
import com.parse.ParseInstallation
import com.parse.SaveCallback
import com.parse.fcm.ParseFCM
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.diary.ui.MainDiaryFragment
import com.zalnerix.health.ui.fragments.WeighFragment
import com.zalnerix.healthtest.ui.fragments.fitquest.FitQuestFragment
import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment
import com.zalnerix.login.fragment.AccountSelectorFragment
import com.zalnerix.login.fragment.ResetPasswordFragment
import com.zalnerix.login.fragment.SelectorCenterFragment
import com.zalnerix.login.fragment.VerifyEmailFragment
import com.zalnerix.notifications.fragments.NotificationHistoryFragment
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import com.zalnerix.qr.ui.QrActivity
import app.selector.CenterSelectorAdapter as CentersAdapter
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import clicklisteners.CardClickListener
import clicklisteners.ComponentClickListener
import dialogs.InfoDialogFragment as ErrorDialog
import dialogs.InfoDialogArgs as ErrorDialogData
import dialogs.InfoDialogFragment
import dialogs.InfoDialogArgs
import dialogs.ResultDialogFragment
import diarycomponents.TrainingComponent
import diarystatus.ResultStatus
import healthtest.ui.FitQuestAdapter
import healthtestadapters.NutritionalAnalysisAdapter
import inductionadapters.BookingDetailAdapter
import inductionlisteners.BookingSelectedListener
import inductionlisteners.CloseSnackbarListener
import inductionlisteners.ConsumeClickListener
import kotlinx.coroutines.launch
import loginflow.LoginStep as LoginNavigation
import notificationhistory.ShowMoreState
import numberformat.DecimalFormatter
import nutrition.TestClickListener
import nutritionitems.NutritionalHeader
import org.json.JSONException
import org.json.JSONObject
import picker.ImagePicker
import app.profile.progress.ProgressProfileFragment
import push.PushInstallationManager
import pushlisteners.TokenTaskListener
import realtime.SignalRClient
import app.fragments.account.RegisterFragment as RegisterCenterFragment
import signup.VerifyEmailNextAction
import signup.VerifyEmailRetryAction
import signuplisteners.CenterSelectorListener
import utils.DateFormatter
import utils.ErrorHandler
import utils.LocaleHelper
import videocall.GroupCallViewModel as VideoCallViewModel
import navigation.VideoCallGroupFinisher as FinishCallAction
import chat.ui.ParticipantVideoAdapter as ParticipantsAdapter
import weigh.WeighInfoAction
import java.io.File

/**
 * Shared callback: [kind] selects which handler runs and [target] is the object it works on.
 */
class CallbackAdapter(val target: Any, val kind: Int) : InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<Any?>, ListenerSet.Event<Any>, Consumer<Any?>,
    Observer<Any?>, Action1<Any>, OnFailureListener,
    SaveCallback, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Branches on kind. Kind 1 takes an ActivityResult from an image picker launch. Kind 14 never
     * reads result. Every other kind reads result as a Boolean permission answer for the profile
     * screen. So the runtime type of result depends on kind.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val picker = target as ImagePicker
                val activityResult = result as ActivityResult
                // Only RESULT_OK counts as a pick; any other result code, including the user
                // backing out, goes to onCancelled.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Falls back to the camera output when the result carries no uri
                    picker.listener.onImageSelected(activityResult.data?.data ?: picker.cameraUri)
                } else {
                    picker.listener.onCancelled()
                }
            }
            // The branch only asks the fragment whether location is on. If it is, the scale
            // connection starts at once. Otherwise an info dialog shows the location message, and
            // its button runs a WeighInfoAction bound to the same fragment.
            14 -> {
                val fragment = target as WeighFragment
                if (fragment.isLocationEnabled()) {
                    fragment.startScaleConnection()
                } else {
                    val title = fragment.getString(R.string.txt_information_label)
                    val message = fragment.getString(R.string.txt_bascule_location_active_message)
                    val button = fragment.getString(R.string.txt_ok)
                    val action = WeighInfoAction(fragment)
                    val dialogData = InfoDialogArgs(title, message, button, action)
                    val dialog = InfoDialogFragment()
                    dialog.args = dialogData
                    // The dialog goes on the fragment's child manager under a fixed tag, so it
                    // belongs to this fragment rather than to the activity.
                    dialog.show(fragment.childFragmentManager, "INFO_PERMISSION_DIALOG")
                }
            }
            else -> {
                val fragment = target as MainProfileFragment
                // A false answer does nothing. The camera launcher runs only when permission was
                // granted and the fragment already holds an imageUri; otherwise the grant is
                // dropped without feedback.
                val granted = result as Boolean
                if (granted) {
                    val imageUri = fragment.imageUri
                    if (imageUri != null) {
                        // imageUri is read when the result arrives, so it must be set before the
                        // permission request returns or the launch is skipped.
                        fragment.cameraLauncher.launch(imageUri)
                    }
                }
            }
        }
    }

    /**
     * Completion of the Parse installation save. On success, the deviceToken stored on the current
     * installation decides the path. A non-empty token is cached in preferences, registered with
     * ParseFCM and passed to registerDeviceToken from a coroutine. A null or empty token starts a
     * fresh Firebase token fetch, handled by TokenTaskListener with kind 18. A failed save only
     * prints the stack trace, and nothing retries.
     */
    override fun done(e: ParseException?) {
        val manager = target as PushInstallationManager
        if (e == null) {
            val token = ParseInstallation.getCurrentInstallation().getString("deviceToken")
            if (!token.isNullOrEmpty()) {
                manager.preferences.setDeviceToken(token)
                ParseFCM.register(token)
                // The coroutine runs in the manager's viewModelScope, so it is cancelled if that
                // ViewModel is cleared before registration finishes.
                manager.viewModelScope.launch { manager.registerDeviceToken(token) }
            } else {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(manager, 18))
            }
        } else {
            e.printStackTrace()
        }
    }

    /**
     * Takes rich content committed by a soft keyboard into target, which must be a View. It
     * requests a read grant when the flags ask for one. It then wraps the uri, description and
     * link uri in a ContentInfoCompat and hands it to the view's receive-content pipeline. It
     * returns false if the grant fails, and otherwise true only when the view consumed the whole
     * payload.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // Flag 1 asks for a read grant on the content uri
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // Returning false tells the keyboard the commit was refused, so content without
                // the needed grant never reaches the view.
                return false
            }
            // On API 25 and up, unwrap yields the framework InputContentInfo. It is placed in the
            // extras under the androidx key so receivers further down can read it.
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The caller's Bundle is copied before writing, so opts itself stays unchanged; a null
            // opts gets a new empty Bundle.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, which marks the payload as coming
        // from the keyboard.
        val payload = ContentInfoCompat.Builder(clip, 2)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns the part the view did not consume. Null means everything
        // was accepted, and the commit is then reported as handled.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    /**
     * The tab label is the first element of the activity's tabs entry at the same position, so
     * tabs needs an entry for every page position.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as QrActivity
        tab.text = activity.tabs[position].first
    }

    /**
     * Observer entry point for most screens. kind picks the screen, and the else branch covers
     * every unlisted kind as the profile progress screen. value is cast to that screen's data
     * type, so an observer built with one kind must only watch the matching LiveData.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Reacts to video group call state. RoomError shows an error dialog whose button runs
            // FinishCallAction for this fragment. Connected hides the loading layout and calls
            // setMirror(true) on the local video view. Camera and Audio swap icon and tint.
            // Participants chooses a layout from the list size and the layout value. A state
            // matching none of these leaves the screen untouched.
            9 -> {
                val fragment = target as VideoCallGroupFragment
                val state = value as VideoCallViewModel.State
                if (state is VideoCallViewModel.State.RoomError) {
                    val title = fragment.getString(R.string.txt_ops)
                    val message = fragment.getString(R.string.txt_call_finalized)
                    val button = fragment.getString(R.string.btn_txt_accept)
                    val action = FinishCallAction(fragment)
                    val dialogData = ErrorDialogData(title, message, button, action)
                    val dialog = ErrorDialog()
                    dialog.args = dialogData
                    dialog.show(fragment.childFragmentManager, "ERROR_ROOM_CONNECTION")
                } else if (state is VideoCallViewModel.State.Connected) {
                    fragment.binding.loadingLayout.visibility = View.GONE
                    fragment.binding.localVideoView.setMirror(true)
                } else if (state is VideoCallViewModel.State.Camera) {
                    // enabled picks the drawable and the tint together. True gives the plain icon
                    // in corporate_color; false gives the _content icon in text_light_gray. The
                    // Audio case below uses the same pairing.
                    val enabled = state.enabled
                    fragment.binding.cameraUnavailableTextview.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            if (enabled) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content
                        )
                    )
                    fragment.binding.cameraUnavailableTextview.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            if (enabled) R.color.corporate_color else R.color.text_light_gray
                        )
                    )
                } else if (state is VideoCallViewModel.State.Audio) {
                    val enabled = state.enabled
                    fragment.binding.microphoneUnavailableTextview.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            if (enabled) R.drawable.ic_audio else R.drawable.ic_audio_content
                        )
                    )
                    fragment.binding.microphoneUnavailableTextview.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            if (enabled) R.color.corporate_color else R.color.text_light_gray
                        )
                    )
                } else if (state is VideoCallViewModel.State.Participants) {
                    // Cases are checked in order, and a list matching none of them changes nothing
                    // (for example one participant, or three or more with another layout value).
                    // Two participants hide convocadoImageView. Three with
                    // GRID_OF_FOUR_PARTICIPANT show it. Three or more with TWO_OR_MORE_THAN_FOUR
                    // move the list into the horizontal recycler. An empty list goes to
                    // onNoParticipants.
                    if (state.participants.size == 2) {
                        fragment.binding.convocadoImageView.visibility = View.GONE
                        fragment.showMainParticipant(state.mainParticipant)
                        fragment.showParticipants(state.participants)
                    } else if (state.participants.size == 3 &&
                        state.layout == VideoCallViewModel.ParticipantsLayout.GRID_OF_FOUR_PARTICIPANT
                    ) {
                        fragment.binding.convocadoImageView.visibility = View.VISIBLE
                        fragment.showMainParticipant(state.mainParticipant)
                        fragment.showParticipants(state.participants)
                    } else if (state.participants.size >= 3 &&
                        state.layout == VideoCallViewModel.ParticipantsLayout.TWO_OR_MORE_THAN_FOUR
                    ) {
                        // In this mode the fixed participantsContainer is hidden, and the full
                        // participants list feeds the recycler instead.
                        fragment.binding.participantsContainer.visibility = View.GONE
                        fragment.showMainParticipant(state.mainParticipant)
                        val adapter = fragment.participantsAdapter
                        // An existing adapter is reused by replacing its backing list in place, so
                        // the recycler keeps its layout manager and adapter instance.
                        if (adapter != null) {
                            adapter.participants.clear()
                            adapter.participants.addAll(state.participants)
                            // The refresh runs 200 ms later on the main looper, while the list
                            // contents are swapped right away. Each call posts its own Handler
                            // message and earlier posts are not cancelled, so rapid updates queue
                            // several refreshes.
                            Handler(Looper.getMainLooper()).postDelayed({ adapter.notifyDataSetChanged() }, 200L)
                        } else {
                            // This path runs the first time list mode is reached. It installs a
                            // horizontal, non-reversed LinearLayoutManager and stores the new
                            // adapter on the fragment, so later updates take the reuse path above.
                            fragment.binding.convocadoRecyclerView.layoutManager = LinearLayoutManager(
                                fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
                            )
                            val newAdapter = ParticipantsAdapter(state.participants)
                            fragment.participantsAdapter = newAdapter
                            fragment.binding.convocadoRecyclerView.adapter = newAdapter
                        }
                        // The recycler is made visible on both the reuse path and the creation
                        // path.
                        fragment.binding.convocadoRecyclerView.visibility = View.VISIBLE
                    } else if (state.participants.isEmpty()) {
                        fragment.onNoParticipants()
                    }
                }
            }
            // Fills the training card in the diary. value is a Pair whose first element is a
            // ResultStatus. IS_VALID with a workout fills the workout card. IS_VALID without one
            // shows the no-workout card, with an assign button only when the center allows it. Any
            // other status removes the TRAINING component from the owning MainDiaryFragment.
            13 -> {
                val component = target as TrainingComponent
                val result = value as Pair<*, *>
                // The observer detaches before any UI work, so a later emission from workoutResume
                // will not run this branch again unless the observer is added back.
                component.viewModel.workoutResume.removeObserver(component.workoutObserver)
                if (result.first == ResultStatus.IS_VALID) {
                    val workout = result.second as WorkoutResumeData?
                    if (workout != null) {
                        component.binding.loadingView.visibility = View.GONE
                        component.binding.contentLayoutNotWorkout.cardNotWorkout.visibility = View.GONE
                        component.binding.contentLayout.tvWorkoutName.text = workout.nameWorkout
                        component.binding.contentLayout.tvObjective.text =
                            component.binding.root.context.getString(R.string.txt_objective, workout.goal)
                        component.binding.contentLayout.tvSessions.text =
                            component.binding.root.context.getString(
                                R.string.txt_sessions_completed,
                                workout.countValidatedSessions,
                                workout.countTotalSessions
                            )
                        // Gives the percentage of validated sessions: 3 of 12 gives 3f / 12 * 100
                        // = 25. Float division keeps the ratio from truncating to 0. With 0 total
                        // sessions the quotient is NaN when none are validated, which converts to
                        // 0. When some are validated it is infinity, which converts to
                        // Int.MAX_VALUE.
                        component.binding.contentLayout.progressSessions.progress =
                            (workout.countValidatedSessions.toFloat() / workout.countTotalSessions * 100).toInt()
                        // A tap anywhere on the card root goes to a ComponentClickListener with
                        // kind 6 for this component.
                        component.binding.root.setOnClickListener(ComponentClickListener(component, 6))
                        val urlImageGoal = workout.urlImageGoal
                        val goalImage = component.binding.contentLayout.ivDiaryItemInfoScorePercentage
                        val urlImageGoalBackground = workout.urlImageGoalBackground
                        // The background image is requested as a thumbnail, so it shows until the
                        // goal image finishes loading. The ALL disk cache strategy is set on the
                        // goal image request.
                        Glide.with(goalImage).load(urlImageGoal)
                            .thumbnail(Glide.with(goalImage).load(urlImageGoalBackground))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(goalImage)
                        // The workout card is shown only after its texts, progress and image
                        // requests are in place.
                        component.binding.contentLayout.cardWorkout.visibility = View.VISIBLE
                    } else if (component.viewModel.userRepository.getCenterData().centerPermission.canMemberAssignWorkout) {
                        component.binding.loadingView.visibility = View.GONE
                        component.binding.contentLayout.cardWorkout.visibility = View.GONE
                        component.binding.contentLayoutNotWorkout.tvTitle.text =
                            component.binding.root.context.getString(R.string.txt_start_today)
                        component.binding.contentLayoutNotWorkout.tvSubtitle.text =
                            component.binding.root.context.getString(R.string.txt_choose_or_request_routine_from_your_coach)
                        val basicImage = component.binding.contentLayoutNotWorkout.ivDiaryItemBasicDiaryImage
                        Glide.with(basicImage).load(R.drawable.basic_training).into(basicImage)
                        // The assign button is handled by CardClickListener with kind 10.
                        component.binding.assignLayout.btnAssignRoutine.setOnClickListener(CardClickListener(component, 10))
                        component.binding.assignLayout.root.visibility = View.VISIBLE
                        component.binding.assignLayout.tvAssignRoutine.text =
                            component.binding.root.context.getString(R.string.txt_assign_routine)
                        component.binding.contentLayoutNotWorkout.cardNotWorkout.visibility = View.VISIBLE
                    } else {
                        // Without that permission, the assign layout is hidden and the subtitle
                        // uses the request-from-coach text only.
                        component.binding.loadingView.visibility = View.GONE
                        component.binding.contentLayout.cardWorkout.visibility = View.GONE
                        component.binding.contentLayoutNotWorkout.tvTitle.text =
                            component.binding.root.context.getString(R.string.txt_start_today)
                        component.binding.contentLayoutNotWorkout.tvSubtitle.text =
                            component.binding.root.context.getString(R.string.txt_request_routine_from_your_coach)
                        component.binding.assignLayout.root.visibility = View.GONE
                        val basicImage = component.binding.contentLayoutNotWorkout.ivDiaryItemBasicDiaryImage
                        Glide.with(basicImage).load(R.drawable.basic_training).into(basicImage)
                        component.binding.contentLayoutNotWorkout.cardNotWorkout.visibility = View.VISIBLE
                    }
                } else {
                    (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.TRAINING)
                }
            }
            // Fills the fit quest screen. Only the first entry of data.values fills the header
            // figures, while the adapter gets the whole data. An empty values list leaves the
            // screen as it was, with no header values, list or empty state.
            15 -> {
                val fragment = target as FitQuestFragment
                val data = value as FitQuestData
                if (data.values.isNotEmpty()) {
                    fragment.binding.fitQuestHeader.tvWeightValue.text = data.values[0].weight.toString()
                    fragment.binding.fitQuestHeader.tvMuscleValue.text = data.values[0].muscle.toString()
                    fragment.binding.fitQuestHeader.tvGreaseValue.text = data.values[0].grease.toString()
                    fragment.binding.fitQuestHeader.tvWaterValue.text = data.values[0].water.toString()
                    // A fixed size lets the recycler skip re-measuring itself when the adapter
                    // contents change.
                    fragment.binding.fitQuestRecycler.setHasFixedSize(true)
                    fragment.binding.fitQuestRecycler.layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
                    fragment.binding.fitQuestRecycler.adapter = FitQuestAdapter(data)
                }
            }
            // Fills the nutritional analysis list. The progress bar is hidden on every emission. A
            // null result counts as empty and is still passed to the adapter as null, along with a
            // header built from the test name and the empty flag. A fade-in layout animation then
            // runs.
            16 -> {
                val fragment = target as NutritionalAnalysisFragment
                val tests = value as DownloadTestData?
                fragment.binding.progressBar.visibility = View.GONE
                val testName = fragment.args.testName
                val isEmpty = tests == null || tests.isEmpty()
                val header = NutritionalHeader(testName, fragment, isEmpty, null)
                fragment.binding.rvNutritionalAnalysis.adapter =
                    NutritionalAnalysisAdapter(header, tests, TestClickListener(fragment))
                RecyclerAnimator.runLayoutAnimation(fragment.binding.rvNutritionalAnalysis, R.anim.anim_fade_in)
            }
            // Any emission closes the host activity and the value is ignored. If the fragment is
            // detached, activity is null and nothing happens.
            17 -> {
                val fragment = target as WeigingHistoryFragment
                fragment.activity?.finish()
            }
            // Drives the induction progress snackbar. Only values 1 to 99 inclusive show it: 42
            // sets the text "42%" and the bar to 42. Values 0, 100 and anything outside that range
            // change nothing, so a snackbar already on screen stays visible.
            19 -> {
                val fragment = target as InductionAssistantListFragment
                val progress = value as Int
                if (progress in 1..99) {
                    fragment.binding.snackbarInductionAssistant.btnClose
                        .setOnClickListener(CloseSnackbarListener(fragment, 1))
                    // A click listener makes the root clickable, so taps on the snackbar do not
                    // fall through to views behind it. The close button uses CloseSnackbarListener
                    // with kind 1.
                    fragment.binding.snackbarInductionAssistant.root.setOnClickListener(ConsumeClickListener.INSTANCE)
                    fragment.binding.snackbarInductionAssistant.tvProgress.text = "$progress%"
                    fragment.binding.snackbarInductionAssistant.progressBar.progress = progress
                    val snackbar = fragment.binding.snackbarInductionAssistant.root
                    snackbar.startAnimation(AnimationUtils.loadAnimation(snackbar.context, R.anim.anim_bottom_up))
                    snackbar.visibility = View.VISIBLE
                }
            }
            // Fills the induction booking details. The loading view is hidden on every emission. A
            // null list only shows a generic error toast and leaves the recycler without an
            // adapter.
            20 -> {
                val fragment = target as InductionBookingDetailFragment
                val bookings = value as ArrayList<BookingData>?
                fragment.binding.loading.visibility = View.GONE
                if (bookings != null) {
                    // A cancel-appointment action with at least one booking gets a message with
                    // the first booking's date. The date is formatted with the localized pattern,
                    // the app language and the user's zoneIana from the repository.
                    if (fragment.args.bookingAction.type == BookingActionType.CANCEL_APPOINTMENT && bookings.isNotEmpty()) {
                        val messageView: TextView = fragment.binding.tvInductionBookingDetailMsg
                        val date = bookings[0].date
                        val format = fragment.getString(R.string.txt_format_date_2)
                        val formattedDate = DateFormatter.formatDate(
                            date,
                            format,
                            LocaleHelper.getLanguage(fragment.requireContext()),
                            fragment.viewModel.userRepository.getUserData().zoneIana
                        )
                        messageView.text = fragment.getString(R.string.txt_booking_asigned_msg, formattedDate)
                    }
                    // The adapter is set even for an empty list. An empty list then shows the
                    // empty label instead of running the fade-in animation.
                    fragment.binding.rvBookingDetailList.adapter =
                        BookingDetailAdapter(bookings, fragment.args.bookingAction, BookingSelectedListener(fragment))
                    if (bookings.isEmpty()) {
                        fragment.binding.tvBookingDetailListEmpty.visibility = View.VISIBLE
                    } else {
                        RecyclerAnimator.runLayoutAnimation(fragment.binding.rvBookingDetailList, R.anim.anim_fade_in)
                    }
                } else {
                    Toast.makeText(fragment.context, R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            // Routes the login flow after account selection. Each LoginNavigation value maps to
            // one navigation action. A null or unlisted value shows a generic error toast. The
            // loading dialog is hidden afterwards in every case.
            21 -> {
                val fragment = target as AccountSelectorFragment
                val navigation = value as LoginNavigation?
                when (navigation) {
                    LoginNavigation.CREATE_NEW_PASSWORD -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        // NavController.navigate throws IllegalArgumentException when the action
                        // cannot be reached from the current destination. So each route checks
                        // currentDestination first, and on a mismatch the route is skipped without
                        // notice. The same guard repeats in every case below.
                        if (destination != null && destination.getAction(R.id.action_to_create_new_password_graph) != null) {
                            navController.navigate(R.id.action_to_create_new_password_graph, bundle, null)
                        }
                    }
                    LoginNavigation.ACCEPT_TERMS -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_terms_conditions_graph) != null) {
                            navController.navigate(R.id.action_to_terms_conditions_graph, bundle, null)
                        }
                    }
                    LoginNavigation.INDUCTION -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_induction_graph) != null) {
                            navController.navigate(R.id.action_to_induction_graph, bundle, null)
                        }
                    }
                    LoginNavigation.VERIFY_EMAIL -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_sign_up_verify_email) != null) {
                            navController.navigate(R.id.action_to_sign_up_verify_email, bundle, null)
                        }
                    }
                    LoginNavigation.HOME -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        val destination = navController.currentDestination
                        if (destination != null && destination.getAction(R.id.action_to_homeActivity) != null) {
                            navController.navigate(R.id.action_to_homeActivity, bundle, null)
                        }
                        // The activity is finished whether or not the navigate call above ran.
                        fragment.activity?.finish()
                    }
                    else -> Toast.makeText(
                        fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT
                    ).show()
                }
                // hide runs after every branch, including the error toast branch.
                fragment.loadingDialog.hide()
            }
            // Handles the centers available for registration. More than one center attaches a
            // picker to the input through CenterSelectorListener with kind 10. Exactly one is
            // chosen automatically and the selected-center field is hidden. Null or empty shows an
            // error toast and hides the progress bar, but leaves nestedScroll hidden.
            22 -> {
                val fragment = target as RegisterCenterFragment
                val centers = value as CentersToRegister?
                if (centers != null && !centers.isEmpty()) {
                    if (centers.size > 1) {
                        fragment.binding.registerCenterInput.setOnClickListener(CenterSelectorListener(centers, fragment, 10))
                    } else {
                        fragment.binding.selectedCenter.visibility = View.GONE
                        // The single center is stored on the fragment directly, so no picker is
                        // attached to the input.
                        fragment.centerToRegister = centers[0]
                    }
                    fragment.binding.pbCentersToRegister.visibility = View.GONE
                    fragment.binding.nestedScroll.visibility = View.VISIBLE
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                    fragment.binding.pbCentersToRegister.visibility = View.GONE
                }
            }
            // value is a string resource id for a reset-password error, or null for none. An id
            // hides the loading dialog and shows the message on the input container. Null clears
            // the error and leaves the dialog as it is.
            23 -> {
                val fragment = target as ResetPasswordFragment
                val errorRes = value as Int?
                if (errorRes != null) {
                    fragment.loadingDialog?.hide()
                    fragment.binding.formPanel.edit_reset_password_container.error = fragment.getString(errorRes)
                } else {
                    fragment.binding.formPanel.edit_reset_password_container.error = null
                }
            }
            // Type erasure means the cast to ArrayList<CentersToRegisterItem> is not checked
            // element by element; each element is checked only when read as that type. The adapter
            // is kept on the fragment as well as set on the recycler.
            24 -> {
                val fragment = target as SelectorCenterFragment
                val centers = value as ArrayList<*>
                fragment.centersAdapter = CentersAdapter(centers as ArrayList<CentersToRegisterItem>, fragment)
                val recyclerView = fragment.binding.content.rvLoginListSelectorCenter
                recyclerView.adapter = fragment.centersAdapter
            }
            // Handles the email verification result. The loading dialog is hidden first. True
            // shows a success dialog whose close action and button both run the same
            // VerifyEmailNextAction. False shows an error dialog whose button runs
            // VerifyEmailRetryAction and which gets no close action.
            25 -> {
                val fragment = target as VerifyEmailFragment
                val result = value as Boolean
                fragment.loadingDialog?.hide()
                if (result) {
                    val nextAction = VerifyEmailNextAction(fragment)
                    val data = ResultData(
                        title = fragment.getString(R.string.txt_perfect),
                        subtitle = fragment.getString(R.string.txt_verified_email),
                        text1 = fragment.getString(R.string.txt_verified_email_explain),
                        text2 = fragment.getString(R.string.txt_verified_email_subexplain),
                        textButton1 = fragment.getString(R.string.btn_txt_next),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.SUCCESS,
                        closeAction = nextAction,
                        listener1 = nextAction
                    )
                    val dialog = ResultDialogFragment()
                    dialog.resultData = data
                    dialog.show(fragment.childFragmentManager, "VERIFY_EMAIL_DIALOG")
                } else {
                    val data = ResultData(
                        title = fragment.getString(R.string.txt_ops),
                        subtitle = fragment.getString(R.string.txt_not_verify_email),
                        type = TypeResultScreen.DOUBLE_TEXT,
                        level = LevelResultScreen.ERROR,
                        text1 = fragment.getString(R.string.txt_not_verify_email_explain),
                        text2 = fragment.getString(R.string.txt_not_verify_email_subexplain),
                        textButton1 = fragment.getString(R.string.btn_txt_try_again),
                        listener1 = VerifyEmailRetryAction(fragment)
                    )
                    val dialog = ResultDialogFragment()
                    dialog.resultData = data
                    dialog.show(fragment.childFragmentManager, "VERIFY_EMAIL_ERROR_DIALOG")
                }
            }
            // Updates the show-more state of the notification history. The new state is stored on
            // the adapter and only its last item is rebound. Nothing happens until the fragment
            // has an adapter.
            26 -> {
                val fragment = target as NotificationHistoryFragment
                val loadState = value as ShowMoreState
                val adapter = fragment.notificationsAdapter
                if (adapter != null) {
                    adapter.state = loadState
                    // itemCount - 1 addresses the last position; notifyItemChanged rebinds just
                    // that row.
                    adapter.notifyItemChanged(adapter.itemCount - 1)
                }
            }
            else -> {
                // Default branch, showing the latest weight on the profile progress screen. With
                // data, the three boxes get weight, grease and muscle labels with units
                // (kilogramsText from the repository, "%" for grease). Their values go through
                // DecimalFormatter with 1, and the history header is shown. With null, only the
                // permission-driven containers may appear and the last-weight block is hidden.
                val fragment = target as ProgressProfileFragment
                val data = value as CurrentWeightData?
                if (data != null) {
                    // These lookups go through fragment.view with safe calls, so a destroyed view
                    // turns each of them into a no-op instead of throwing.
                    fragment.view?.findViewById<View>(R.id.ly_profile_progress_last_weight)?.visibility = View.VISIBLE
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_left_top)?.text =
                        fragment.getString(R.string.txt_weight)
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_left_bottom)?.text =
                        fragment.viewModel.userRepository.getUnits().kilogramsText
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_middle_top)?.text =
                        fragment.getString(R.string.txt_grease)
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_middle_bottom)?.text = "%"
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_right_top)?.text =
                        fragment.getString(R.string.txt_muscle)
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_right_bottom)?.text =
                        fragment.viewModel.userRepository.getUnits().kilogramsText
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_left_middle)?.text =
                        DecimalFormatter.format(data.weight, 1)
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_middle_middle)?.text =
                        DecimalFormatter.format(data.massFat, 1)
                    fragment.view?.findViewById<TextView>(R.id.tv_info_rectangle_right_middle)?.text =
                        DecimalFormatter.format(data.massMuscle, 1)

                    fragment.binding.textInfoLind.text = fragment.getString(R.string.txt_data_weight_profile_progress)
                    fragment.binding.textInfoLind.visibility = View.VISIBLE
                    fragment.binding.containerGraph.tvContainerHeaderFragmentProfileItem.text =
                        fragment.getString(R.string.btn_txt_weighing_history)
                    fragment.binding.containerGraph.imgContainerHeaderFragmentProfileItem.setImageResource(R.drawable.ic_graphic)
                    fragment.binding.containerGraph.root.visibility = View.VISIBLE

                    // The two center permissions are checked separately, so containerBt,
                    // containerNoyBt, both or neither may appear.
                    if (fragment.viewModel.userRepository.getCenterData().centerPermission.isActiveBtScale) {
                        fragment.binding.containerBt.root.visibility = View.VISIBLE
                    }

                    if (fragment.viewModel.userRepository.getCenterData().centerPermission.isActiveScaleManual) {
                        fragment.binding.containerNoyBt.root.visibility = View.VISIBLE
                    }
                } else {
                    if (fragment.viewModel.userRepository.getCenterData().centerPermission.isActiveBtScale) {
                        fragment.binding.textInfoLind.text =
                            fragment.getString(R.string.txt_not_data_weight_profile_progress)
                        fragment.binding.textInfoLind.visibility = View.VISIBLE
                        fragment.binding.containerBt.root.visibility = View.VISIBLE
                    }

                    if (fragment.viewModel.userRepository.getCenterData().centerPermission.isActiveScaleManual) {
                        fragment.binding.containerNoyBt.root.visibility = View.VISIBLE
                    }

                    fragment.binding.textInfoLind.visibility = View.GONE
                    fragment.view?.findViewById<View>(R.id.ly_profile_progress_last_weight)?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Entry point for ListenerSet events and SignalR Action1 messages. Kind 3 forwards the
     * PlaybackParameters held in target to each Player.Listener the ListenerSet passes in. Every
     * other kind treats target as the SignalR client and value as a Gson JsonObject that carries a
     * connectionId.
     */
    override fun invoke(value: Any) {
        when (kind) {
            3 -> {
                val mediaData = target as PlaybackParameters
                val listener = value as Player.Listener
                listener.onPlaybackParametersChanged(mediaData)
            }
            else -> {
                val client = target as SignalRClient
                val message = value as JsonObject
                try {
                    // Reparsing the Gson tree's JSON text gives an org.json object, so getString
                    // can be used below.
                    val response = JSONObject(message.toString())
                    // The state text defaults to DISCONNECTED. It is replaced by the live state's
                    // name only when both hubConnection and its connectionState are non-null.
                    var state = HubConnectionState.DISCONNECTED.toString()
                    val hubConnection = client.hubConnection
                    if (hubConnection != null) {
                        val connectionState = hubConnection.connectionState
                        if (connectionState != null) {
                            state = connectionState.name
                        }
                    }
                    // The state is written before the id is read. So a message without
                    // connectionId still updates connectionState; getString then throws a
                    // JSONException, which is caught and printed, and the listener is not called.
                    client.connectionState = state
                    val connectionId = response.getString("connectionId")
                    client.listener?.onConnectionId(connectionId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Consumer for ExoPlayer DRM event dispatch. target holds the Exception to report, and each
     * value is an EventDispatcher that gets it through drmSessionManagerError.
     */
    override fun accept(value: Any) {
        val error = target as Exception
        (value as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(error)
    }

    /**
     * On task failure, the exception is passed unchanged to the ErrorHandler held in target.
     */
    override fun onFailure(exception: Exception) {
        (target as ErrorHandler).onError(exception)
    }

}
