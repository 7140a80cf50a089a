/*
 * Routes a view click to one screen action, chosen by an integer code given at construction
 * together with the object the action works on. onClick reads the code and casts the stored object
 * to the class that branch expects. The branch then does one of these: navigates through that
 * object's NavController, backs out of or finishes its activity, dismisses a dialog, calls a
 * callback, or launches a coroutine in a view model's scope. Each instance holds only its own code
 * and object and shares no state. The caller must pair each code with an object of the matching
 * class, because a mismatch only fails when the view is clicked.
 */
package app.center.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import viewmodel.ResetPasswordViewModel;
import account.VerifyEmailCoroutine;
import app.login.viewmodel.VerifyEmailViewModel;

import induction.ActionToInductionAssistant;
import navigation2.CustomPollActionListener;

import app.databinding.ContainerBinding;

import callbacks.InfoDialogButtonAction;

import app.register.centers.CentersFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.diet.ui.fragments.DietFragment;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.externalactivities.ui.fragment.ExternalActivityFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.health.ui.fragments.WeightDetailsFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.inductionassistant.ui.fragments.InductionBookingDetailFragment;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.SelectorCenterFragment;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;

import app.diary.view.AssistantComponent;
import app.diary.view.LastWeightComponent;
import app.profile.progress.NavToHealthTest;
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments;

import diet.DietViewModel;
import diet.LopdCoroutine;

import dialogs.DialogFragmentBase;
import dialogs.DialogFragmentWithDismiss;
import dialogs.InfoDialogArgs;
import dialogs.InfoDialogFragment;

import fields.InputFieldBinding;

import app.ui.buttons.HeaderAssistantConfig;

import app.fragments.account.StepsNavDirection;
import app.fragments.account.LoginFragment;

import notificationhistory.NotificationHistoryDelegate;

import app.ui.clicks.ProfessionalsHeaderViewHolder;

