/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, choosing the handler
 * by the integer kind given at construction. onClick casts the stored target to the type that kind
 * expects, so each caller must pair a kind with a target of the matching type; a mismatch throws
 * ClassCastException on click. Each branch first checks the target with Intrinsics, then does one
 * thing: navigates when the current destination matches, dismisses a dialog, forwards to a
 * callback, finishes or backs out of an activity, or launches a view-model coroutine. No state is
 * kept between clicks beyond the two final fields.
 */
package ui.listeners;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.component.AddElementButton;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.register.RegisterData;
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.diet.ui.fragments.DietLOPDFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.health.ui.fragments.WeightDetailsFragment;
import com.zalnerix.healthtest.ui.activities.HealthTestActivity;
import com.zalnerix.login.fragment.CreateNewPasswordFragment;
import com.zalnerix.login.fragment.SelectorCenterFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.StepsHeightFragment;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;

import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import animations.HideOnEndListener;
import commonbinding.SerieEditBinding;
import app.booking.schedule.ScheduleViewHolder;
import chatdialogs.SimpleDialogFragment;
import app.databinding.AddNewElementBinding;
import app.diary.view.LastWeightComponent;
import app.diary.view.YourDiaryComponent;
import dialogs.InfoDialogFragment2;
import induction.CancelInductionBlock;
import induction.InductionViewModel;
import dialogs.LoadingDialog;
import loginmodels.ConfirmCenterBlock;
import loginviewmodel.CreateNewPasswordViewModel;
import viewmodel.SelectorCenterViewModel;
import loginmodels.UpdatePasswordBlock;
import notificationhistory.HeaderViewHolder;
import notificationhistory.NotificationHistoryDelegate;
import navigation2.CustomPollActionListener;
import diary.ButtonViewHolder;
import app.clicks.ChangeProfilePictureDialogFragment;
import app.clicks.GoogleFitDialogFragment;
import app.clicks.ProfilePictureListener;
import app.fragments.account.StepsNavDirection;
import app.ui.clicks.ToolbarSearchViewHolder;

