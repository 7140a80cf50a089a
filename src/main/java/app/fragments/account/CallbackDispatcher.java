/*
 * Routes LiveData updates and activity results to screen-specific handlers for many fragments,
 * using one class whose integer branch picks the handler and whose owner field is the fragment it
 * acts on. onChanged serves observer emissions and onActivityResult serves launcher results such
 * as a permission map or a barcode scan; each switches on branch and casts both owner and the
 * incoming value to the types that branch expects. Most handlers follow the same shape: hide a
 * loading view or dialog, then either render the value (adapters, text, navigation) or show an
 * error toast or result dialog. A mismatched branch and owner pair fails with a ClassCastException
 * at the first cast, and fields checked with throwUninitializedPropertyAccessException throw if
 * they are still null when a value arrives.
 */
package app.fragments.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume;
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession;
import com.zalnerix.common.entities.api.training.sessions.SessionResume;
import com.zalnerix.common.entities.api.wallet.PlanSubscription;
import com.zalnerix.common.entities.api.wallet.SubscriptionCenter;
import com.zalnerix.common.entities.api.wallet.WalletData;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptions;
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.TermsConditionsFragment;
import com.zalnerix.notifications.fragments.NotificationHistoryFragment;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import animation.RecyclerAnimator;
import runnables.DelayedRunnable;
import app.databinding.ConfirmationDialogBinding;
import app.databinding.MultiViewBinding;
import app.databinding.PanelBinding;
import app.databinding.BookingDetailDataBinding;
import app.training.AddSerieClickListener;
import dialogs.ConfirmDialogArgs;
import dialogs.ConfirmDialogFragment;
import dialogs.InfoDialogArgs;
import dialogs.InfoDialogFragment;
import dialogs.ResultDialogFragment;
import app.training.selector.ExerciseListAdapter2;
import app.training.selector.WorkoutResumeAdapter;
import induction.ActionToInductionAssistant;
import app.profile.databinding.AppFitBinding;
import layouts.EditPhotoBinding;
import notificationui.NotificationHistoryBinding;
import app.clicks.ChangeProfilePictureDialogFragment;
import preferences.InfoMessagePreferences;
import app.profile.progress.OpenAppSettingsAction;
import app.profile.progress.ProfileActionCallback;
import app.profile.progress.ProgressProfileFragment;
import qrcode.ReadQrFragment;
import qrcodevm.QrCodeSubmitBlock;
import viewmodel.ReadQrViewModel;
import app.booking.schedule.ScheduleDaysAdapter;
import schedule.FragmentProgressRunnable;
import schedule.ScheduleFragment;
import selftrainingbinding.ObsaLinBinding;
import com.zalnerix.training.trainingsession.fragment.SessionListener;
import settingsui.DeleteAccountBinding;
import shop.ui.handlers.ShopProductBackListener;
import shop.ui.handlers.ShopProductRefreshListener;
import terms.TermsNavigation;
import utils.ColorParser;
import dialogs.LoadingDialog;
import dalvotix.VirtualClassListener;
import dalvotix.DalvoTixFilterAdapter;
import wallet.BalanceFragment;
import wallet.WalletFragment;
import app.ui.wallet.PlanSubscriptionAdapter;

/**
 * Implements both Observer and ActivityResultCallback so one object can be registered as either.
 * Which method is invoked decides which switch is consulted, so the same branch value can mean
 * different handlers: 3 reaches the permission handler in onActivityResult but would fall to the
 * wallet default in onChanged.
 */
public final class CallbackDispatcher implements Observer, ActivityResultCallback {
    /**
     * Selects the handler; it is fixed at construction and must match the concrete type of owner,
     * because every case casts owner to one specific fragment class.
     */
    public final int branch;
    /**
     * The fragment that registered this callback. Handlers read and write its fields directly
     * (bindings, adapters, navController, dialogs), so they act on whatever state it holds when
     * the value is delivered.
     */
    public final Fragment owner;