import weight.ComponentLastWeightBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Click listener that runs one of several screen actions, chosen by {@link #type}. */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each pick a named case. Any other value,
     * negative ones included, falls to the NotificationHistoryDelegate branch.
     */
    public final int type;
    /**
     * Object the chosen action runs on. Its runtime class must match the branch for type, e.g.
     * type 4 needs a VideoCallFragment; otherwise the cast in onClick throws ClassCastException.
     */
    public final Object delegate;

    /**
     * Stores the pair without any check, so a wrong code or delegate shows up only on the first
     * click.
     */
    public DispatchingClickListener(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        int tag = type;
        Object obj = delegate;
        switch (tag) {
            case 0:  // MainCenterFragment
                MainCenterFragment mainCenterFragment = (MainCenterFragment) obj;
                NavController centerNavController = mainCenterFragment.navController;
                NavDestination centerDestination = centerNavController.getCurrentDestination();
                // Navigates only while main_center is the current destination; with no destination
                // or any other one, the click does nothing. After the first navigation the QR
                // screen is current, so a quick second tap does not push it again.
                if (centerDestination != null && R.id.main_center == centerDestination.getId()) {
                    centerNavController.navigate(R.id.nav_to_qr, null, null);
                }
                break;
            case 1:  // BottomBarSendMessageComponent
                BottomBarSendMessageComponent.BottomBarSendMessageListener listener = ((BottomBarSendMessageComponent) obj).listener;
                // With no listener set the click is ignored.
                if (listener != null) {
                    listener.requestStoragePermissions();
                }
                break;
            case 2:  // VideoCallComponent
                VideoCallComponent.Config component = (VideoCallComponent.Config) obj;
                // Hands the config's own data to its callback, so the callback receives it on
                // every click without capturing it.
                component.onClick.invoke(component.data);
                break;
            case 3:  // ScheduledVideoCallFragment
                ScheduledVideoCallFragment scheduledVideoCallFragment = (ScheduledVideoCallFragment) obj;
                // getActivity returns null once the fragment is detached. The null check makes a
                // late click a no-op instead of a crash, and the same pattern is used in cases 13,
                // 19, 21, 24 and 27.
                Activity requireActivity = scheduledVideoCallFragment.getActivity();
                if (requireActivity != null) {
                    requireActivity.onBackPressed();
                }
                break;
            case 4:  // VideoCallFragment
                ((VideoCallFragment) obj).getViewModel().onCallActionClick();
                break;
            case 5:  // ProfessionalsHeaderViewHolder
                ((ProfessionalsHeaderViewHolder) obj).delegate.onProfessionalsHeaderClick();
                break;
            case 6:  // DialogFragmentWithDismiss
                // Cases 6, 7 and 20 all just dismiss a DialogFragment. They differ only in which
                // class the cast requires.
                DialogFragment dialogWithDismiss = (DialogFragmentWithDismiss) obj;
                dialogWithDismiss.dismiss();
                break;
            case 7:  // DialogFragmentBase
                DialogFragment dialogBase = (DialogFragmentBase) obj;
                dialogBase.dismiss();
                break;
            case 8:  // HeaderAssistantConfig
                ((HeaderAssistantConfig) obj).onClickAction.invoke();
                break;
            case 9:  // CustomPollAction
                ((CustomPollActionListener) obj).onClickPollSkip();
                break;
            case 10:  // LastWeightComponent
                LastWeightComponent lastWeightComponent = (LastWeightComponent) obj;
                // When isActiveBtScale is false, the click shows an explanatory info dialog
                // instead of opening the weighing screen.
                if (!lastWeightComponent.settingsRepository.getSettings().getCenterPermission().isActiveBtScale()) {
                    ComponentLastWeightBinding binding = lastWeightComponent.binding;
                    // Reads three strings through the binding's root context and passes them, in
                    // this order, to InfoDialogArgs together with a new InfoDialogButtonAction.
                    String string = binding.root.getContext().getString(
                        R.string.txt_service_active);
                    binding = lastWeightComponent.binding;
                    String string2 = binding.root.getContext().getString(
                        R.string.txt_contact_traininer_activate);
                    binding = lastWeightComponent.binding;
                    String string3 = binding.root.getContext().getString(
                        R.string.btn_txt_it_is_understood);
                    InfoDialogButtonAction buttonAction = new InfoDialogButtonAction();
                    InfoDialogArgs infoDialogArgs = new InfoDialogArgs(string, string2, string3, buttonAction);
                    InfoDialogFragment infoDialog = new InfoDialogFragment();
                    // Args are assigned straight onto the new dialog fragment before show, so the
                    // dialog has them when it is created.
                    infoDialog.args = infoDialogArgs;
                    infoDialog.show(lastWeightComponent.fragmentManager, "");
                } else {
                    NavController weightNavController = lastWeightComponent.navController;
                    NavDestination weightDestination = weightNavController.getCurrentDestination();
                    // The weighing screen is opened only when main_diary is current, so taps from
                    // any other destination are ignored.
                    if (weightDestination != null && R.id.main_diary == weightDestination.getId()) {
                        // diary: the weighing screen of the health test activity
                        weightNavController.navigate(R.id.nav_to_register_weight, new NavToHealthTest(new HealthTestArguments(
                                HealthTestArguments.WEIGH, lastWeightComponent.binding.root.getContext().getString(
                                R.string.txt_register_new_weight))).getArguments(), null);
                    }
                }
                break;
            case 11: // AssistantComponent
                AssistantComponent assistantComponent = (AssistantComponent) obj;
                NavController assistantNavController = assistantComponent.navController;
                // Builds the direction on every click with config data of false and two nulls,
                // even when the guard below skips navigation.
                ActionToInductionAssistant action = new ActionToInductionAssistant(
                    new InductionAssistantConfigData(false, null, null)
                );
                NavDestination assistantDestination = assistantNavController.getCurrentDestination();
                // navigate(NavDirections) throws IllegalArgumentException when the current
                // destination has no such action. Checking for action_to_induction_assistant first
                // makes a tap after leaving the screen a no-op.
                if (assistantDestination != null && assistantDestination.getAction(R.id.action_to_induction_assistant) != null) {
                    assistantNavController.navigate(action);
                }
                break;
            // Navigates to the wallet without the current-destination check used by cases 0, 10
            // and 11.
            case 12: // MainDiaryFragment
                ((MainDiaryFragment) obj).navController
                    .navigate(R.id.nav_to_wallet, null, null);
                break;
            case 13: // DietFragment
                Activity requireActivity_ = ((DietFragment) obj).getActivity();
                if (requireActivity_ != null) {
                    requireActivity_.onBackPressed();
                }
                break;
            case 14: // DietLOPDFragment
                DietViewModel dietViewModel = ((DietLOPDFragment) obj).getViewModel();
                // Starts LopdCoroutine in the diet view model's scope with the default start mode,
                // so the click returns at once. The work is cancelled if the view model is
                // cleared.
                BuildersKt.launch(
                    ViewModelKt.getViewModelScope(dietViewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new LopdCoroutine(dietViewModel, null)
                );
                break;
            case 15: // ExternalActivityFragment
                ExternalActivityFragment externalActivityFragment = (ExternalActivityFragment) obj;
                // Delegates entirely to the fragment, which shows its own cancel dialog.
                externalActivityFragment.showCancelDialog();
                break;
            case 16: // ManualRegisterWeightFragment
                // Cases 16 and 17 finish the host activity instead of pressing back, closing it
                // whatever its back stack holds.
                Activity activity_ = ((ManualRegisterWeightFragment) obj).getActivity();
                if (activity_ != null) {
                    activity_.finish();
                }
                break;
            case 17: // WeightDetailsFragment
                Activity activity = ((WeightDetailsFragment) obj).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 18: // HealthTestActivity
                HealthTestActivity healthTestActivity = (HealthTestActivity) obj;
                // The activity decides what its action click does; the listener only forwards it.
                healthTestActivity.onActionClick();
                break;
            case 19: // InductionBookingDetailFragment
                Activity bookingActivity = ((InductionBookingDetailFragment) obj).getActivity();
                if (bookingActivity != null) {
                    bookingActivity.onBackPressed();
                }
                break;
            case 20: // CentersFragment
                DialogFragment centersDialog = (CentersFragment) obj;
                centersDialog.dismiss();
                break;
            case 21: // CreateNewPasswordFragment
                CreateNewPasswordFragment createNewPasswordFragment = (CreateNewPasswordFragment) obj;
                Activity createPasswordActivity = createNewPasswordFragment.getActivity();
                if (createPasswordActivity != null) {
                    createPasswordActivity.onBackPressed();
                }
                break;
            case 22: // LoginFragment
                LoginFragment loginFragment = (LoginFragment) obj;
                NavController loginNavController = loginFragment.navController;
                // An empty Bundle is passed as the navigation arguments.
                Bundle bundle = new Bundle();
                NavDestination loginDestination = loginNavController.getCurrentDestination();
                // Navigates only if the current destination defines
                // action_login_resetPasswordFragment, which avoids the exception for an unknown
                // action.
                if (loginDestination != null && loginDestination.getAction(R.id.action_login_resetPasswordFragment) != null) {
                    loginNavController.navigate(R.id.action_login_resetPasswordFragment, bundle, null);
                }
                // The analytics event is logged on every tap, including taps where the guard above
                // skipped navigation.
                FirebaseAnalytics.getInstance(loginFragment.requireContext()).logEvent("Evnt_Btn_Recover_Password", null);
                break;
            case 23: // ResetPasswordFragment
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) obj;
                ResetPasswordViewModel resetPasswordViewModel = resetPasswordFragment.getViewModel();
                ContainerBinding containerBinding = resetPasswordFragment.binding;
                // Reads the e-mail field's text through the container binding. If getText returns
                // null, String.valueOf(Object) turns it into the four-character string "null", and
                // that is what reaches resetPassword.
                Editable inputText = ((TextInputEditText) ((InputFieldBinding) containerBinding.input).editText).getText();
                resetPasswordViewModel.resetPassword(String.valueOf(inputText));
                break;
            case 24: // SelectorCenterFragment
                SelectorCenterFragment selectorCenterFragment = (SelectorCenterFragment) obj;
                Activity selectorActivity = selectorCenterFragment.getActivity();
                if (selectorActivity != null) {
                    selectorActivity.onBackPressed();
                }
                break;
            case 25: // SignUpTermsConditionsFragment
                SignUpTermsConditionsFragment signUpTermsConditionsFragment = (SignUpTermsConditionsFragment) obj;
                signUpTermsConditionsFragment.onAcceptClick();
                break;
            case 26: // StepsGenderFragment
                StepsGenderFragment stepsGenderFragment = (StepsGenderFragment) obj;
                NavController genderNavController = stepsGenderFragment.navController;
                // registerData is the view model's own object, so setting gender 0 here changes
                // the shared registration state that later steps read.
                RegisterData registerData = stepsGenderFragment.getViewModel().registerData;
                registerData.setGender(0);
                CenterRegisterInfo centerRegisterInfo = stepsGenderFragment.getViewModel().centerRegisterInfo;
                // The direction carries both the updated register data and the center info to the
                // birthdate step.
                StepsNavDirection genderAction = new StepsNavDirection(
                    registerData,
                    centerRegisterInfo
                );
                NavDestination genderDestination = genderNavController.getCurrentDestination();
                // Same guard as case 11, keyed on the gender-to-birthdate action, so repeated taps
                // after navigating do nothing.
                if (genderDestination != null && genderDestination.getAction(R.id.action_steps_gender_to_steps_birthdate) != null) {
                    genderNavController.navigate(genderAction);
                }
                break;
            case 27: // StepsHeightFragment
                StepsHeightFragment stepsHeightFragment = (StepsHeightFragment) obj;
                Activity heightActivity = stepsHeightFragment.getActivity();
                if (heightActivity != null) {
                    heightActivity.onBackPressed();
                }
                break;
            case 28: // VerifyEmailFragment
                VerifyEmailFragment verifyEmailFragment = (VerifyEmailFragment) obj;
                VerifyEmailViewModel verifyEmailViewModel = verifyEmailFragment.getViewModel();
                // Launches VerifyEmailCoroutine in the verify-email view model's scope. Its result
                // is handled inside the coroutine, not here.
                BuildersKt.launch(
                    ViewModelKt.getViewModelScope(verifyEmailViewModel),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new VerifyEmailCoroutine(verifyEmailViewModel, null)
                );
                break;
            // Catches every code outside 0 to 28, so an unexpected code with any other delegate
            // class ends in a ClassCastException.
            default: // NotificationHistoryDelegate
                NotificationHistoryDelegate notificationHistoryDelegate = (NotificationHistoryDelegate) obj;
                // Forwards the click to the delegate's onClickDelegate, asking it to mark all
                // notifications as read.
                notificationHistoryDelegate.onClickDelegate.onMarkAllAsRead();
        }
    }
}
