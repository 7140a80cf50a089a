/*
 * One click listener type that serves many screens. The kind given at construction picks one
 * branch of onClick, and that branch casts target and payload to the types it expects. Each branch
 * forwards the click to a fragment, view holder, adapter or listener. Some branches first dismiss
 * a dialog, build a booking action or poll answer, or toggle a selection or a collapsible card. A
 * kind paired with objects of other types fails with a ClassCastException at click time, and any
 * kind outside 0 to 16 is handled as an exercise click.
 */
package app.center.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.training.selector.SportActivityViewHolder;

import booking.BookingDetailsListener;

import animation.CardCollapseListener;

import app.ui.clicks.TimeZoneListViewHolder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.CentersData;
import com.zalnerix.common.entities.api.MenuOption;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.notifications.PushNotification;
import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.OnSendCustomPollListener;
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll;
import com.zalnerix.common.entities.api.polls.Question;
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.BookingData;
import com.zalnerix.diet.ui.fragments.DietFragment;

import diary.DiaryActivityViewHolder;

import diarynavigation.ActionMainDiaryToNavToScheduledVideocall;

import dialogs.ActionDialogData;
import dialogs.ActionDialogFragment;
import dialogs.ActionDialogListener;
import dialogs.ImageAdDialogFragment;
import dialogs.InfoDialogFragment2;
import dialogs.ResultDialogFragment;

import delegates.ExerciseClickListener;

import app.listeners.DietIntakeListener;
import app.listeners.IntakeViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import notificationhistory.NotificationHistoryAdapter;

import poll.PollFragment;

import app.center.dialogs.SelectCenterDialogFragment;

import viewmodel.ContextAwareViewModel;

import app.shop.product.ProductViewHolder;

import training.holders.SelectableElementViewHolder;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.collections.CollectionsKt;