    /**
     * Stores the pair unchanged; nothing ties branch to owner's type here, so a wrong pairing only
     * shows up when the first value arrives.
     */
    public CallbackDispatcher(Fragment owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    /**
     * Receives observed values. p is cast per branch, so its runtime type must match what that
     * case expects: a Boolean, a list, a data object, a String or an Integer. Branch values
     * without their own case, such as 3 and 5, run the wallet handler at the bottom.
     */
    @Override
    public final void onChanged(Object p) {
        int i = branch;
        Fragment fragment = owner;
        switch (i) {
            case 0: {
                // Closes the loading dialog once the observed flag arrives; the Boolean itself is
                // never consulted, so true and false both just dismiss.
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) fragment;
                Boolean bool = (Boolean) p;
                int initialState = ResetPasswordFragment.INITIAL_STATE;
                // Throws if owner is null, before any of its fields are read; every handler starts
                // with this same check.
                Intrinsics.checkNotNullParameter(resetPasswordFragment, "this$0");
                // The field holds a LoadingDialog; null means none was opened, so there is nothing
                // to dismiss and the handler simply returns.
                LoadingDialog loadingDialog = resetPasswordFragment.pagerAdapter;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                // Moves on from the terms screen depending on which navigation event the view
                // model emitted.
                TermsConditionsFragment termsConditionsFragment = (TermsConditionsFragment) fragment;
                TermsNavigation termsNavigation = (TermsNavigation) p;
                int defaultFlag = TermsConditionsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(termsConditionsFragment, "this$0");
                // Maps the event to 1 for the first TermsNavigation constant and 2 for the second.
                // Null yields -1, and any later constant yields 3 or more; both end at the plain
                // return in the middle branch without navigating.
                int target = termsNavigation == null ? -1 : termsNavigation.ordinal() + 1;
                // First constant: continue to the induction form.
                if (target == 1) {
                    NavController navController = termsConditionsFragment.navController;
                    if (navController == null) {
                        // An unset navController aborts the handler with an exception rather than
                        // silently skipping navigation.
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    // Navigating only when the current destination owns this action avoids the
                    // IllegalArgumentException NavController raises for an action it cannot
                    // resolve from the current destination, for example when a value is
                    // redelivered after the screen was already left.
                    if (destination != null && destination.getAction(R.id.action_termsConditionsFragment_to_inductionForm) != null) {
                        navController.navigate(R.id.action_termsConditionsFragment_to_inductionForm, bundle, null);
                    }
                    return;
                } else if (target != 2) {
                    return;
                } else {
                    // Second constant: go to the home activity and then finish the current
                    // activity.
                    NavController navController = termsConditionsFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    Bundle bundle = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getAction(R.id.action_termsConditionsFragment_to_homeActivity) != null) {
                        navController.navigate(R.id.action_termsConditionsFragment_to_homeActivity, bundle, null);
                    }
                    // The finish runs even when the guarded navigation above was skipped, so the
                    // terms activity closes either way.
                    Activity activity = termsConditionsFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
            }
            case 2: {
                // Hides the history list's loading view once the observed flag arrives; the
                // Boolean's value is not read. 8 is View.GONE, so the view also gives up its
                // layout space.
                NotificationHistoryFragment notificationHistoryFragment = (NotificationHistoryFragment) fragment;
                Boolean bool2 = (Boolean) p;
                int defaultFlag = NotificationHistoryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(notificationHistoryFragment, "this$0");
                NotificationHistoryBinding binding = notificationHistoryFragment.binding;
                if (binding != null) {
                    binding.loadingView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                // Rebuilds the option rows from scratch on every emission of profile progress
                // data.
                ProgressProfileFragment progressProfileFragment = (ProgressProfileFragment) fragment;
                ProgressProfileData progressProfileData = (ProgressProfileData) p;
                int defaultFlag = ProgressProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(progressProfileFragment, "this$0");
                // A null option list leaves the existing rows untouched; an empty list clears the
                // container and adds nothing.
                List<ProgressProfileOptions> listOptionsProgress = progressProfileData.getListOptionsProgress();
                if (listOptionsProgress != null) {
                    // Clearing first keeps repeated emissions from appending a second copy of
                    // every row.
                    progressProfileFragment.binding.optionsContainer.removeAllViews();
                    for (ProgressProfileOptions progressProfileOptions : listOptionsProgress) {
                        // Inflated with a null parent and attachToRoot false, so the row only
                        // joins the hierarchy through addView at the end of the loop.
                        View inflate = LayoutInflater.from(progressProfileFragment.getContext()).inflate(R.layout.item_option_profile, null, false);
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_name_option);
                        String name = progressProfileOptions.getName();
                        // unit records whether a custom name was set; only when getName() is null
                        // does the label fall back to the string resource supplied by the option's
                        // type.
                        Unit unit = null;
                        if (name != null) {
                            textView.setText(name);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            textView.setText(progressProfileFragment.getString(progressProfileOptions.getType().getResourceName()));
                        }
                        ((ImageView) inflate.findViewById(R.id.iv_icon_option)).setImageResource(progressProfileOptions.getType().getResourceIcon());
                        ((CardView) inflate.findViewById(R.id.cardview_item_option)).setOnClickListener(new AddSerieClickListener(progressProfileFragment, progressProfileOptions, 7));
                        // Rows are appended in list order, so the container mirrors the order of
                        // listOptionsProgress.
                        AppFitBinding appFitBinding = progressProfileFragment.binding;
                        if (appFitBinding != null) {
                            appFitBinding.optionsContainer.addView(inflate);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            case 6: {
                // Decides where the induction flow goes once the onboarding task list loads: an
                // empty list means nothing is pending, otherwise the assistant opens with the
                // tasks.
                InductionFormFragment inductionFormFragment = (InductionFormFragment) fragment;
                OnBoardingTaskList onBoardingTaskList = (OnBoardingTaskList) p;
                int defaultFlag = InductionFormFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(inductionFormFragment, "this$0");
                if (onBoardingTaskList != null) {
                    // Records whether a branch finished its work. It stays null only when the list
                    // is empty and no activity is attached, which then reaches the fallback below
                    // and repeats the same home navigation.
                    Unit handled;
                    if (onBoardingTaskList.isEmpty()) {
                        NavController navController = inductionFormFragment.navController;
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        NavDestination destination = navController.getCurrentDestination();
                        // Navigates home only while the induction screen is the current
                        // destination, so an emission that arrives after leaving it does not
                        // navigate from an unrelated screen.
                        if (destination != null && R.id.inductionFragment == destination.getId()) {
                            navController.navigate(R.id.homeActivity, null, null);
                        }
                        Activity activity = inductionFormFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            handled = Unit.INSTANCE;
                        } else {
                            handled = null;
                        }
                    } else {
                        NavController navController = inductionFormFragment.navController;
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        // The directions carry the whole task list to the assistant destination
                        // inside InductionAssistantConfigData.
                        NavDirections inductionAssistantDirections = new ActionToInductionAssistant(new InductionAssistantConfigData(true, null, onBoardingTaskList));
                        NavDestination destination = navController.getCurrentDestination();
                        // Same guard as elsewhere, here using the action id the directions carry,
                        // so an unresolvable action is skipped instead of throwing.
                        if (destination != null && destination.getAction(inductionAssistantDirections.getActionId()) != null) {
                            navController.navigate(inductionAssistantDirections);
                        }
                        // Marked handled even when the guard skipped navigation, so the fallback
                        // below does not run in that case.
                        handled = Unit.INSTANCE;
                    }
                    if (handled != null) {
                        return;
                    }
                }
                // No pending tasks could be shown: go home and close the form
                NavController navController = inductionFormFragment.navController;
                // Reached when the task list is null, or when it is empty and no activity was
                // attached above.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && R.id.inductionFragment == destination.getId()) {
                    navController.navigate(R.id.homeActivity, null, null);
                }
                // Without an attached activity the handler ends after the navigation attempt.
                Activity activity = inductionFormFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 7: {
                // Enables the finish button only while the last questionnaire page is showing,
                // mirroring the completed flag; on earlier pages the flag is ignored.
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) fragment;
                Boolean bool3 = (Boolean) p;
                int defaultFlag = QuestionnaireFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(questionnaireFragment, "this$0");
                // Reads the current form straight from the view model; without a loaded form there
                // are no pages to compare against, so the handler stops.
                FormMapper.CompleteForm completeForm = questionnaireFragment.getViewModel().completeForm.getValue();
                if (completeForm == null) {
                    return;
                }
                BookingDetailDataBinding questionnaireBinding = questionnaireFragment.binding;
                if (questionnaireBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((ViewPager2) ((EditPhotoBinding) questionnaireBinding.pagerLayout).viewPager).getCurrentItem() == completeForm.getPages().size() - 1) {
                    BookingDetailDataBinding questionnaireBinding2 = questionnaireFragment.binding;
                    if (questionnaireBinding2 != null) {
                        Button button = (Button) questionnaireBinding2.finishButton;
                        // A null completed flag fails here with an exception instead of disabling
                        // the button.
                        Intrinsics.checkNotNullExpressionValue(bool3, "completed");
                        button.setEnabled(bool3.booleanValue());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    return;
                }
            }
            case 8: {
                // Any emission, true or false, closes the screen by sending a back press to the
                // host activity; with no activity attached nothing happens.
                BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) fragment;
                Boolean bool4 = (Boolean) p;
                int defaultFlag = BasculeConfigFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(basculeConfigFragment, "this$0");
                ComponentActivity activity = basculeConfigFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 9: {
                // Finishes the account deletion flow: the loading frame is hidden first whatever
                // the outcome.
                DeleteAccountSettingsFragment deleteAccountSettingsFragment = (DeleteAccountSettingsFragment) fragment;
                Boolean deleted = (Boolean) p;
                int defaultFlag = DeleteAccountSettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountSettingsFragment, "this$0");
                DeleteAccountBinding deleteAccountBinding = deleteAccountSettingsFragment.binding;
                if (deleteAccountBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) deleteAccountBinding.frameLoading).setVisibility(8);
                // A null result throws here; only true and false are handled.
                Intrinsics.checkNotNullExpressionValue(deleted, "result");
                // On success the fragment only sends the app-wide broadcast action, leaving the
                // rest of the handling to whatever receives it.
                if (deleted) {
                    Context context = deleteAccountSettingsFragment.getActivity();
                    if (context != null) {
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.DELETE_ACCOUNT"));
                    }
                    return;
                }
                // On failure the content is shown again (0 is View.VISIBLE) and an error result
                // screen with a retry button is opened.
                DeleteAccountBinding deleteAccountBinding2 = deleteAccountSettingsFragment.binding;
                if (deleteAccountBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) deleteAccountBinding2.contentLayout).setVisibility(0);
                ResultData resultData = new ResultData();
                resultData.setTitle(deleteAccountSettingsFragment.getString(R.string.txt_ops));
                resultData.setSubtitle(deleteAccountSettingsFragment.getString(R.string.txt_something_didnt_go_well));
                resultData.setText1("");
                resultData.setText2(deleteAccountSettingsFragment.getString(R.string.txt_password_update_error_message_2));
                resultData.setTextButton1(deleteAccountSettingsFragment.getString(R.string.btn_txt_try_again));
                resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                resultData.setLevel(LevelResultScreen.ERROR);
                ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                resultDialogFragment.resultData = resultData;
                // The tag names the dialog inside the child FragmentManager, where it can be
                // looked up later.
                resultDialogFragment.show(deleteAccountSettingsFragment.getChildFragmentManager(), "RESULT_DELETE_ERROR");
                return;
            }
            case 10: {
                // Finishes sign-out: the loading dialog, if one exists, is hidden whatever the
                // outcome.
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) fragment;
                Boolean bool5 = (Boolean) p;
                int defaultFlag = MainSettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSettingsFragment, "this$0");
                LoadingDialog loadingDialog2 = mainSettingsFragment.childHelper;
                if (loadingDialog2 != null) {
                    loadingDialog2.hide();
                }
                Intrinsics.checkNotNullExpressionValue(bool5, "result");
                // Success sends the sign-off broadcast and then moves to login, but only when the
                // current destination owns that action.
                if (bool5) {
                    Context context = mainSettingsFragment.getActivity();
                    if (context != null) {
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.SIGN_OFF"));
                    }
                    NavController navController = mainSettingsFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    int loginAction = R.id.action_navigate_login;
                    Bundle bundle = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getAction(loginAction) != null) {
                        navController.navigate(loginAction, bundle, null);
                        return;
                    }
                    return;
                }
                // Failure shows the same error result screen used for account deletion, under its
                // own tag.
                ResultData resultData = new ResultData();
                resultData.setTitle(mainSettingsFragment.getString(R.string.txt_ops));
                resultData.setSubtitle(mainSettingsFragment.getString(R.string.txt_something_didnt_go_well));
                resultData.setText1("");
                resultData.setText2(mainSettingsFragment.getString(R.string.txt_password_update_error_message_2));
                resultData.setTextButton1(mainSettingsFragment.getString(R.string.btn_txt_try_again));
                resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                resultData.setLevel(LevelResultScreen.ERROR);
                ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                resultDialogFragment.resultData = resultData;
                resultDialogFragment.show(mainSettingsFragment.getChildFragmentManager(), "RESULT_LOGOUT");
                return;
            }
            case 11: {
                // Opens the URL produced by the view model in the web view screen, or shows a
                // retry dialog when no URL was produced.
                ShopProductFragment shopProductFragment = (ShopProductFragment) fragment;
                String str = (String) p;
                int initialPosition = ShopProductFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(shopProductFragment, "this$0");
                Unit unit2 = null;
                if (str != null) {
                    NavController navController = shopProductFragment.navController;
                    if (navController != null) {
                        int webViewAction = R.id.nav_to_webview;
                        Bundle bundle = new Bundle();
                        bundle.putString("URL_CUSTOM", str);
                        // Set before the destination check, so any non-null URL prevents the error
                        // dialog even if navigation is skipped because the product detail screen
                        // is no longer current.
                        unit2 = Unit.INSTANCE;
                        NavDestination destination = navController.getCurrentDestination();
                        boolean onProductDetail = false;
                        // Navigation only starts from the product detail destination; from
                        // anywhere else the URL is dropped.
                        if (destination != null && R.id.shop_product_detail == destination.getId()) {
                            onProductDetail = true;
                        }
                        if (onProductDetail) {
                            navController.navigate(webViewAction, bundle, null);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
                // Only a null URL reaches the dialog; a non-null one either navigated or was
                // skipped quietly above.
                if (unit2 == null) {
                    String title = shopProductFragment.getString(R.string.txt_ops);
                    String subtitle = shopProductFragment.getString(R.string.txt_something_didnt_go_well);
                    String message = shopProductFragment.getString(R.string.txt_msg_modal_error_try_again);
                    String buttonText = shopProductFragment.getString(R.string.btn_txt_try_again);
                    LevelResultScreen level = LevelResultScreen.ERROR;
                    TypeResultScreen type = TypeResultScreen.DOUBLE_TEXT;
                    ResultData resultData2 = new ResultData(title, subtitle, message, null, null, buttonText, null, null, type, level);
                    // The retry button and the close action each get a listener bound to this
                    // fragment, so both act on it when the dialog is used.
                    resultData2.setListener1(new ShopProductRefreshListener(shopProductFragment));
                    resultData2.setCloseAction(new ShopProductBackListener(shopProductFragment));
                    ResultDialogFragment resultDialogFragment2 = new ResultDialogFragment();
                    resultDialogFragment2.resultData = resultData2;
                    resultDialogFragment2.show(shopProductFragment.getChildFragmentManager(), "TRY_AGAIN_DIALOG");
                }
                // Scheduled on every emission, success or error, to run on the main thread 750 ms
                // later with this fragment.
                new Handler(Looper.getMainLooper()).postDelayed(new runnables.DelayedRunnable(shopProductFragment, 10), 750L);
                return;
            }
            case 12: {
                // Writes freshly loaded places into the matching schedule of the selected day and
                // refreshes that day's row.
                ScheduleFragment scheduleFragment = (ScheduleFragment) fragment;
                ArrayList arrayList = (ArrayList) p;
                int defaultFlag = ScheduleFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                // The adapter must already be set; when it is null the throw at the end of this
                // case fires and nothing else runs.
                ScheduleDaysAdapter reservationsAdapter = scheduleFragment._adapter;
                if (reservationsAdapter != null) {
                    // A null list fails this check before anything is changed.
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    // selectedPosition indexes the adapter's listReservations; a position at or
                    // past getReservationCount() skips the update, but the progress view is still
                    // hidden below.
                    int position = scheduleFragment.selectedPosition;
                    View view = scheduleFragment._pbSync;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_pbSync");
                        throw null;
                    }
                    Schedule schedule = scheduleFragment._scheduleSelected;
                    if (schedule == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_scheduleSelected");
                        throw null;
                    }
                    // Set before the range check, so the adapter sees the flag even when no row
                    // ends up being updated.
                    reservationsAdapter.placesUpdated = true;
                    if (position < reservationsAdapter.getReservationCount()) {
                        // Each entry is a Pair whose second element is the list of schedules for
                        // that day.
                        Object obj = reservationsAdapter.listReservations.get(position);
                        Intrinsics.checkNotNullExpressionValue(obj, "listReservations[position]");
                        for (Schedule schedule2 : (Iterable<Schedule>) ((Pair) obj).getSecond()) {
                            // Matches by id rather than by reference, and each matching schedule
                            // gets its own new list filled from the observed one, so later changes
                            // to the observed list do not reach it.
                            if (schedule2.getId() == schedule.getId()) {
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.addAll(arrayList);
                                schedule2.setPlaces(arrayList2);
                            }
                        }
                        // Only the selected day's row is refreshed, not the whole adapter.
                        reservationsAdapter.notifyReservationChanged(position);
                    }
                    // The progress view is hidden with INVISIBLE (4), keeping its layout space,
                    // and only when the adapter's holder is set; an unset holder throws instead.
                    if (reservationsAdapter._holder != null) {
                        view.setVisibility(4);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_holder");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                throw null;
            }
            case 13: {
                // Applies an updated exercise returned by the view model to the list shown on this
                // screen.
                CalendarExerciseListDetailsFragment calendarExerciseListDetailsFragment = (CalendarExerciseListDetailsFragment) fragment;
                Exercise exercise2 = (Exercise) p;
                int defaultFlag = CalendarExerciseListDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(calendarExerciseListDetailsFragment, "this$0");
                // The loading dialog must exist; when it is null the throw after this block fires.
                LoadingDialog loadingDialog3 = calendarExerciseListDetailsFragment.loadingUtil;
                if (loadingDialog3 != null) {
                    loadingDialog3.hide();
                    Unit unit3 = null;
                    // A null exercise or a null adapter both end in the generic short toast; the
                    // dialog is hidden first in either case so it does not stay on screen.
                    if (exercise2 != null) {
                        ExerciseListAdapter2 exerciseListAdapter2 = calendarExerciseListDetailsFragment.exerciseAdapter;
                        if (exerciseListAdapter2 != null) {
                            exerciseListAdapter2.updateExercise(exercise2);
                            unit3 = Unit.INSTANCE;
                        }
                    }
                    if (unit3 == null) {
                        Toast.makeText(calendarExerciseListDetailsFragment.getContext(), R.string.txt_generic_error_message, 0).show();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                throw null;
            }
            case 14: {
                // Reacts to the save result for these exercise details: success leaves to the
                // training screen, failure restores the list.
                ObsaLinExerciseDetailsFragment obsaLinExerciseDetailsFragment = (ObsaLinExerciseDetailsFragment) fragment;
                Boolean bool6 = (Boolean) p;
                int defaultFlag = ObsaLinExerciseDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(obsaLinExerciseDetailsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool6, "result");
                // A null flag already threw at the check above, so only true and false reach here.
                if (bool6.booleanValue()) {
                    // Logs the analytics event before navigating, using requireContext, which
                    // throws if the fragment is no longer attached.
                    FirebaseAnalytics.getInstance(obsaLinExerciseDetailsFragment.requireContext()).logEvent("View_Training_Workout02", null);
                    NavController navController = obsaLinExerciseDetailsFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    int trainingAction = R.id.nav_to_training;
                    NavDestination destination = navController.getCurrentDestination();
                    boolean onExerciseDetails = false;
                    // Navigates to training only from the exercise details destination; the
                    // activity is finished regardless.
                    if (destination != null && R.id.self_training_exercise_details == destination.getId()) {
                        onExerciseDetails = true;
                    }
                    if (onExerciseDetails) {
                        navController.navigate(trainingAction, null, null);
                    }
                    Activity activity = obsaLinExerciseDetailsFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // Failure path: the loading frame is hidden and the list is shown again.
                ObsaLinBinding obsaLinBinding = obsaLinExerciseDetailsFragment.binding;
                if (obsaLinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) obsaLinBinding.frameLoading).setVisibility(8);
                ObsaLinBinding obsaLinBinding2 = obsaLinExerciseDetailsFragment.binding;
                if (obsaLinBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) obsaLinBinding2.recyclerObsaLinContent;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerObsaLinContent");
                // The list reappears with the fade-in animation, and a long toast (1 is
                // LENGTH_LONG) reports the failure.
                recyclerView.startAnimation(AnimationUtils.loadAnimation(recyclerView.getContext(), R.anim.anim_fade_in));
                recyclerView.setVisibility(0);
                Toast.makeText(obsaLinExerciseDetailsFragment.getContext(), R.string.txt_generic_error_message, 1).show();
                return;
            }
            case 15: {
                // Handles the result of adding or replacing a sport, with three possible outcomes.
                AddOrReplaceSportDetailFragment addOrReplaceSportDetailFragment = (AddOrReplaceSportDetailFragment) fragment;
                Boolean bool7 = (Boolean) p;
                int defaultFlag = AddOrReplaceSportDetailFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(addOrReplaceSportDetailFragment, "this$0");
                Unit unit = null;
                // true finishes the host activity; false hides loading and shows ColorParser's
                // dialog in the child FragmentManager. Null, or true with no attached activity,
                // leaves unit null and ends in the generic toast.
                if (bool7 != null) {
                    if (bool7.booleanValue()) {
                        Activity activity = addOrReplaceSportDetailFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        addOrReplaceSportDetailFragment.hideLoading();
                        ColorParser colorParser = ColorParser.INSTANCE;
                        FragmentManager childFragmentManager = addOrReplaceSportDetailFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        colorParser.show(childFragmentManager, addOrReplaceSportDetailFragment.requireContext());
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    // hideLoading runs here as well, so the loading state is cleared on every
                    // failure path.
                    addOrReplaceSportDetailFragment.hideLoading();
                    Toast.makeText(addOrReplaceSportDetailFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            case 16: {
                // Renders the member's workout sessions and, at most once a day, a progress popup.
                SessionsTrainingFragment sessionsTrainingFragment = (SessionsTrainingFragment) fragment;
                SessionResume sessionResume = (SessionResume) p;
                int initialIndex = SessionsTrainingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(sessionsTrainingFragment, "this$0");
                // The status view and refresh spinner are cleared first, so neither stays visible
                // on either outcome.
                ConfirmationDialogBinding confirmationDialogBinding = sessionsTrainingFragment.binding;
                if (confirmationDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) confirmationDialogBinding.statusView).setVisibility(8);
                ConfirmationDialogBinding confirmationDialogBinding2 = sessionsTrainingFragment.binding;
                if (confirmationDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) confirmationDialogBinding2.swipeRefresh).setRefreshing(false);
                Unit unit4 = null;
                if (sessionResume != null) {
                    MemberWorkoutResume memberWorkoutResume = sessionResume.getMemberWorkoutResume();
                    List<MemberWorkoutSession> memberWorkoutSessions = sessionResume.getMemberWorkoutSessions();
                    SessionListener sessionListener = sessionsTrainingFragment.sessionListener;
                    // The adapter also receives the date of the day currently selected in the view
                    // model, along with the resume, the session list and the fragment's listener.
                    String date = sessionsTrainingFragment.getViewModel().selectedDay.getValue().getDate();
                    WorkoutResumeAdapter workoutResumeAdapter = new WorkoutResumeAdapter(memberWorkoutResume, memberWorkoutSessions, sessionListener, date);
                    // The new adapter replaces any earlier one on the fragment and in the
                    // recycler, so every emission rebuilds the list.
                    sessionsTrainingFragment.sessionsAdapter = workoutResumeAdapter;
                    ConfirmationDialogBinding confirmationDialogBinding3 = sessionsTrainingFragment.binding;
                    if (confirmationDialogBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) confirmationDialogBinding3.recyclerTrainingSessions).setAdapter(workoutResumeAdapter);
                    // Runs on the main thread 500 ms later with this fragment, independent of the
                    // popup logic below.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(sessionsTrainingFragment, 13), 500L);
                    // The progress popup is shown at most once per day
                    progressCheck:
                    {
                        // Any exception in this block, such as a stored value that does not parse,
                        // a null resume or a NaN percentage, is swallowed so the list still
                        // animates below.
                        try {
                            InfoMessagePreferences infoMessagePreferences = sessionsTrainingFragment.getViewModel().infoMessagePreferences;
                            // The date the popup was last shown, stored as yyyy-MM-dd; a missing
                            // key gives the empty default.
                            String string = infoMessagePreferences.preferences.getString(infoMessagePreferences.lastProgressDateKey, "");
                            if (string == null) {
                                string = "";
                            }
                            // Empty means the popup was never shown, so the comparison is skipped.
                            // Otherwise both strings are parsed with the same pattern and compared
                            // as instants; formatting and reparsing today drops the time of day,
                            // so the same calendar day compares equal.
                            if (string.length() != 0) {
                                Locale locale = Locale.getDefault();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                                if (simpleDateFormat.parse(string).getTime() == simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime())).getTime()) {
                                    // Leaves the labeled block, skipping both the save and the
                                    // popup.
                                    break progressCheck;
                                }
                            }
                            InfoMessagePreferences infoMessagePreferences2 = sessionsTrainingFragment.getViewModel().infoMessagePreferences;
                            Locale locale2 = Locale.getDefault();
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", locale2);
                            String format = simpleDateFormat2.format(Calendar.getInstance().getTime());
                            Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(\u2026endar.getInstance().time)");
                            Objects.requireNonNull(infoMessagePreferences2);
                            // Today's date is saved before the percentage is computed, so if the
                            // computation throws the popup still counts as shown for today.
                            infoMessagePreferences2.preferences.edit().putString(infoMessagePreferences2.lastProgressDateKey, format).apply();
                            // Example: 3 of 8 sessions validated gives 0.375 × 100 = 37.5, which
                            // roundToInt turns into 38. With 0 total sessions the float division
                            // gives NaN, roundToInt throws, and the catch below swallows it.
                            int percent = MathKt.roundToInt((float) memberWorkoutResume.getCountValidatedSessions() / memberWorkoutResume.getCountTotalSessions() * 100);
                            // A result of 0 shows nothing; any positive percentage is handed to
                            // FragmentProgressRunnable 300 ms later on the main thread.
                            if (percent > 0) {
                                new Handler(Looper.getMainLooper()).postDelayed(new FragmentProgressRunnable(sessionsTrainingFragment, percent, 1), 300L);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    ConfirmationDialogBinding confirmationDialogBinding4 = sessionsTrainingFragment.binding;
                    if (confirmationDialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The layout animation runs after the adapter was set, so it applies to the
                    // rows just bound.
                    RecyclerAnimator.runLayoutAnimation((RecyclerView) confirmationDialogBinding4.recyclerTrainingSessions, R.anim.anim_fade_in);
                    unit4 = Unit.INSTANCE;
                }
                // Only a null resume reaches this toast.
                if (unit4 == null) {
                    Toast.makeText(sessionsTrainingFragment.getContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            }
            case 17: {
                // Mirrors the exercise update handler above, using this fragment's own loading
                // dialog and adapter.
                WorkoutFragment workoutFragment = (WorkoutFragment) fragment;
                Exercise exercise3 = (Exercise) p;
                int defaultFlag = WorkoutFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
                LoadingDialog loadingDialog4 = workoutFragment.loadingUtil;
                if (loadingDialog4 != null) {
                    loadingDialog4.hide();
                    Unit unit5 = null;
                    if (exercise3 != null) {
                        ExerciseListAdapter2 exerciseListAdapter22 = workoutFragment.exerciseAdapter;
                        if (exerciseListAdapter22 != null) {
                            exerciseListAdapter22.updateExercise(exercise3);
                            unit5 = Unit.INSTANCE;
                        }
                    }
                    if (unit5 == null) {
                        Toast.makeText(workoutFragment.getContext(), R.string.txt_generic_error_message, 0).show();
                        return;
                    }
                    return;
                }
                // Reached when loadingUtil was never set; nothing else in this case runs.
                Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                throw null;
            }
            case 18: {
                // Handles the result of a workout change: success hides the dialog and goes back,
                // failure shows the generic toast.
                WorkoutDetailsFragment workoutDetailsFragment = (WorkoutDetailsFragment) fragment;
                Boolean bool8 = (Boolean) p;
                int defaultFlag = WorkoutDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(workoutDetailsFragment, "this$0");
                try {
                    Intrinsics.checkNotNullExpressionValue(bool8, "it");
                    // true hides the loading dialog if one exists and sends a back press; false
                    // falls through to the toast.
                    if (bool8.booleanValue()) {
                        LoadingDialog loadingDialog5 = workoutDetailsFragment.pagerAdapter;
                        if (loadingDialog5 != null) {
                            loadingDialog5.hide();
                        }
                        ComponentActivity activity = workoutDetailsFragment.getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(workoutDetailsFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                } catch (NullPointerException ignored) {
                    Toast.makeText(workoutDetailsFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            case 19: {
                // Shows the loaded list or a no-content message, after hiding the loading dialog.
                DalvoTixFragment dalvoTixFragment = (DalvoTixFragment) fragment;
                ArrayList arrayList3 = (ArrayList) p;
                int defaultFlag = DalvoTixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dalvoTixFragment, "this$0");
                LoadingDialog loadingDialog6 = dalvoTixFragment.loadingDialog;
                if (loadingDialog6 != null) {
                    loadingDialog6.hide();
                }
                // A null list throws here. An empty list puts the no-content text into the status
                // view and shows it instead of a list.
                if (arrayList3.isEmpty()) {
                    ConfirmationDialogBinding confirmationDialogBinding5 = dalvoTixFragment.binding;
                    if (confirmationDialogBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) confirmationDialogBinding5.statusView).setText(dalvoTixFragment.getString(R.string.txt_not_content_virtual_classes));
                    ConfirmationDialogBinding confirmationDialogBinding6 = dalvoTixFragment.binding;
                    if (confirmationDialogBinding6 != null) {
                        ((TextView) confirmationDialogBinding6.statusView).setVisibility(0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ConfirmationDialogBinding confirmationDialogBinding7 = dalvoTixFragment.binding;
                if (confirmationDialogBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) confirmationDialogBinding7.statusView).setVisibility(8);
                VirtualClassListener virtualClassListener = dalvoTixFragment.virtualClassListener;
                DalvoTixFilterAdapter dalvoTixFilterAdapter = new DalvoTixFilterAdapter(arrayList3, virtualClassListener);
                dalvoTixFragment.adapter = dalvoTixFilterAdapter;
                ConfirmationDialogBinding confirmationDialogBinding8 = dalvoTixFragment.binding;
                if (confirmationDialogBinding8 != null) {
                    ((RecyclerView) confirmationDialogBinding8.recyclerContent).setAdapter(dalvoTixFilterAdapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 20: {
                // Shows the balance value once it loads; the loading frame is hidden first.
                BalanceFragment balanceFragment = (BalanceFragment) fragment;
                Integer num = (Integer) p;
                int defaultFlag = BalanceFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
                PanelBinding panelBinding = balanceFragment.binding;
                if (panelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) panelBinding.frameLoading).setVisibility(8);
                PanelBinding panelBinding2 = balanceFragment.binding;
                if (panelBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView valueText = panelBinding2.valueText;
                // "--" is the placeholder when no value arrives, and a null value also raises a
                // long error toast. Example: 250 is displayed as "250".
                String text = "--";
                if (num != null) {
                    text = String.valueOf(num);
                } else {
                    Toast.makeText(balanceFragment.getContext(), R.string.txt_generic_error_message, 1).show();
                }
                valueText.setText(text);
                PanelBinding panelBinding3 = balanceFragment.binding;
                if (panelBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) panelBinding3.frameContent;
                Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.frameContent");
                // The content fades in on both paths, value or placeholder.
                nestedScrollView.startAnimation(AnimationUtils.loadAnimation(nestedScrollView.getContext(), R.anim.anim_fade_in));
                nestedScrollView.setVisibility(0);
                return;
            }
            default: {
                // Reached by every branch value in onChanged without its own case; renders wallet
                // credits and the subscription section.
                WalletFragment walletFragment = (WalletFragment) fragment;
                WalletData walletData = (WalletData) p;
                int defaultFlag = WalletFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                MultiViewBinding multiViewBinding = walletFragment.binding;
                if (multiViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) multiViewBinding.frameLoading).setVisibility(8);
                if (walletData != null) {
                    MultiViewBinding multiViewBinding2 = walletFragment.binding;
                    if (multiViewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) multiViewBinding2.creditsText).setText(String.valueOf(walletData.getMemberInfo().getAmountCredits()));
                    String subtitlePromotion = null;
                    // The subscription section only appears when the member has a subscription,
                    // and then holds a single row built from the center's promotion texts.
                    if (walletData.getSubscription().getSubscriptionMember() != null) {
                        MultiViewBinding multiViewBinding3 = walletFragment.binding;
                        if (multiViewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) multiViewBinding3.recyclerSubscriptions).setHasFixedSize(true);
                        MultiViewBinding multiViewBinding4 = walletFragment.binding;
                        if (multiViewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView3 = (RecyclerView) multiViewBinding4.recyclerSubscriptions;
                        // A vertical (1), non-reversed list for the subscription rows.
                        recyclerView3.setLayoutManager(new LinearLayoutManager(walletFragment.getContext(), 1, false));
                        MultiViewBinding multiViewBinding5 = walletFragment.binding;
                        if (multiViewBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView4 = (RecyclerView) multiViewBinding5.recyclerSubscriptions;
                        PlanSubscription[] planSubscriptionArr = new PlanSubscription[1];
                        SubscriptionCenter subscriptionCenter = walletData.getSubscription().getSubscriptionCenter();
                        // A missing center or missing texts become empty strings, so
                        // PlanSubscription receives non-null title and subtitle.
                        String titlePromotion = subscriptionCenter != null ? subscriptionCenter.getTitlePromotion() : null;
                        if (titlePromotion == null) {
                            titlePromotion = "";
                        }
                        SubscriptionCenter subscriptionCenter2 = walletData.getSubscription().getSubscriptionCenter();
                        if (subscriptionCenter2 != null) {
                            subtitlePromotion = subscriptionCenter2.getSubtitlePromotion();
                        }
                        planSubscriptionArr[0] = new PlanSubscription(titlePromotion, subtitlePromotion != null ? subtitlePromotion : "");
                        // The adapter's list holds exactly the one PlanSubscription built above.
                        recyclerView4.setAdapter(new PlanSubscriptionAdapter(CollectionsKt.arrayListOf(planSubscriptionArr)));
                        MultiViewBinding multiViewBinding6 = walletFragment.binding;
                        if (multiViewBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) multiViewBinding6.subscriptionContainer).setVisibility(0);
                    } else {
                        // Without a member subscription the whole container is removed from layout
                        // (8 is View.GONE).
                        MultiViewBinding multiViewBinding7 = walletFragment.binding;
                        if (multiViewBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) multiViewBinding7.subscriptionContainer).setVisibility(8);
                    }
                } else {
                    // Null wallet data hides the subscription list and shows "--" for credits;
                    // subscriptionContainer's visibility is left as it was.
                    MultiViewBinding multiViewBinding8 = walletFragment.binding;
                    if (multiViewBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) multiViewBinding8.recyclerSubscriptions).setVisibility(8);
                    MultiViewBinding multiViewBinding9 = walletFragment.binding;
                    if (multiViewBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) multiViewBinding9.creditsText).setText("--");
                }
                MultiViewBinding multiViewBinding10 = walletFragment.binding;
                if (multiViewBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView nestedScrollView2 = (NestedScrollView) multiViewBinding10.frameContent;
                Intrinsics.checkNotNullExpressionValue(nestedScrollView2, "binding.frameContent");
                // The content fades in whichever path was taken.
                nestedScrollView2.startAnimation(AnimationUtils.loadAnimation(nestedScrollView2.getContext(), R.anim.anim_fade_in));
                nestedScrollView2.setVisibility(0);
                return;
            }
        }
    }

    /**
     * Receives launcher results. Only branch 3 has its own case and every other value goes to the
     * QR scan handler, so p must be the Map or ScanIntentResult that case expects.
     */
    @Override
    public final void onActivityResult(Object p) {
        int i = branch;
        Fragment fragment = owner;
        switch (i) {
            case 3: {
                // Handles a multiple-permission request result, keyed by permission name with a
                // granted flag.
                MainProfileFragment mainProfileFragment = (MainProfileFragment) fragment;
                Map map = (Map) p;
                int defaultFlag = MainProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainProfileFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(map, "result");
                // Collect the permissions that were denied
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Example: {CAMERA=true, READ_EXTERNAL_STORAGE=false} leaves only
                // READ_EXTERNAL_STORAGE in the map, so the photo dialog is not shown. A null flag
                // value would throw when unboxed.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // No denials, including an empty result, opens the change-photo dialog with the
                // fragment as its callback and keeps a reference in changeProfileDialog.
                if (linkedHashMap.isEmpty()) {
                    ChangeProfilePictureDialogFragment changeProfilePictureDialogFragment = new ChangeProfilePictureDialogFragment();
                    changeProfilePictureDialogFragment.callback = mainProfileFragment;
                    mainProfileFragment.changeProfileDialog = changeProfilePictureDialogFragment;
                    changeProfilePictureDialogFragment.show(mainProfileFragment.getChildFragmentManager(), "CHANGE_PROFILE_PHOTO_DIALOG");
                    return;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(mainProfileFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(mainProfileFragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(mainProfileFragment.requireActivity(), "android.permission.CAMERA")) {
                    String title = mainProfileFragment.getString(R.string.txt_information_label);
                    String message = mainProfileFragment.getString(R.string.txt_force_permission_change_profile_picture);
                    String settingsText = mainProfileFragment.getString(R.string.btn_txt_settings);
                    String cancelText = mainProfileFragment.getString(R.string.btn_txt_cancel);
                    OpenAppSettingsAction openAppSettingsAction = new OpenAppSettingsAction(mainProfileFragment);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_information_label)");
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_f\u2026n_change_profile_picture)");
                    ConfirmDialogArgs confirmDialogArgs = new ConfirmDialogArgs(title, message, cancelText, settingsText, openAppSettingsAction);
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                    confirmDialogFragment.args = confirmDialogArgs;
                    confirmDialogFragment.show(mainProfileFragment.getChildFragmentManager(), "INFO_FORCE_PERMISSION_DIALOG");
                    return;
                } else {
                    // At least one of the three permissions may be requested again with a
                    // rationale, so an info dialog is shown whose OK action runs
                    // ProfileActionCallback with the fragment.
                    String title = mainProfileFragment.getString(R.string.txt_information_label);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_information_label)");
                    String message = mainProfileFragment.getString(R.string.txt_permission_change_profile_picture);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_p\u2026n_change_profile_picture)");
                    String okText = mainProfileFragment.getString(R.string.txt_ok);
                    ProfileActionCallback profileActionCallback = new ProfileActionCallback(mainProfileFragment);
                    InfoDialogArgs infoDialogArgs = new InfoDialogArgs(title, message, okText, profileActionCallback);
                    InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                    infoDialogFragment.args = infoDialogArgs;
                    infoDialogFragment.show(mainProfileFragment.getChildFragmentManager(), "INFO_PERMISSION_DIALOG");
                    return;
                }
            }
            default: {
                // Handles a barcode scan result from the scanner launcher.
                ReadQrFragment readQrFragment = (ReadQrFragment) fragment;
                ScanIntentResult scanResult = (ScanIntentResult) p;
                int defaultFlag = ReadQrFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(readQrFragment, "this$0");
                // Throws if the result object itself is null; a null or blank content is handled
                // below instead.
                Intrinsics.checkNotNullParameter(scanResult, "result");
                String contents = scanResult.getContents();
                // Null or blank contents, such as an all-whitespace scan, end the handler with
                // nothing shown; only real text is submitted.
                if (contents != null && !StringsKt.isBlank(contents)) {
                    MultiViewBinding readQrBinding = readQrFragment.binding;
                    if (readQrBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The loading frame is shown before the submission starts, so feedback is
                    // visible while the coroutine runs.
                    readQrBinding.getFrameLoading().setVisibility(0);
                    ReadQrViewModel readQrViewModel = readQrFragment.getViewModel();
                    String code = scanResult.getContents();
                    Intrinsics.checkNotNullExpressionValue(code, "result.contents");
                    Objects.requireNonNull(readQrViewModel);
                    // Submission runs as a coroutine in the view model's scope with default start,
                    // so it outlives this callback but is cancelled when the view model is
                    // cleared; the scanned text goes to QrCodeSubmitBlock as the code.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(readQrViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QrCodeSubmitBlock(readQrViewModel, code, null));
                    return;
                }
                return;
            }
        }
    }
}