public final class AddElementClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 1 to 28 each have their own case, and any other value falls
     * through to the default questionnaire back action.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. It stays reachable for as long as this listener is
     * referenced, for example by the view it is set on.
     */
    public final Object target;

    /**
     * Arguments come as (target, kind), the reverse of the field order, so a swapped call does not
     * compile only when the target is not an int.
     */
    public AddElementClickListener(Object obj, int index) {
        this.kind = index;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Every case returns or throws, so no branch falls through into the next one.
        switch (this.kind) {
            case 1:
                MainCenterFragment mainCenterFragment = (MainCenterFragment) this.target;
                int defaultPosition = MainCenterFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(mainCenterFragment, "this$0");
                NavController navController = mainCenterFragment.navController;
                // A null navController means the Kotlin lateinit field was never assigned; that
                // case throws below instead of silently ignoring the click.
                if (navController != null) {
                    NavDestination centerScreen = navController.getCurrentDestination();
                    // Navigating only while main_center is current keeps a second quick tap from
                    // firing the wallet action from the wallet screen, where that action would not
                    // apply.
                    if (centerScreen != null && R.id.main_center == centerScreen.getId()) {
                        navController.navigate(R.id.nav_to_wallet, null, null);
                        return;
                    }
                    return;
                }
                // This call always throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 2:
                BottomBarSendMessageComponent sendComponent = (BottomBarSendMessageComponent) this.target;
                int stable = BottomBarSendMessageComponent.STABLE;
                Intrinsics.checkNotNullParameter(sendComponent, "this$0");
                Editable messageText = ((TextInputEditText) sendComponent.binding.messageInput).getText();
                CharSequence trimmed = messageText != null ? StringsKt.trim(messageText) : null;
                // Blank input does nothing: for example, "  hi " trims to "hi" and is sent, while
                // "   " trims to an empty sequence and the click is ignored.
                if (!(trimmed == null || trimmed.length() == 0)) {
                    BottomBarSendMessageComponent.BottomBarSendMessageListener sendListener = sendComponent.listener;
                    if (sendListener != null) {
                        Editable currentText = ((TextInputEditText) sendComponent.binding.messageInput).getText();
                        // The text is read again and passed through StringsKt.trim before it
                        // reaches the listener.
                        sendListener.onMessageChanged(String.valueOf(currentText != null ? StringsKt.trim(currentText) : null));
                    }
                    ((ProgressBar) sendComponent.binding.progress).setVisibility(0);
                    ((ImageView) sendComponent.binding.sendIcon).setVisibility(4);
                    return;
                }
                return;
            case 3:
                VideoCallComponent.Config config = (VideoCallComponent.Config) this.target;
                stable = VideoCallComponent.STABLE;
                Intrinsics.checkNotNullParameter(config, "$config");
                // Hands the config's own item to its selection callback, so the callback receives
                // whatever item the config was built with.
                config.onSelected.invoke(config.item);
                return;
            case 4:
                VideoCallGroupFragment videoCallFragment = (VideoCallGroupFragment) this.target;
                stable = VideoCallGroupFragment.STABLE;
                Intrinsics.checkNotNullParameter(videoCallFragment, "this$0");
                // Leaving is delegated entirely to the view model; the fragment itself is not
                // closed here.
                videoCallFragment.getViewModel().leaveCall();
                return;
            case 5:
                ToolbarSearchViewHolder searchHolder = (ToolbarSearchViewHolder) this.target;
                int type = ToolbarSearchViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(searchHolder, "this$0");
                // The holder does no work of its own; the delegate decides what a search tap does.
                searchHolder.delegate.onSearchClicked();
                return;
            case 6:
                AddElementButton.Listener addListener = (AddElementButton.Listener) this.target;
                stable = AddElementButton.STABLE;
                Intrinsics.checkNotNullParameter(addListener, "$listener");
                // Forwards the tap unchanged to the listener captured for the add button.
                addListener.onAddClicked();
                return;
            case 7:
                InfoDialogFragment2 infoDialog = (InfoDialogFragment2) this.target;
                stable = InfoDialogFragment2.STABLE;
                Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                // Closes the dialog this listener belongs to; no result is passed back.
                infoDialog.dismiss();
                return;
            case 8:
                SimpleDialogFragment simpleDialog = (SimpleDialogFragment) this.target;
                stable = SimpleDialogFragment.STABLE;
                Intrinsics.checkNotNullParameter(simpleDialog, "this$0");
                simpleDialog.dismiss();
                return;
            case 9:
                CustomPollActionListener customPollAction = (CustomPollActionListener) this.target;
                int defaultValue = ButtonViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(customPollAction, "$customPollAction");
                // The custom poll's send; no poll data goes with it.
                customPollAction.onClickPollSend();
                return;
            case 10:
                LastWeightComponent lastWeight = (LastWeightComponent) this.target;
                Intrinsics.checkNotNullParameter(lastWeight, "this$0");
                NavController navController4 = lastWeight.navController;
                // Throws if the component's NavController is null, before any destination is read.
                Intrinsics.checkNotNullParameter(navController4, "<this>");
                NavDestination weightScreen = navController4.getCurrentDestination();
                // The manual weight screen is opened only from main_diary, so repeated taps after
                // navigation do nothing.
                if (weightScreen != null && R.id.main_diary == weightScreen.getId()) {
                    navController4.navigate(R.id.nav_to_manual_register_weight, null, null);
                    return;
                }
                return;
            case 11:
                YourDiaryComponent yourDiary = (YourDiaryComponent) this.target;
                Intrinsics.checkNotNullParameter(yourDiary, "this$0");
                // The component's profileProvider field holds the NavController used for this
                // navigation.
                NavController navController5 = yourDiary.profileProvider;
                Intrinsics.checkNotNullParameter(navController5, "<this>");
                NavDestination bookingScreen = navController5.getCurrentDestination();
                // Same guard as above: booking opens only while main_diary is the current
                // destination.
                if (bookingScreen != null && R.id.main_diary == bookingScreen.getId()) {
                    navController5.navigate(R.id.nav_to_timetable_booking, null, null);
                    return;
                }
                return;
            case 12:
                DietLOPDFragment dietFragment = (DietLOPDFragment) this.target;
                stable = DietLOPDFragment.STABLE;
                Intrinsics.checkNotNullParameter(dietFragment, "this$0");
                Activity dietActivity = dietFragment.getActivity();
                // If getActivity returns null the click does nothing.
                if (dietActivity != null) {
                    dietActivity.finish();
                    return;
                }
                return;
            case 13:
                GenerateDietFragment generateDietFragment = (GenerateDietFragment) this.target;
                stable = GenerateDietFragment.STABLE;
                Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                ComponentActivity generateDietActivity = generateDietFragment.getActivity();
                // A fragment no longer attached to an activity gets null here, and the click is
                // ignored.
                if (generateDietActivity != null) {
                    generateDietActivity.onBackPressed();
                    return;
                }
                return;
            case 14:
                ManualRegisterWeightFragment manualWeightFragment = (ManualRegisterWeightFragment) this.target;
                defaultValue = ManualRegisterWeightFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(manualWeightFragment, "this$0");
                // All validation and saving of the entered weight happen inside submitWeighing.
                manualWeightFragment.submitWeighing();
                return;
            case 15:
                WeightDetailsFragment weightDetailsFragment = (WeightDetailsFragment) this.target;
                stable = WeightDetailsFragment.STABLE;
                Intrinsics.checkNotNullParameter(weightDetailsFragment, "this$0");
                NavController navController6 = weightDetailsFragment.navController;
                if (navController6 != null) {
                    NavDestination detailsScreen = navController6.getCurrentDestination();
                    // Settings open only from the weight details destination, which ignores taps
                    // arriving after navigation has already moved on.
                    if (detailsScreen != null && R.id.fragment_weight_details == detailsScreen.getId()) {
                        navController6.navigate(R.id.nav_to_settings, null, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 16:
                HealthTestActivity healthTestActivity = (HealthTestActivity) this.target;
                stable = HealthTestActivity.STABLE;
                Intrinsics.checkNotNullParameter(healthTestActivity, "this$0");
                // The activity decides how to close; this branch only forwards the tap.
                healthTestActivity.onCloseClicked();
                return;
            case 17:
                ScheduleViewHolder holder = (ScheduleViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The detail section is looked up on every click and not null-checked, so the item
                // layout must contain ly_booking_detail_content.
                LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.ly_booking_detail_content);
                // 0 is View.VISIBLE, so a shown section collapses and a hidden or gone one
                // expands.
                if (linearLayout.getVisibility() == 0) {
                    Animation fadeOut = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_out);
                    // The layout stays visible here while the fade-out runs; its state at the end
                    // is left to HideOnEndListener.
                    fadeOut.setAnimationListener(new HideOnEndListener(null, linearLayout));
                    linearLayout.startAnimation(fadeOut);
                    Object arrowView = holder.itemView.findViewById(R.id.iv_booking_detail_arrow);
                    // Throws if the arrow view is missing from the item layout.
                    Intrinsics.checkNotNullExpressionValue(arrowView, "holder.itemView.findView….iv_booking_detail_arrow)");
                    ImageView imageView = (ImageView) arrowView;
                    // Collapsing rotates the arrow left, and expanding rotates it right below, so
                    // the arrow's direction follows the section's state.
                    imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
                    return;
                }
                linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_fade_in));
                // The fade-in starts before the view is made visible, and both take effect on the
                // same frame.
                linearLayout.setVisibility(0);
                Object arrowView2 = holder.itemView.findViewById(R.id.iv_booking_detail_arrow);
                Intrinsics.checkNotNullExpressionValue(arrowView2, "holder.itemView.findView….iv_booking_detail_arrow)");
                ImageView imageView2 = (ImageView) arrowView2;
                imageView2.startAnimation(AnimationUtils.loadAnimation(imageView2.getContext(), R.anim.anim_rotate_right));
                return;
            case 18:
                CreateNewPasswordFragment passwordFragment = (CreateNewPasswordFragment) this.target;
                int defaultIndex = CreateNewPasswordFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                AddNewElementBinding addNewElementBinding = passwordFragment.binding;
                if (addNewElementBinding != null) {
                    String password = String.valueOf(((TextInputEditText) ((SerieEditBinding) addNewElementBinding.btnAddNewElement).passwordInput).getText());
                    // The password needs a digit, an ASCII letter and 8 to 15 characters of any
                    // kind: "abc12345" passes, "abcdefgh" fails for lack of a digit, and "a1"
                    // fails on length.
                    if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()) {
                        AddNewElementBinding addNewElementBinding2 = passwordFragment.binding;
                        if (addNewElementBinding2 != null) {
                            ((TextInputLayout) ((SerieEditBinding) addNewElementBinding2.btnAddNewElement).passwordLayout).setError(passwordFragment.getString(R.string.txt_sign_up_password_explain));
                            AddNewElementBinding addNewElementBinding3 = passwordFragment.binding;
                            if (addNewElementBinding3 != null) {
                                ((Button) addNewElementBinding3.primaryView).setEnabled(false);
                                return;
                            } else {
                                // Every binding read below repeats the same lateinit check, so a
                                // null binding at any step throws instead of continuing.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        AddNewElementBinding addNewElementBinding4 = passwordFragment.binding;
                        if (addNewElementBinding4 != null) {
                            String password1 = String.valueOf(((TextInputEditText) ((SerieEditBinding) addNewElementBinding4.btnAddNewElement).passwordInput).getText());
                            AddNewElementBinding addNewElementBinding5 = passwordFragment.binding;
                            if (addNewElementBinding5 != null) {
                                // The two fields are compared as exact strings, so "abc12345" and
                                // "abc12345 " count as different.
                                if (Intrinsics.areEqual((Object) password1, (Object) String.valueOf(((TextInputEditText) ((SerieEditBinding) addNewElementBinding5.btnAddNewElement).confirmInput).getText()))) {
                                    AddNewElementBinding addNewElementBinding6 = passwordFragment.binding;
                                    if (addNewElementBinding6 != null) {
                                        ((TextInputLayout) ((SerieEditBinding) addNewElementBinding6.btnAddNewElement).confirmLayout).setError((CharSequence) null);
                                        // The fragment's childAdapter field holds the loading
                                        // dialog; if it is null the request still goes ahead
                                        // without one.
                                        LoadingDialog loadingDialog = passwordFragment.childAdapter;
                                        if (loadingDialog != null) {
                                            loadingDialog.show();
                                        }
                                        CreateNewPasswordViewModel viewModel = passwordFragment.getViewModel();
                                        AddNewElementBinding addNewElementBinding7 = passwordFragment.binding;
                                        if (addNewElementBinding7 != null) {
                                            // The password is read a third time, so the value sent
                                            // is what the field holds at this moment.
                                            String password2 = String.valueOf(((TextInputEditText) ((SerieEditBinding) addNewElementBinding7.btnAddNewElement).passwordInput).getText());
                                            Objects.requireNonNull(viewModel);
                                            // The update runs in viewModelScope, which is
                                            // cancelled when the view model is cleared, so a
                                            // pending request stops with it.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePasswordBlock(viewModel, password2, null));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                AddNewElementBinding addNewElementBinding8 = passwordFragment.binding;
                                if (addNewElementBinding8 != null) {
                                    ((TextInputLayout) ((SerieEditBinding) addNewElementBinding8.btnAddNewElement).confirmLayout).setError(passwordFragment.getString(R.string.txt_passwords_do_not_match));
                                    AddNewElementBinding addNewElementBinding9 = passwordFragment.binding;
                                    if (addNewElementBinding9 != null) {
                                        ((Button) addNewElementBinding9.primaryView).setEnabled(false);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 19:
                SelectorCenterFragment selectorFragment = (SelectorCenterFragment) this.target;
                stable = SelectorCenterFragment.STABLE;
                Intrinsics.checkNotNullParameter(selectorFragment, "this$0");
                // The fragment's pagerAdapter field holds the loading dialog, which is shown
                // before the selection is checked.
                LoadingDialog loadingDialog2 = selectorFragment.pagerAdapter;
                if (loadingDialog2 != null) {
                    loadingDialog2.show();
                }
                SelectorCenterViewModel viewModel2 = selectorFragment.getViewModel();
                CentersToRegisterItem centersData = viewModel2.selectedCenter;
                // Without a selected center nothing is saved or sent.
                if (centersData != null) {
                    // The selection is stored first, so the confirm coroutine launched next runs
                    // after the save call has returned.
                    viewModel2.centersStore.save(centersData);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmCenterBlock(viewModel2, null));
                    return;
                }
                return;
            case 20:
                StepsDateBirthdayFragment birthdayFragment = (StepsDateBirthdayFragment) this.target;
                int initialStep = StepsDateBirthdayFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(birthdayFragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today; MONTH is zero-based, so January is 0. The fragment is passed as the
                // OnDateSetListener and receives the chosen date.
                new DatePickerDialog(birthdayFragment.requireContext(), R.style.StyleDatePicker, birthdayFragment, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                return;
            case 21:
                StepsGenderFragment genderFragment = (StepsGenderFragment) this.target;
                initialStep = StepsGenderFragment.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                NavController navController7 = genderFragment.navController;
                if (navController7 != null) {
                    RegisterData registerData = genderFragment.getViewModel().registerData;
                    // Gender is written into the view model's shared register data, so the change
                    // persists even if the navigation below does not happen.
                    registerData.setGender(1);
                    CenterRegisterInfo centerInfo = genderFragment.getViewModel().centerInfo;
                    // Throws if the view model has no center info, before the direction is built.
                    Intrinsics.checkNotNullParameter(centerInfo, "centerToken");
                    StepsNavDirection stepsNavDirection = new StepsNavDirection(registerData, centerInfo);
                    NavDestination genderScreen = navController7.getCurrentDestination();
                    // Navigation runs only when the current destination defines the
                    // gender-to-birthdate action, which ignores a second tap once the birthdate
                    // step is showing.
                    if (genderScreen != null && genderScreen.getAction(R.id.action_steps_gender_to_steps_birthdate) != null) {
                        navController7.navigate(stepsNavDirection);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 22:
                StepsHeightFragment heightFragment = (StepsHeightFragment) this.target;
                stable = StepsHeightFragment.STABLE;
                Intrinsics.checkNotNullParameter(heightFragment, "this$0");
                // All four texts come from string resources: title, heading, explanation and the
                // confirm button label.
                InfoDataModel infoDataModel = new InfoDataModel(heightFragment.getString(R.string.txt_information_label), heightFragment.getString(R.string.txt_requested_data), heightFragment.getString(R.string.txt_requested_data_explain), heightFragment.getString(R.string.txt_i_understand));
                InfoDialogFragment2 infoDialogFragment2 = new InfoDialogFragment2();
                infoDialogFragment2.infoData = infoDataModel;
                // A new dialog is created on every click and shown under the tag INFO_DATA_REQUEST
                // on the child fragment manager.
                infoDialogFragment2.show(heightFragment.getChildFragmentManager(), "INFO_DATA_REQUEST");
                return;
            case 23:
                NotificationHistoryDelegate notificationDelegate = (NotificationHistoryDelegate) this.target;
                int viewType = HeaderViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(notificationDelegate, "$delegate");
                // The back action goes to the click delegate held by the notification delegate,
                // not to an activity.
                notificationDelegate.onClickDelegate.onBackClick();
                return;
            case 24:
                GoogleFitDialogFragment googleFitDialog = (GoogleFitDialogFragment) this.target;
                stable = GoogleFitDialogFragment.STABLE;
                Intrinsics.checkNotNullParameter(googleFitDialog, "this$0");
                // Dismisses the dialog without telling anything else about the choice.
                googleFitDialog.dismiss();
                return;
            case 25:
                ChangeProfilePictureDialogFragment pictureDialog = (ChangeProfilePictureDialogFragment) this.target;
                stable = ChangeProfilePictureDialogFragment.STABLE;
                Intrinsics.checkNotNullParameter(pictureDialog, "this$0");
                ProfilePictureListener profilePictureListener = pictureDialog.callback;
                // With no callback set, the gallery choice is dropped silently.
                if (profilePictureListener != null) {
                    profilePictureListener.onChooseFromGallery();
                    return;
                }
                return;
            case 26:
                EditPhotoProfileActivity photoActivity = (EditPhotoProfileActivity) this.target;
                int defaultFlag = EditPhotoProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                Intent intent = new Intent();
                // "CLOSE_VIEW" is parsed as a Uri and sent as the result data, a marker the
                // calling screen can read.
                Uri uri = Uri.parse("CLOSE_VIEW");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                intent.setData(uri);
                // -1 is Activity.RESULT_OK. The result must be set before finish so that it is
                // delivered to the caller.
                photoActivity.setResult(-1, intent);
                photoActivity.finish();
                return;
            case 27:
                MainProfileFragment profileFragment = (MainProfileFragment) this.target;
                defaultFlag = MainProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                NavController navController8 = profileFragment.navController;
                if (navController8 != null) {
                    NavDestination profileScreen = navController8.getCurrentDestination();
                    // The wallet opens only while main_profile is current, guarding against taps
                    // after navigating away.
                    if (profileScreen != null && R.id.main_profile == profileScreen.getId()) {
                        navController8.navigate(R.id.nav_to_wallet, null, null);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            case 28:
                InductionFormFragment inductionFragment = (InductionFormFragment) this.target;
                stable = InductionFormFragment.STABLE;
                Intrinsics.checkNotNullParameter(inductionFragment, "this$0");
                InductionViewModel inductionViewModel = inductionFragment.getViewModel();
                // Launch returns at once, so the analytics event below is logged whether or not
                // the cancellation later succeeds.
                BuildersKt.launch(ViewModelKt.getViewModelScope(inductionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelInductionBlock(inductionViewModel, null));
                // The event is logged without parameters.
                FirebaseAnalytics.getInstance(inductionFragment.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CancelarAsis", null);
                return;
            // Handles every kind outside 1 to 28, so the target must be a QuestionnaireFragment
            // for any such value.
            default:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                stable = QuestionnaireFragment.STABLE;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                ComponentActivity questionnaireActivity = questionnaireFragment.getActivity();
                // A detached fragment has no activity, and the click is then ignored.
                if (questionnaireActivity != null) {
                    questionnaireActivity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