import logging.Logger;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Which object sits in which field varies by kind. For example, kind 5 keeps the data in
     * target and the dialog in payload, while kind 12 keeps the listener in target and the booking
     * in payload.
     */
    public final Object payload;
    public final Object target;
    public final int kind;

    public MultiClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainCenterFragment this$0 = (MainCenterFragment) target;
                MenuOption item = (MenuOption) payload;
                Intrinsics.checkNotNullParameter(this$0, "$this_run");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Gives the same outcome as choosing this option in the secondary menu list: the
                // fragment handles the option.
                this$0.handleMenuOption(item);
                return;
            }
            case 1: {
                TimeZoneListViewHolder this$0 = (TimeZoneListViewHolder) target;
                Message $message = (Message) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($message, "$message");
                // Only the first media item's id is sent. CollectionsKt.first throws
                // NoSuchElementException if the message has no media.
                this$0.listener.onMediaClick(CollectionsKt.first($message.getMedia()).getId());
                return;
            }
            case 2: {
                ImageAdDialogFragment this$0 = (ImageAdDialogFragment) target;
                String url = (String) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                // The tap is logged as an analytics event before the URL is opened, so the event
                // is recorded even if opening fails.
                FirebaseAnalytics.getInstance(this$0.requireContext()).logEvent("Evnt_Image_Ad_Bloqueante", null);
                this$0.openUrl(url);
                return;
            }
            case 3: {
                DialogFragment fragmentdialog = (ActionDialogFragment) target;
                ActionDialogData data = (ActionDialogData) payload;

                Intrinsics.checkNotNullParameter(fragmentdialog, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The dialog is dismissed before the callback runs. A null listener just closes
                // the dialog.
                fragmentdialog.dismiss();
                ActionDialogListener it = data.listener;

                if (it != null) {
                    it.onAction();
                }

                return;
            }
            case 4: {
                InfoDialogFragment2 this$0 = (InfoDialogFragment2)target;
                InfoDataModel infoDataModel1 = (InfoDataModel)payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(infoDataModel1, "$infoData");
                // Same order as kind 3: dismiss first, then call the optional button callback.
                this$0.dismiss();

                InfoDialogFragment2.Listener eventListener1 = infoDataModel1.getListener();
                if(eventListener1 != null) {
                    eventListener1.onButtonClick();
                }

                return;
            }
            case 5: {
                ResultData resultData = (ResultData) target;
                ResultDialogFragment this$0 = (ResultDialogFragment) payload;
                Intrinsics.checkNotNullParameter(resultData, "$resultData");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Unlike kinds 3 and 4, the callback runs before the dialog is dismissed.
                ResultDialogFragment.Listener eventListener1 = resultData.getListener1();
                if (eventListener1 != null) {
                    eventListener1.onButtonClick();
                }
                this$0.dismiss();
                return;
            }
            case 6: {
                SelectCenterDialogFragment this$0 = (SelectCenterDialogFragment) target;
                SelectCenterDialogFragment.DialogListener listener = (SelectCenterDialogFragment.DialogListener) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                CentersData selectedCenter = this$0.selectedCenter;
                // With no center selected, the click is ignored and the dialog stays open.
                if (selectedCenter != null) {
                    ContextAwareViewModel viewModel = this$0.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The choice is written to the view model first, then the listener is asked to
                    // refresh, then the dialog closes.
                    viewModel.selectedCenter.setValue(selectedCenter);
                    listener.refreshCenter();
                    this$0.dismiss();
                }
                return;
            }
            case 7:  {
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) target;
                DiaryActivityViewHolder this$0 = (DiaryActivityViewHolder) payload;
                Intrinsics.checkNotNullParameter(diaryActivityData, "$diaryActivityData");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Builds a CANCEL_APPOINTMENT booking action from the diary item's fields and tags
                // it with the ACTIVITY_TO_WEB action id; the two null arguments carry no value.
                BookingAction bookingAction = new BookingAction(Integer.valueOf(diaryActivityData.getId()), null, Integer.valueOf(diaryActivityData.getIdAction()), diaryActivityData.getName(), diaryActivityData.getDescription(), BookingActionType.CANCEL_APPOINTMENT, diaryActivityData.getUrlImage(), diaryActivityData.getRoom(), diaryActivityData.getDuration(), null, diaryActivityData.getUrl(), diaryActivityData.getStaff(), diaryActivityData.getDate(), DiaryActivityActions.ACTIVITY_TO_WEB.getId());
                NavController navController = this$0.navController;
                ActionMainDiaryToNavToScheduledVideocall directions = new ActionMainDiaryToNavToScheduledVideocall(bookingAction);
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                // Navigate only when the current destination offers this action
                if (currentDestination != null) {
                    // Checking for the action first avoids the IllegalArgumentException that
                    // navigate raises for an action unknown to the current destination.
                    if (currentDestination.getAction(R.id.action_main_diary_to_nav_to_scheduled_videocall) != null) {
                        navController.navigate(directions);
                    }
                }
                return;
            }
            case 8:  {
                ResultPollData data = (ResultPollData) target;
                PollFragment this$0 = (PollFragment) payload;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    OnSendCustomPollListener listener = data.getOnClickSendCustomPoll();
                    if (listener != null) {
                        // Only the first question of the poll is answered, so the list holds
                        // exactly one QuestionAndAnswer.
                        int idPoll = data.getPollDataItem().getIdPoll();
                        QuestionAndAnswer[] answers = new QuestionAndAnswer[1];
                        Iterator<Answer> iterator = ((Question) data.getPollDataItem().getQuestions().get(0))
                                .getAnswers().iterator();
                        Answer selectedAnswer;
                        // First answer whose icon matches the selected position
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            selectedAnswer = iterator.next();
                        } while (selectedAnswer.getIcon() != this$0.selectedStarIndex + 1);
                        int idAnswer = selectedAnswer.getIdAnswer();
                        int idQuestion = ((Question) data.getPollDataItem().getQuestions().get(0)).getIdQuestion();
                        answers[0] = new QuestionAndAnswer("", idAnswer, idQuestion);
                        ArrayList list = CollectionsKt.arrayListOf(answers);
                        listener.onSendCustomPoll(new ParamsAnswerPoll(idPoll, list));
                    }

                    // Without a send listener, the dialog is still dismissed and nothing is sent.
                    this$0.dismiss();
                } catch (Exception e) {
                    // The user sees a generic error, the dialog stays open, and the exception is
                    // handed to Logger.
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                    Logger.INSTANCE.log(e, null);
                }
                return;
            }
            case 9: {
                DietIntakeListener listener = (DietIntakeListener) target;
                IntakeViewHolder this$0 = (IntakeViewHolder) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The holder's adapter position is read at click time, so it reflects any moves
                // since binding. It is NO_POSITION while the item is being removed.
                listener.onIntakeClick(this$0.getAdapterPosition());
                return;
            }
            case 10: {
                String observations = (String) target;
                DietFragment this$0 = (DietFragment) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null observations string makes the click do nothing.
                if (observations != null) {
                    String it = this$0.getString(R.string.txt_observations_label);
                    Intrinsics.checkNotNullExpressionValue(it, "getString(R.string.txt_observations_label)");
                    this$0.showInfoDialog(it, observations);
                }
                return;
            }
            case 11:  {
                LinearLayout contentTableView = (LinearLayout) target;
                ImageView arrowDropDown = (ImageView) payload;
                Intrinsics.checkNotNullParameter(contentTableView, "$contentTableView");
                Intrinsics.checkNotNullParameter(arrowDropDown, "$arrowDropDown");
                // GONE means collapsed. Opening makes the table visible at once under the open
                // animation. Closing keeps it visible while animating and leaves its visibility to
                // CardCollapseListener.
                if (contentTableView.getVisibility() == View.GONE) {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_right));
                    contentTableView.startAnimation(AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_open_card));
                    contentTableView.setVisibility(View.VISIBLE);
                } else {
                    arrowDropDown.startAnimation(AnimationUtils.loadAnimation(arrowDropDown.getContext(), R.anim.anim_rotate_left));
                    Animation animation = AnimationUtils.loadAnimation(contentTableView.getContext(), R.anim.anim_translate_close_card);
                    animation.setAnimationListener(new CardCollapseListener(contentTableView));
                    contentTableView.startAnimation(animation);
                }
                return;
            }
            case 12: {
                BookingDetailsListener listener = (BookingDetailsListener) target;
                BookingData details = (BookingData) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(details, "$details");
                // The booking is passed unchanged to the listener; nothing here reads or modifies
                // it.
                listener.onDetailsClick(details);
                return;
            }
            case 13: {
                NotificationHistoryAdapter this$0 = (NotificationHistoryAdapter) target;
                PushNotification notificationData = (PushNotification) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(notificationData, "$notificationData");
                // The click is forwarded through the adapter's delegate to its click handler, not
                // handled by the adapter.
                this$0.delegate.onClickDelegate.onNotificationClick(notificationData);
                return;
            }
            case 14: {
                ProductViewHolder this$0 = (ProductViewHolder) target;
                Product product = (Product) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                // The holder only relays the product to its listener.
                this$0.listener.onProductClick(product);
                return;
            }
            case 15: {
                SportActivityViewHolder this$0 = (SportActivityViewHolder) target;
                Activity activity = (Activity) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The switch's checked state is read at click time: checked adds the activity to
                // the selection, unchecked removes it.
                if (((SwitchCompat) this$0.binding.switchSelected).isChecked()) {
                    this$0.elementsSelected.getActivitiesSelected().add(activity);
                } else {
                    this$0.elementsSelected.getActivitiesSelected().remove(activity);
                }

                // The delegate is notified after every toggle, whichever way it went.
                this$0.delegate.onSelectionChanged();
                return;
            }
            case 16:  {
                SelectableElementViewHolder this$0 = (SelectableElementViewHolder) target;
                Activity activity = (Activity) payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The same toggle as kind 15, applied through the selectable element holder's own
                // binding, selection and delegate.
                if (((SwitchCompat) this$0.binding.switchSelected).isChecked()) {
                    this$0.elementsSelected.getActivitiesSelected().add(activity);
                } else {
                    this$0.elementsSelected.getActivitiesSelected().remove(activity);
                }

                this$0.delegate.onSelectionChanged();
                return;
            }
            default: {
                // Kind 17 and every other unlisted value end here, so their objects must be an
                // ExerciseClickListener and an Exercise.
                ExerciseClickListener actions = (ExerciseClickListener) target;
                Exercise exercise = (Exercise) payload;
                Intrinsics.checkNotNullParameter(actions, "$actions");
                Intrinsics.checkNotNullParameter(exercise, "$exercise");
                actions.onExerciseClick(exercise);
                return;
            }
        }
    }
}
