/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. Each instance pairs a
 * target object with an integer kind, both fixed at construction. onClick switches on kind, casts
 * target to that case's type and runs one short action: navigate, launch a coroutine in a
 * ViewModel scope, show or dismiss a dialog, send a broadcast, validate a form field or toggle
 * views. Many cases read a binding or navController property and throw
 * UninitializedPropertyAccessException if it is still unset, so clicks must only arrive after the
 * target has assigned those. Kinds 0 to 28 have their own cases, and every other value runs the
 * waiting-list options dialog case.
 */
package app.click;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewpager2.widget.ViewPager2;

import animation.CardCollapseListener;
import app.chat.staff.StaffTaskViewModel;
import app.chat.staff.SyncStaffTaskCoroutine;
import constants.HeightLimits;
import extensions.FieldParsersKt;
import dialogs.LoadingDialog;
import sorting.SortParams;
import app.components.databinding.CalendarBinding;
import app.components.databinding.ComponentShopBinding;
import app.components.databinding.PollBinding;
import app.databinding.BookingDetailDataBinding;
import app.databinding.OptionItemBinding;
import dialogs.InfoDialogFragment2;
import dialogs.ResultDialogFragment;
import app.dialogs.ShiftFragmentDialog;
import app.diary.view.DietComponent;
import app.diary.view.ShopComponent;
import app.fragments.account.LoginFragment;
import app.fragments.account.RegisterNavigationAction;
import app.inductionassistant.CancelAssistantListener;
import app.login.databinding.LoginBinding;
import app.login.viewmodel.LoginCoroutine;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.ResendEmailCoroutine;
import app.login.viewmodel.VerifyEmailViewModel;
import notificationhistory.FooterViewHolder;
import notificationhistory.NotificationHistoryDelegate;
import app.zalnerix.observers.DeleteAccountListener;
import poll.PollFragment;
import app.ui.clicks.ProfessionalsHeaderViewHolder;
import layouts.EditPhotoBinding;
import app.selector.CenterSelectListener;
import app.register.centers.CentersFragment;
import app.register.databinding.StepsHeightBinding;
import app.shop.category.CategorySelectedProperties;
import app.shop.category.HeaderShopViewHolder;
import app.shop.category.ShopCategoryViewHolder;
import app.shop.filter.ShopFilterDialog;
import app.ui.buttons.HeaderAssistantConfig;
import booking.dialogs.WaitingListOptionsDialog;
import waitinglistviews.ChipBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.ui.activities.WebViewActivity;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.PrivacyPolicyFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared click listener; kind selects which screen's handler runs on target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the handler in onClick. Values 0 to 28 map to explicit cases, and anything else,
     * negatives included, reaches the default case.
     */
    public final int kind;
    /**
     * The object the handler acts on. Its runtime type must match what the case for kind casts to,
     * or onClick throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Stores the pair unchanged, with no check that target suits kind. A mismatch shows up only
     * when onClick runs.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Copies both fields into locals and runs exactly one case. Each case returns, so nothing runs
     * after the switch. The clicked view v is read only by the poll case (12), which compares its
     * id with each star's id.
     */
    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CalendarWeekSelector selector = (CalendarWeekSelector) target;
                int classInit = CalendarWeekSelector.CLASS_INIT;
                // Kotlin null check on the captured target. Most cases start with one like it, and
                // it throws NullPointerException if target is null.
                Intrinsics.checkNotNullParameter(selector, "this$0");
                Calendar daySelected = selector.getDaySelected();
                // With no selected day the click does nothing. Otherwise the picker opens on the
                // selected day, with the selector as the date-set callback.
                if (daySelected != null) {
                    // Calendar.get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH. MONTH
                    // is zero-based in both Calendar and DatePickerDialog, so it passes straight
                    // through: March is 2 in both.
                    new DatePickerDialog(selector.getContext(), selector, daySelected.get(1), daySelected.get(2), daySelected.get(5)).show();
                }
                return;
            }
            case 1: {
                MainCenterFragment centerFragment = (MainCenterFragment) target;
                int defaultPosition = MainCenterFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(centerFragment, "this$0");
                NavController navController = centerFragment.navController;
                // navController is set later than construction. If it is still null, the Kotlin
                // helper throws, and the following throw null is never reached.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle bundle = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                // NavController.navigate throws IllegalArgumentException when the current
                // destination has no such action, for example after a quick second tap once
                // navigation has already happened. Checking first turns that case into a silent
                // no-op. The bundle passed is empty.
                if (currentDestination != null && currentDestination.getAction(R.id.action_to_nav_to_account_selector) != null) {
                    navController.navigate(R.id.action_to_nav_to_account_selector, bundle, null);
                }
                return;
            }
            case 2: {
                ToolbarConversationComponent toolbar = (ToolbarConversationComponent) target;
                int classInit = ToolbarConversationComponent.CLASS_INIT;
                Intrinsics.checkNotNullParameter(toolbar, "this$0");
                ToolbarConversationComponent.ToolbarListener conversationListener = toolbar.listener;
                // The toolbar's listener is optional. Without one, the back button does nothing.
                if (conversationListener != null) {
                    conversationListener.onBack();
                }
                return;
            }
            case 3: {
                ScheduledVideoCallFragment scheduledFragment = (ScheduledVideoCallFragment) target;
                int classInit = ScheduledVideoCallFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduledFragment, "this$0");
                Number idStaffAssignTask = scheduledFragment.getViewModel().data.getIdStaffAssignTask();
                // Only scheduled calls with a staff task id trigger a sync. With a null id the
                // click is ignored.
                if (idStaffAssignTask != null) {
                    int intValue = idStaffAssignTask.intValue();
                    StaffTaskViewModel staffTaskViewModel = scheduledFragment.getStaffTaskViewModel();
                    // The sync runs in the staff-task ViewModel's scope, so it is cancelled when
                    // that ViewModel is cleared rather than when the fragment's view goes away.
                    // launch returns at once, and the click does not wait for the result.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(staffTaskViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncStaffTaskCoroutine(staffTaskViewModel, intValue, null));
                }
                return;
            }
            case 4: {
                VideoCallFragment videoCallFragment = (VideoCallFragment) target;
                int classInit = VideoCallFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // Ending the call is left entirely to the call ViewModel. The fragment does no
                // view work here.
                videoCallFragment.getViewModel().endCall();
                return;
            }
            case 5: {
                ProfessionalsHeaderViewHolder headerViewHolder = (ProfessionalsHeaderViewHolder) target;
                int initial = ProfessionalsHeaderViewHolder.INITIAL;
                Intrinsics.checkNotNullParameter(headerViewHolder, "this$0");
                // Clears the header's delegate. No view is touched directly in this case.
                headerViewHolder.delegate.clear();
                return;
            }
            case 6: {
                ShiftFragmentDialog shiftDialog = (ShiftFragmentDialog) target;
                ShiftFragmentDialog.Companion companion = ShiftFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(shiftDialog, "this$0");
                shiftDialog.dismiss();
                return;
            }
            case 7: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int classInit = WebViewActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                webViewActivity.finish();
                return;
            }
            case 8: {
                HeaderAssistantConfig headerAssistantConfig = (HeaderAssistantConfig) target;
                // Here the target is a captured config object rather than an enclosing screen,
                // which is why the checked name differs.
                Intrinsics.checkNotNullParameter(headerAssistantConfig, "$headerAssistantConfig");
                // Runs whatever action the config was built with. This case adds no checks of its
                // own.
                headerAssistantConfig.onClickAction.invoke();
                return;
            }
            case 9: {
                DietComponent dietComponent = (DietComponent) target;
                Intrinsics.checkNotNullParameter(dietComponent, "this$0");
                CalendarBinding calendarBinding = dietComponent.binding;
                if (calendarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The component does not navigate itself. It sends an implicit broadcast with a
                // fixed action string from the binding root's context. Throws if binding has not
                // been set.
                calendarBinding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.SCROLL_TO_CONTACT"));
                return;
            }
            case 10: {
                ShopComponent shopComponent = (ShopComponent) target;
                Intrinsics.checkNotNullParameter(shopComponent, "this$0");
                ComponentShopBinding componentShopBinding = shopComponent.binding;
                if (componentShopBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same pattern as the diet component, with a different fixed action string.
                componentShopBinding.root.getContext().sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_SHOP"));
                return;
            }
            case 11: {
                MainDiaryFragment diaryFragment = (MainDiaryFragment) target;
                int classInit = MainDiaryFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(diaryFragment, "this$0");
                NavController navController2 = diaryFragment.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // Navigates unconditionally. Unlike cases 1 and 21, the current destination is not
                // checked first.
                navController2.navigate(R.id.nav_to_qr, null, null);
                return;
            }
            case 12: {
                PollFragment pollFragment = (PollFragment) target;
                int classInit = PollFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pollFragment, "this$0");
                int size = pollFragment.getStarViews().size();
                boolean starFound = false;
                int index = 0;
                // Stars up to the clicked one are filled, the rest are outlined.
                while (index < size) {
                    // Once the clicked star has been passed, every later star is outlined. The
                    // clicked star itself is filled because the id test runs before the fill.
                    // Example: with five stars and the third clicked, selectedStarIndex becomes 2,
                    // stars 0 to 2 are filled and 3 to 4 are outlined.
                    if (starFound) {
                        ((ImageView) pollFragment.getStarViews().get(index)).setImageResource(R.drawable.ic_star_poll_line);
                    } else {
                        // If no star's id equals v's id, every star ends up filled and
                        // selectedStarIndex keeps its previous value.
                        if (((ImageView) pollFragment.getStarViews().get(index)).getId() == v.getId()) {
                            pollFragment.selectedStarIndex = index;
                            starFound = true;
                        }
                        ((ImageView) pollFragment.getStarViews().get(index)).setImageResource(R.drawable.ic_star_poll);
                    }
                    index++;
                }
                // The send button is enabled after any star click. selectedStarIndex is what the
                // send step can read as the rating.
                PollBinding pollBinding = pollFragment.binding;
                if (pollBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((Button) pollBinding.sendButton).setEnabled(true);
                return;
            }
            case 13: {
                InductionAssistantListFragment assistantListFragment = (InductionAssistantListFragment) target;
                int classInit = InductionAssistantListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(assistantListFragment, "this$0");
                // Builds a two-button warning screen asking whether to cancel the assistant. The
                // yes label goes on button 1 and the no label on button 2.
                ResultData resultData = new ResultData();
                resultData.setTitle(assistantListFragment.getString(R.string.txt_warning));
                resultData.setSubtitle(assistantListFragment.getString(R.string.txt_question_cancel_assistant));
                resultData.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                resultData.setLevel(LevelResultScreen.WARNING);
                resultData.setText1(assistantListFragment.getString(R.string.txt_cancel_assistant_explanation));
                resultData.setTextButton1(assistantListFragment.getString(R.string.btn_txt_yes));
                resultData.setTextButton2(assistantListFragment.getString(R.string.btn_txt_no));
                // Only listener1 is set, paired with the yes button. Nothing in this case attaches
                // a listener to the no button.
                resultData.setListener1(new CancelAssistantListener(assistantListFragment));
                ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                resultDialogFragment.resultData = resultData;
                // Shown through the child fragment manager, so the dialog is tied to this
                // fragment's lifecycle.
                resultDialogFragment.show(assistantListFragment.getChildFragmentManager(), "");
                return;
            }
            case 14: {
                CentersFragment centersFragment = (CentersFragment) target;
                int classInit = CentersFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(centersFragment, "this$0");
                CentersToRegisterItem centersToRegisterItem = centersFragment.selectedCenter;
                // Without a selected center the click does nothing and the dialog stays open.
                if (centersToRegisterItem != null) {
                    CenterSelectListener centersAdapter = centersFragment.centersAdapter;
                    // A missing adapter only skips the callback. The dialog is still dismissed
                    // once a center is selected.
                    if (centersAdapter != null) {
                        centersAdapter.onCenterSelected(centersToRegisterItem);
                    }
                    centersFragment.dismiss();
                    return;
                }
                return;
            }
            case 15: {
                LoginFragment loginFragment = (LoginFragment) target;
                int classInit = LoginFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                LoadingDialog loadingDialog = loginFragment.loadingDialog;
                // The loading dialog is shown before the login coroutine starts. Hiding it is not
                // done here.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                LoginViewModel loginViewModel = loginFragment.getViewModel();
                LoginBinding binding = loginFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both fields are read from the current text at click time. Nothing is trimmed or
                // validated before they reach the ViewModel.
                String user = String.valueOf(((TextInputEditText) binding.userInput).getText());
                LoginBinding binding2 = loginFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = String.valueOf(((TextInputEditText) binding2.passwordInput).getText());
                Objects.requireNonNull(loginViewModel);
                // launch returns immediately, so the analytics event below is logged whether or
                // not the login later succeeds.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(loginViewModel, user, password, null));
                FirebaseAnalytics.getInstance(loginFragment.requireContext()).logEvent("Evnt_Btn_Login_Member", null);
                return;
            }
            case 16: {
                StepsDateBirthdayFragment birthdayFragment = (StepsDateBirthdayFragment) target;
                int classInit = StepsDateBirthdayFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
                // The four strings are passed as positional constructor arguments: label, title,
                // detail text and button text, in that order.
                InfoDataModel infoDataModel = new InfoDataModel(birthdayFragment.getString(R.string.txt_information_label), birthdayFragment.getString(R.string.txt_requested_data), birthdayFragment.getString(R.string.txt_requested_data_explain), birthdayFragment.getString(R.string.txt_i_understand));
                InfoDialogFragment2 infoDialogFragment2 = new InfoDialogFragment2();
                infoDialogFragment2.infoData = infoDataModel;
                // The tag INFO_DATA_REQUEST names this dialog in the child fragment manager.
                infoDialogFragment2.show(birthdayFragment.getChildFragmentManager(), "INFO_DATA_REQUEST");
                return;
            }
            case 17: {
                StepsHeightFragment heightFragment = (StepsHeightFragment) target;
                int classInit = StepsHeightFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(heightFragment, "this$0");
                try {
                    int height;
                    // The unit system comes from the center token in the ViewModel, not from which
                    // fields the user filled in.
                    if (heightFragment.getViewModel().centerToken.isImperialMetric()) {
                        StepsHeightBinding feetBinding = heightFragment.binding;
                        if (feetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        StepsHeightBinding inchesBinding = heightFragment.binding;
                        if (inchesBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Feet and inches are sent in whole cm, as the metric path sends the height
                        // (read as the weight form reads them). An empty field counts as 0, so both
                        // empty fall below the range and show the error.
                        height = FieldParsersKt.parseImperialHeight(feetBinding.feetInput, inchesBinding.inchesInput);
                    } else {
                        StepsHeightBinding centimetersBinding = heightFragment.binding;
                        if (centimetersBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Metric input is normalised before parsing. A comma becomes a decimal
                        // point, every minus sign is removed, and the fraction is truncated. For
                        // example, "175,8" becomes 175.8 and then 175, and "-170" becomes 170.
                        // Empty or non-numeric text makes parseDouble throw NumberFormatException,
                        // which the catch below turns into the height error.
                        height = (int) Double.parseDouble(StringsKt.replace(StringsKt.replace(String.valueOf(centimetersBinding.centimetersInput.getText()), ",", ".", false), "-", "", false));
                    }
                    HeightLimits heightLimits = HeightLimits.INSTANCE;
                    IntRange heightRange = HeightLimits.HEIGHT_RANGE;
                    int minHeight = heightRange.getFirst();
                    // The range is inclusive at both ends: a height equal to the first or last
                    // value passes. Anything outside it shows the error and does not navigate.
                    if (height > heightRange.getLast() || minHeight > height) {
                        heightFragment.showHeightError();
                    } else {
                        StepsHeightBinding binding = heightFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On success the error is cleared on all three layouts, whichever unit was
                        // used, so an error left from the other unit does not linger.
                        binding.feetLayout.setError(null);
                        StepsHeightBinding binding2 = heightFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.inchesLayout.setError(null);
                        StepsHeightBinding binding3 = heightFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.centimetersLayout.setError(null);
                        NavController navController3 = heightFragment.navController;
                        if (navController3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        RegisterData registerData = heightFragment.getViewModel().registerData;
                        // The height is written to registerData before the navigation check, so it
                        // is stored even when the action is not available and no navigation
                        // happens.
                        registerData.setHeight(height);
                        CenterRegisterInfo centerToken = heightFragment.getViewModel().centerToken;
                        Intrinsics.checkNotNullParameter(centerToken, "centerToken");
                        // The action carries both registerData and the center token forward to the
                        // next registration step.
                        RegisterNavigationAction registerAction = new RegisterNavigationAction(registerData, centerToken);
                        NavDestination currentDestination2 = navController3.getCurrentDestination();
                        // Same guard as case 1: navigate only when the current destination defines
                        // this action, which avoids the IllegalArgumentException from an unknown
                        // action.
                        if (currentDestination2 != null && currentDestination2.getAction(registerAction.getActionId()) != null) {
                            navController3.navigate(registerAction);
                        }
                    }
                } catch (NumberFormatException e) {
                    heightFragment.showHeightError();
                }
                return;
            }
            case 18: {
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) target;
                int classInit = VerifyEmailFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(verifyEmailFragment, "this$0");
                LoadingDialog loadingDialog2 = verifyEmailFragment.loadingDialog;
                if (loadingDialog2 != null) {
                    // Shows the loading dialog before the resend coroutine starts. The click does
                    // not wait for the resend to finish.
                    loadingDialog2.show();
                }
                VerifyEmailViewModel verifyEmailViewModel = verifyEmailFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(verifyEmailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendEmailCoroutine(verifyEmailViewModel, null));
                return;
            }
            case 19: {
                NotificationHistoryDelegate delegate = (NotificationHistoryDelegate) target;
                int viewType = FooterViewHolder.VIEW_TYPE;
                // The target is the captured delegate rather than the footer holder. The footer
                // only forwards the show-more click.
                Intrinsics.checkNotNullParameter(delegate, "$delegate");
                delegate.onClickDelegate.onShowMoreClick();
                return;
            }
            case 20: {
                EditPhotoProfileActivity editPhotoActivity = (EditPhotoProfileActivity) target;
                int classInit = EditPhotoProfileActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
                EditPhotoBinding editPhotoBinding = editPhotoActivity.binding;
                if (editPhotoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CropImageView) editPhotoBinding.cropImageView).flipImageHorizontally();
                return;
            }
            case 21: {
                MainProfileFragment profileFragment = (MainProfileFragment) target;
                int classInit = MainProfileFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                NavController navController4 = profileFragment.navController;
                if (navController4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination currentDestination3 = navController4.getCurrentDestination();
                // Navigates only while the profile screen is the current destination, so a click
                // arriving after navigation has already left it does nothing.
                if (currentDestination3 != null && R.id.main_profile == currentDestination3.getId()) {
                    navController4.navigate(R.id.nav_to_settings, null, null);
                    return;
                }
                return;
            }
            case 22: {
                InductionFormFragment inductionFormFragment = (InductionFormFragment) target;
                int classInit = InductionFormFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");
                ComponentActivity activity = inductionFormFragment.getActivity();
                // getActivity returns null when the fragment is not attached. In that case the
                // back action is skipped.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 23: {
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) target;
                int classInit = QuestionnaireFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                BookingDetailDataBinding bookingDetailDataBinding = questionnaireFragment.binding;
                if (bookingDetailDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager2 = (ViewPager2) ((EditPhotoBinding) bookingDetailDataBinding.content).viewPager;
                // Moves the pager back one page with a smooth scroll. No lower bound is checked
                // here.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
                return;
            }
            case 24: {
                DeleteAccountSettingsFragment deleteAccountFragment = (DeleteAccountSettingsFragment) target;
                int classInit = DeleteAccountSettingsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                // Same confirmation layout as case 13, with the delete-account texts. Only the yes
                // button gets a listener.
                ResultData resultData2 = new ResultData();
                resultData2.setTitle(deleteAccountFragment.getString(R.string.txt_warning));
                resultData2.setSubtitle(deleteAccountFragment.getString(R.string.btn_txt_delete_account));
                resultData2.setText1(deleteAccountFragment.getString(R.string.txt_delete_account_confirm));
                resultData2.setTextButton1(deleteAccountFragment.getString(R.string.btn_txt_yes));
                resultData2.setTextButton2(deleteAccountFragment.getString(R.string.btn_txt_no));
                resultData2.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
                resultData2.setLevel(LevelResultScreen.WARNING);
                resultData2.setListener1(new DeleteAccountListener(deleteAccountFragment));
                ResultDialogFragment resultDialogFragment2 = new ResultDialogFragment();
                resultDialogFragment2.resultData = resultData2;
                // The tag QUESTION_DELETE_ACCOUNT names this dialog in the child fragment manager.
                resultDialogFragment2.show(deleteAccountFragment.getChildFragmentManager(), "QUESTION_DELETE_ACCOUNT");
                return;
            }
            case 25: {
                PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) target;
                int classInit = PrivacyPolicyFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(privacyPolicyFragment, "this$0");
                ComponentActivity activity2 = privacyPolicyFragment.getActivity();
                // Same back behaviour as case 22: skipped when the fragment is not attached.
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
            }
            case 26: {
                ShopCategoryViewHolder categoryViewHolder = (ShopCategoryViewHolder) target;
                int none = ShopCategoryViewHolder.NONE;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                // Visibility 8 is View.GONE. Only a fully gone panel expands, and any other
                // visibility takes the collapse branch.
                if (((LinearLayout) categoryViewHolder.binding.contentSubfilterShopCategory).getVisibility() == 8) {
                    LinearLayout linearLayout = (LinearLayout) categoryViewHolder.binding.contentSubfilterShopCategory;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.contentSubfilterShopCategory");
                    // The open animation starts and the panel is made visible (0) in the same
                    // click, while the arrow rotates right.
                    linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
                    linearLayout.setVisibility(0);
                    AppCompatImageView appCompatImageView = (AppCompatImageView) categoryViewHolder.binding.ivItemIntakeArrow;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivItemIntakeArrow");
                    appCompatImageView.startAnimation(AnimationUtils.loadAnimation(appCompatImageView.getContext(), R.anim.anim_rotate_right));
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) categoryViewHolder.binding.contentSubfilterShopCategory;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.contentSubfilterShopCategory");
                    Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout2.getContext(), R.anim.anim_translate_close_card);
                    // This branch does not change the panel's visibility. The panel is handed to
                    // CardCollapseListener, which is attached to the close animation, and the
                    // arrow rotates left.
                    loadAnimation.setAnimationListener(new CardCollapseListener(linearLayout2));
                    linearLayout2.startAnimation(loadAnimation);
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) categoryViewHolder.binding.ivItemIntakeArrow;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivItemIntakeArrow");
                    appCompatImageView2.startAnimation(AnimationUtils.loadAnimation(appCompatImageView2.getContext(), R.anim.anim_rotate_left));
                    return;
                }
                return;
            }
            case 27: {
                HeaderShopViewHolder headerShopViewHolder = (HeaderShopViewHolder) target;
                int defaultIndex = HeaderShopViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(headerShopViewHolder, "this$0");
                CategorySelectedProperties categorySelection = headerShopViewHolder.categorySelection;
                // Clears both fields of the shared selection object before the views and delegate
                // are updated, so the delegate sees a cleared selection.
                categorySelection.category = null;
                categorySelection.typeAdapter = null;
                ((MaterialCardView) ((OptionItemBinding) headerShopViewHolder.binding.optionItem).cardView).setVisibility(0);
                ((ConstraintLayout) headerShopViewHolder.binding.selectedCategoryLayout).setVisibility(8);
                // The search is reset and the delegate notified after the views switch back to the
                // option card (visible) from the selected-category layout (gone).
                headerShopViewHolder.resetSearch();
                headerShopViewHolder.headerShopDelegate.onClearCategory();
                return;
            }
            case 28: {
                ShopFilterDialog shopFilterDialog = (ShopFilterDialog) target;
                ShopFilterDialog.Companion companion2 = ShopFilterDialog.Companion;
                Intrinsics.checkNotNullParameter(shopFilterDialog, "this$0");
                // Applies ascending price sort. Other sort orders are not handled by this case.
                shopFilterDialog.applyOrder(SortParams.PRICE_ASC);
                return;
            }
            default:
                // Reached for every kind outside 0 to 28, so the target must be a
                // WaitingListOptionsDialog for any such kind.
                WaitingListOptionsDialog optionsDialog = (WaitingListOptionsDialog) target;
                int classInit = WaitingListOptionsDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(optionsDialog, "this$0");
                ChipBinding optionsBinding = optionsDialog.binding;
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unchecks the option and enables accept. The accept button is enabled even though
                // the box is now unchecked.
                optionsBinding.optionCheckBox.setChecked(false);
                ChipBinding optionsBinding2 = optionsDialog.binding;
                if (optionsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                optionsBinding2.acceptButton.setEnabled(true);
                return;
        }
    }
}
