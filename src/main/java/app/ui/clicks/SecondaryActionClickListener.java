/*
 * Routes one click to one click action picked by the integer type given at construction, casting
 * the two captured objects to the classes that action needs. Branches forward selections to
 * listeners and delegates, dismiss dialogs and fire their accept, cancel or action callbacks,
 * navigate to booking detail behind a destination check, and send a single-answer poll. Others
 * expand or collapse table rows, open a center picker, or start an exercise video in a web view.
 * Only the poll branch catches its own failures; any other exception leaves onClick unchanged.
 */
package app.ui.clicks;

import app.fragments.account.CenterSelectionListener;
import app.fragments.account.RegisterFragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import animation.CardCollapseListener;


import booking.ScheduleHeader;
import app.booking.schedule.ScheduleViewHolder;

import app.ui.calendar.CalendarGridAdapter;

import app.register.centers.CentersFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.Question;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.register.centers.CentersToRegister;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.training.components.PlayerExerciseComponent;

import dialogs.AdsDialogFragment;
import dialogs.BottomSheetDialog;
import dialogs.ConfirmDialogArgs;
import dialogs.ConfirmDialogFragment;
import dialogs.DialogFragmentWithDismiss;
import dialogs.EmailInUseCallback;
import dialogs.EmailInUseData;
import dialogs.EmailInUseDialogFragment;
import dialogs.FeeAndCreditsListener;
import dialogs.InfoDialogCallback;

import diary.DiaryActivityViewHolder;

import navigation2.ActionToBookingDetailFragment;

import healthtest.ui.ItemRowViewHolder;
import healthtest.ui.FitQuestViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.regex.Pattern;

import dialogs.LoadingDialog;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import poll.PollFaceDialogFragment;

import schedule.ScheduleActionListener;
import schedule.ScheduleActionType;
import schedule.ScheduleDialogListener;

import app.training.selector.ExerciseListAdapter;

import app.shop.product.ProductViewHolder;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * All fields are final and set once in the constructor, so each instance performs one fixed action
 * on the same two objects.
 */
public final class SecondaryActionClickListener implements View.OnClickListener {
    // Selects which click action runs; first and second are the values that action works on.
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Nothing is validated here; a type whose branch expects other classes for first and second
     * fails with ClassCastException only when clicked.
     */
    public SecondaryActionClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch checks its captured values with Kotlin's Intrinsics, which throws
        // NullPointerException on null, before using them. Type 11, negative values and values
        // above 16 have no case and run the default branch.
        switch (this.type) {
            case 0:
                ProfessionalItemViewHolder professionalItemViewHolder = (ProfessionalItemViewHolder) this.first;
                ProfessionalForNewChat professionalForNewChat = (ProfessionalForNewChat) this.second;
                Intrinsics.checkNotNullParameter(professionalItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(professionalForNewChat, "$data");
                // Passes the professional's user id and center id as two separate values; the
                // delegate decides what to open with them.
                professionalItemViewHolder.delegate.onProfessionalSelected(professionalForNewChat.getIdUser(), professionalForNewChat.getIdCenter());
                return;
            case 1:
                AdsDialogFragment adsDialogFragment = (AdsDialogFragment) this.first;
                AdsData adsData = (AdsData) this.second;
                int adsRequestCode = AdsDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(adsDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(adsData, "$adsData");
                // The analytics event is logged on every close, before the listener is told and
                // whether or not a listener is set.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(adsDialogFragment.requireContext());
                firebaseAnalytics.logEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                AdsDialogFragment.Listener listener = adsDialogFragment.listener;
                if (listener != null) {
                    // The listener is optional; with none, the ad dialog is still dismissed below.
                    listener.onAdClosed(adsData.getId());
                }
                adsDialogFragment.dismiss();
                return;
            case 2:
                EmailInUseDialogFragment emailInUseDialogFragment = (EmailInUseDialogFragment) this.first;
                EmailInUseData emailInUseData = (EmailInUseData) this.second;
                int emailRequestCode = EmailInUseDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(emailInUseDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(emailInUseData, "$data");
                // Dismisses first, then runs the accept callback if one was supplied.
                emailInUseDialogFragment.dismiss();
                EmailInUseCallback emailInUseCallback = emailInUseData.callback;
                if (emailInUseCallback != null) {
                    emailInUseCallback.onAccept();
                    return;
                }
                return;
            case 3:
                DialogFragmentWithDismiss dialogFragmentWithDismiss = (DialogFragmentWithDismiss) this.first;
                FeeAndCreditsDialogData feeAndCreditsDialogData = (FeeAndCreditsDialogData) this.second;
                int feeRequestCode = DialogFragmentWithDismiss.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialogFragmentWithDismiss, "this$0");
                Intrinsics.checkNotNullParameter(feeAndCreditsDialogData, "$data");
                dialogFragmentWithDismiss.dismiss();
                FeeAndCreditsListener feeListener = feeAndCreditsDialogData.getListener();
                if (feeListener != null) {
                    // This is the cancel side of the fee and credits dialog: after dismissing it
                    // calls onCancel, not onAccept.
                    feeListener.onCancel();
                    return;
                }
                return;
            case 4:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.first;
                BottomSheetDialog.BottomSheetState bottomSheetState = (BottomSheetDialog.BottomSheetState) this.second;
                BottomSheetDialog.Companion companion = BottomSheetDialog.COMPANION;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetState, "$infoData");
                // Dismisses before running the sheet's action, so the action runs once the sheet
                // is already closing; a null action only closes it.
                bottomSheetDialog.dismiss();
                BottomSheetDialog.BottomSheetAction bottomSheetAction = bottomSheetState.action;
                if (bottomSheetAction != null) {
                    bottomSheetAction.onAction();
                    return;
                }
                return;
            case 5:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.first;
                ConfirmDialogArgs confirmDialogData = (ConfirmDialogArgs) this.second;
                ConfirmDialogFragment.Companion confirmCompanion = ConfirmDialogFragment.COMPANION;
                Intrinsics.checkNotNullParameter(confirmDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(confirmDialogData, "$data");
                // Confirm dialog accept: dismiss, then onAccept when a callback exists.
                confirmDialogFragment.dismiss();
                InfoDialogCallback infoDialogCallback = confirmDialogData.callback;
                if (infoDialogCallback != null) {
                    infoDialogCallback.onAccept();
                    return;
                }
                return;
            case 6:
                final DiaryActivityDataItem diaryActivityDataItem = (DiaryActivityDataItem) this.first;
                final DiaryActivityViewHolder diaryFragment = (DiaryActivityViewHolder) this.second;
                int diaryRequest = DiaryActivityViewHolder.DIARY_REQUEST;
                Intrinsics.checkNotNullParameter(diaryActivityDataItem, "$diaryActivityData");
                Intrinsics.checkNotNullParameter(diaryFragment, "this$0");
                // Builds a cancel-appointment booking action from the diary item. Its id, action
                // id, name and duration are copied, the INDUCTION_TASK id is attached, and the
                // remaining fields are left null.
                final BookingAction bookingAction = new BookingAction(Integer.valueOf(diaryActivityDataItem.getId()), null, Integer.valueOf(diaryActivityDataItem.getIdAction()), diaryActivityDataItem.getName(), null, BookingActionType.CANCEL_APPOINTMENT, null, null, diaryActivityDataItem.getDuration(), null, null, null, null, DiaryActivityActions.INDUCTION_TASK.getId());
                final NavController navController = diaryFragment.navController;
                // The navigation object is built before the guard, but it is only used when the
                // current destination has the booking detail action.
                ActionToBookingDetailFragment actionToBookingDetailFragment = new ActionToBookingDetailFragment(new InductionAssistantConfigData(false, bookingAction, null));
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                // navigate would throw IllegalArgumentException when the current destination lacks
                // the action; here that case, or having no current destination, makes the click a
                // no-op.
                if (currentDestination == null || currentDestination.getAction(R.id.action_to_booking_detail_fragment) == null) {
                    return;
                }
                navController.navigate(actionToBookingDetailFragment);
                return;
            case 7:
                ResultPollData resultPollData = (ResultPollData) this.first;
                PollFaceDialogFragment pollFaceDialogFragment = (PollFaceDialogFragment) this.second;
                int pollFaceInitial = PollFaceDialogFragment.INITIAL;
                Intrinsics.checkNotNullParameter(resultPollData, "$data");
                Intrinsics.checkNotNullParameter(pollFaceDialogFragment, "this$0");
                // The try covers the whole send. get(0) on an empty question list and the search
                // below can both throw; any such exception shows a short generic error toast, is
                // logged, and leaves the dialog open.
                try {
                    OnSendCustomPollListener onClickSendCustomPoll = resultPollData.getOnClickSendCustomPoll();
                    // Without a send listener nothing is sent, but the dialog is still dismissed
                    // below.
                    if (onClickSendCustomPoll != null) {
                        int idPoll = resultPollData.getPollDataItem().getIdPoll();
                        QuestionAndAnswer[] answers = new QuestionAndAnswer[1];
                        Iterator<Answer> iterator = ((Question) resultPollData.getPollDataItem().getQuestions().get(0)).getAnswers().iterator();
                        // Takes the first answer whose icon is the one selected in the dialog.
                        Answer selectedAnswer;
                        // Walks the first question's answers in order; reaching the end without a
                        // match throws NoSuchElementException, which the catch below turns into
                        // the error toast.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            selectedAnswer = iterator.next();
                        } while (selectedAnswer.getIcon() != pollFaceDialogFragment.selectedIcon);
                        int idAnswer = selectedAnswer.getIdAnswer();
                        int idQuestion = ((Question) resultPollData.getPollDataItem().getQuestions().get(0)).getIdQuestion();
                        // Exactly one answer is sent, for the first question only. For example, a
                        // selected icon matching answer 7 of question 3 sends a one-element list
                        // holding idAnswer 7 and idQuestion 3.
                        answers[0] = new QuestionAndAnswer("", idAnswer, idQuestion);
                        ArrayList answerList = CollectionsKt.arrayListOf(answers);
                        onClickSendCustomPoll.onSendCustomPoll(new ParamsAnswerPoll(idPoll, answerList));
                    }
                    pollFaceDialogFragment.dismiss();
                    return;
                } catch (Exception e) {
                    // Toast length 0 is LENGTH_SHORT; requireContext throws if the fragment is
                    // detached, and that exception is not caught here.
                    Toast.makeText(pollFaceDialogFragment.requireContext(), (int) R.string.txt_generic_error_message, 0).show();
                    Logger logger = Logger.INSTANCE;
                    logger.log(e, null);
                    return;
                }
            case 8:
                LinearLayout linearLayout = (LinearLayout) this.first;
                FitQuestViewHolder tableTestViewHolder = (FitQuestViewHolder) this.second;
                int tableTestViewType = FitQuestViewHolder.viewType;
                Intrinsics.checkNotNullParameter(linearLayout, "$contentTableView");
                Intrinsics.checkNotNullParameter(tableTestViewHolder, "this$0");
                // 8 is View.GONE: a gone table body is expanded, and any other visibility is
                // collapsed.
                if (linearLayout.getVisibility() == 8) {
                    // The arrow is read from the view holder's binding, and
                    // checkNotNullExpressionValue throws if it is null.
                    ImageView arrowView = (ImageView) tableTestViewHolder.binding.arrowDropDown;
                    Intrinsics.checkNotNullExpressionValue(arrowView, "itemBinding.ivTableTestInfoArrow");
                    arrowView.startAnimation(AnimationUtils.loadAnimation(arrowView.getContext(), R.anim.anim_rotate_right));
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
                    // Set to VISIBLE (0) right after starting the open animation, so the content
                    // appears while it animates.
                    linearLayout.setVisibility(0);
                    return;
                }
                ImageView closingArrowView = (ImageView) tableTestViewHolder.binding.arrowDropDown;
                Intrinsics.checkNotNullExpressionValue(closingArrowView, "itemBinding.ivTableTestInfoArrow");
                closingArrowView.startAnimation(AnimationUtils.loadAnimation(closingArrowView.getContext(), R.anim.anim_rotate_left));
                Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_close_card);
                // The collapse listener gets the close animation's callbacks; this branch never
                // hides the table itself.
                loadAnimation.setAnimationListener(new CardCollapseListener(linearLayout));
                linearLayout.startAnimation(loadAnimation);
                return;
            case 9:
                LinearLayout rowContentView = (LinearLayout) this.first;
                ImageView arrowDropDown = (ImageView) this.second;
                int rowViewType = ItemRowViewHolder.viewType;
                Intrinsics.checkNotNullParameter(rowContentView, "$contentTableView");
                Intrinsics.checkNotNullParameter(arrowDropDown, "$arrowDropDown");
                // Same expand and collapse rule as the table branch, but the arrow view is
                // captured directly as second.
                if (rowContentView.getVisibility() == 8) {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                    rowContentView.startAnimation(AnimationUtils.loadAnimation(rowContentView.getContext(), R.anim.anim_translate_open_card));
                    rowContentView.setVisibility(0);
                    return;
                }
                arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                Animation closeAnimation = AnimationUtils.loadAnimation(rowContentView.getContext(), R.anim.anim_translate_close_card);
                closeAnimation.setAnimationListener(new CardCollapseListener(rowContentView));
                rowContentView.startAnimation(closeAnimation);
                return;
            case 10:
                CentersToRegister centersToRegister = (CentersToRegister) this.first;
                RegisterFragment registerFragment = (RegisterFragment) this.second;
                int registerIndex = RegisterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // Only the captured center list is null-checked here; registerFragment was checked
                // just above.
                Intrinsics.checkNotNullExpressionValue(centersToRegister, "data");
                // A selection made in the picker is routed back through this listener, which wraps
                // the register fragment.
                CenterSelectionListener centerSelectionListener = new CenterSelectionListener(registerFragment);
                CentersFragment centersFragment = new CentersFragment();
                // The picker's centers list is filled before show, so it has data when it first
                // draws; the listener is stored in its centersAdapter field.
                centersFragment.centers.addAll(centersToRegister);
                centersFragment.centersAdapter = centerSelectionListener;
                // Shown in the register fragment's child fragment manager under a fixed tag.
                centersFragment.show(registerFragment.getChildFragmentManager(), "SIGN_UP_SELECTOR_CENTER");
                return;
            case 12:
                ProductViewHolder productViewHolder = (ProductViewHolder) this.first;
                Product product = (Product) this.second;
                int productViewType = ProductViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                // Forwards the captured product straight to the holder's listener.
                productViewHolder.listener.onProductSelected(product);
                return;
            case 13:
                ScheduleDialogListener scheduleDialogListener = (ScheduleDialogListener) this.first;
                Schedule schedule = (Schedule) this.second;
                int headerItemType = ScheduleHeader.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(scheduleDialogListener, "$listener");
                Intrinsics.checkNotNullParameter(schedule, "$details");
                // Hands the schedule to the dialog listener as a selection, with no action type.
                scheduleDialogListener.onScheduleSelected(schedule);
                return;
            case 14:
                ScheduleActionListener scheduleActionListener = (ScheduleActionListener) this.first;
                Schedule waitingListSchedule = (Schedule) this.second;
                int scheduleItemType = ScheduleViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(scheduleActionListener, "$listener");
                Intrinsics.checkNotNullParameter(waitingListSchedule, "$details");
                // The cancel counterpart of joining the waiting list: the listener gets the
                // schedule with CANCEL_TO_WAITING_LIST.
                scheduleActionListener.onScheduleAction(waitingListSchedule, ScheduleActionType.CANCEL_TO_WAITING_LIST);
                return;
            case 15:
                CalendarGridAdapter calendarGridAdapter = (CalendarGridAdapter) this.first;
                String dayString = (String) this.second;
                int calendarOffset = CalendarGridAdapter.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(calendarGridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dayString, "$dayString");
                // The day is passed on unchanged, as the text captured for that cell.
                calendarGridAdapter.clickListener.onDateSelected(dayString);
                return;
            case 16:
                PlayerExerciseComponent playerExerciseComponent = (PlayerExerciseComponent) this.first;
                String url = (String) this.second;
                int playerRequestCode = PlayerExerciseComponent.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(playerExerciseComponent, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // Hides the placeholder (8 is GONE) and shows the web view (0 is VISIBLE) before
                // anything loads.
                playerExerciseComponent.placeholderView.setVisibility(8);
                playerExerciseComponent.webView.setVisibility(0);
                // JavaScript is turned on before loadUrl, so the setting is already in place for
                // this load.
                playerExerciseComponent.webView.getSettings().setJavaScriptEnabled(true);
                playerExerciseComponent.webView.loadUrl(url);
                return;
            default:
                // Every type without its own case, including 11, ends here and selects the
                // captured sport through the adapter's delegate.
                ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter) this.first;
                Sport sport = (Sport) this.second;
                Intrinsics.checkNotNullParameter(exerciseListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(sport, "$sport");
                exerciseListAdapter.delegate.onSportSelected(sport);
                return;
        }
    }
}
