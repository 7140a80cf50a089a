/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance pairs
 * an integer clickId with a target object, and onClick casts the target to the type that this
 * clickId expects before running that screen's handler. The handlers do one of four things:
 * navigate only from the expected destination, dismiss a dialog or go back, change bound views, or
 * start a coroutine on a view model. A wrong pairing of clickId and target fails with
 * ClassCastException on the first click, not at construction. Any Throwable raised by a handler,
 * checked ones included, is rethrown unchanged through sneakyThrow.
 */
package app.clicks2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import bindings.InputFieldBinding;

import booking.dialogs.ScheduleDescriptionDialog;
import booking.dialogs.WaitingListOptionsDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDtoKt;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceSportDetailFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment;
import wallet.WalletFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import dialogs.EmailInUseData;
import dialogs.EmailInUseDialogFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import androidx.lifecycle.ViewModelKt;

import ui.loyalty2.ExternalAppsViewModel;
import ui.loyalty2.LoyaltyViewModelSchemaContinuation;

import loyaltyui.LoyaltyScreenFragment;

import kotlin.math.MathKt;

import rowbindings.OptionRowBinding;
import viewbinding.FragmentTypeRegisterSportActivityBinding;

import selftrainingargs.ObsaLinExerciseDetailsArgs;

import selftrainingbinding.ObsaLinBinding;

import training.actions.SerieActions;
import serieactions.SerieActionsListener;



import settingsbinding.BasculeConfigBinding;

import settingsviewmodels.BasculeConfigSaveContinuation;
import settingsviewmodels.BasculeConfigViewModel;
import settingsviewmodels.ChangeLanguageContinuation;
import viewmodels.ChangeLanguageViewModel;
import settingsviewmodels.DataDownloadSettingsContinuation;
import viewmodels.DataDownloadSettingsViewModel;

import app.shop.filter.ShopCategoryFilterFragment;
import app.shop.filter.ShopFilterDialog;

import app.shop.category.ProductImagesViewHolder;

import shopproduct.ShopProductContinuation;
import shopviewmodels.ShopProductViewModel;

import kotlin.text.StringsKt;

import training.holders.FilterHeaderHolder;

import app.training.ui.EditSerieParameter;

import constants.HeightLimits;
import dialogs.LoadingDialog;
import sorting.SortParams;

/**
 * Click listener shared by several screens: {@code clickId} selects the handler and
 * {@code target} is the object the handler works on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the handler in onClick. Values 0 to 22 have their own case, and any other value,
     * negative ones included, falls through to the wallet handler.
     */
    public final int clickId;

    /**
     * Receives the click's work. Its runtime class must match what the case for clickId casts it
     * to; for example, clickId 1 needs a BasculeConfigFragment.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched pair only shows up when the view
     * is clicked.
     */
    public ClickDispatcher(Object target, int clickId) {
        this.clickId = clickId;
        this.target = target;
    }

    /**
     * Runs exactly one case per click and returns from inside it. The outer try exists only to
     * pass thrown exceptions through sneakyThrow.
     */
    @Override
    public final void onClick(View view) {
        try {
            switch (this.clickId) {
                case 0: {
                    SelectQuestionnairesFragment fragment = (SelectQuestionnairesFragment) this.target;
                    int clinit = SelectQuestionnairesFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navController = fragment.navController;
                    // A null navController means the lateinit property was never assigned, so the
                    // click throws UninitializedPropertyAccessException instead of navigating.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Navigates only while the questionnaire screen is the current destination. A
                    // second tap after the first navigation has moved away does nothing.
                    if (currentDestination != null && R.id.select_questionnaires == currentDestination.getId()) {
                        navController.navigate(R.id.nav_to_settings, null, null);
                    }
                    return;
                }
                case 1: {
                    BasculeConfigFragment fragment = (BasculeConfigFragment) this.target;
                    int clinit = BasculeConfigFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A height field that is empty or not numeric throws NumberFormatException,
                    // and the catch below turns it into the invalid-height error. Nothing is saved
                    // in that case.
                    try {
                        int height;
                        // The view model decides whether height comes from one field or from a
                        // metres field and a centimetres field.
                        if (fragment.getViewModel().usesSplitHeight()) {
                            // Metres and centimetres are parsed separately and combined into
                            // centimetres. Example: "1" and "75" give a height of 175. Commas
                            // become dots and minus signs are stripped from each part first.
                            Object[] parts = new Object[2];
                            BasculeConfigBinding metersBinding = fragment.binding;
                            if (metersBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            parts[0] = StringsKt.trim(StringsKt.replace(StringsKt.replace(String.valueOf(metersBinding.etHeightMeters.getText()), ",", ".", false), "-", "", false))
                                    .toString();
                            BasculeConfigBinding centimetersBinding = fragment.binding;
                            if (centimetersBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            parts[1] = StringsKt.trim(StringsKt.replace(StringsKt.replace(String.valueOf(centimetersBinding.etHeightCentimeters.getText()), ",", ".", false), "-", "", false))
                                    .toString();
                            // roundToInt absorbs fractional input. For example, "1.755" metres
                            // plus "0" centimetres gives 175.5, which rounds to 176.
                            height = MathKt.roundToInt(Double.parseDouble((String) parts[0]) * 100 + Double.parseDouble((String) parts[1]));
                        } else {
                            BasculeConfigBinding heightBinding = fragment.binding;
                            if (heightBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The single field is truncated, not rounded. "175.9" becomes 175 and
                            // "-170" becomes 170 once the minus sign is stripped; "1,75" becomes
                            // 1.75 and then 1, which the range check below then judges.
                            height = (int) Double.parseDouble(StringsKt.trim(StringsKt.replace(StringsKt.replace(String.valueOf(heightBinding.etHeight.getText()), ",",
                                    ".", false), "-", "", false)).toString());
                        }
                        BasculeConfigBinding dateBinding = fragment.binding;
                        if (dateBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String birthDateText = String.valueOf(dateBinding.etBirthDate.getText());
                        // The parse uses the user's configured date pattern, so the birth date
                        // must be typed in that same pattern.
                        String dateFormat = fragment.getViewModel().preferences.getDateFormat().getDate();
                        Intrinsics.checkNotNullParameter(dateFormat, "format");
                        Locale locale = Locale.getDefault();
                        // An unparseable birth date is treated like a null birth date.
                        Date birthDate;
                        try {
                            birthDate = new SimpleDateFormat(dateFormat, locale).parse(birthDateText);
                        } catch (ParseException e) {
                            birthDate = null;
                        }
                        Date now = new Date();
                        // Age in whole years between the birth date and now
                        int age;
                        if (birthDate != null) {
                            // Uses integer division on milliseconds, so partial years are dropped
                            // and every year counts as 365 days. For example, 2000 days gives 2000
                            // / 365 = 5. A birth date in the future gives a negative age.
                            long seconds = (now.getTime() - birthDate.getTime()) / 1000;
                            long sixty = 60;
                            age = (int) (seconds / sixty / sixty / 24 / 365);
                        } else {
                            age = 0;
                        }
                        HeightLimits heightLimits = HeightLimits.INSTANCE;
                        IntRange heightRange = HeightLimits.heightRange;
                        int minHeight = heightRange.getFirst();
                        // Both ends of HeightLimits.heightRange are inclusive. The height is
                        // checked before the age, so a bad height hides any age problem.
                        if (!(height <= heightRange.getLast() && minHeight <= height)) {
                            fragment.showInvalidHeightError();
                        } else if (age < 5) {
                            String title = fragment.getString(R.string.txt_important);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.txt_important)");
                            String message = fragment.getString(R.string.txt_bascule_age_message);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_bascule_age_message)");
                            String button = fragment.getString(R.string.btn_txt_accept);
                            EmailInUseData emailInUseData = new EmailInUseData(title, message, button);
                            EmailInUseDialogFragment ageDialog = new EmailInUseDialogFragment();
                            ageDialog.data = emailInUseData;
                            // The dialog goes to the parent fragment manager under a fixed tag.
                            // The user only has to accept it, and no retry is scheduled.
                            ageDialog.show(fragment.getParentFragmentManager(), "AGE_DIALOG_OBLIGATION");
                        } else {
                            BasculeConfigBinding saveBinding = fragment.binding;
                            if (saveBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // This branch runs only when age is at least 5, which needs the first
                            // parse to have succeeded. The field is parsed a second time here
                            // without the explicit locale and reformatted as yyyy-MM-dd for the
                            // saved config.
                            String birthDateInput = String.valueOf(saveBinding.etBirthDate.getText());
                            String inputFormat = fragment.getViewModel().preferences.getDateFormat().getDate();
                            Intrinsics.checkNotNullParameter(inputFormat, "format");
                            DateFormat parser = new SimpleDateFormat(inputFormat);
                            String formattedBirthDate = new SimpleDateFormat("yyyy-MM-dd").format(parser.parse(birthDateInput));
                            Intrinsics.checkNotNullExpressionValue(formattedBirthDate, "formatter.format(parser.parse(date))");
                            // genderIndex is passed through as is. The activity level index is
                            // zero-based, so index 0 is stored as level 1.
                            int gender = fragment.genderIndex;
                            int levelNumber = fragment.activityLevelIndex + 1;
                            BasculeConfig basculeConfig = new BasculeConfig(formattedBirthDate, height, gender, levelNumber);
                            BasculeConfigBinding progressBinding = fragment.binding;
                            if (progressBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Visibility value 0 shows the progress bar while the save runs. This
                            // handler never hides it again; that is left to whatever observes the
                            // save.
                            progressBinding.progressBar.setVisibility(0);
                            BasculeConfigViewModel viewModel = fragment.getViewModel();
                            Objects.requireNonNull(viewModel);
                            // The save runs in viewModelScope, so it is cancelled if the view
                            // model is cleared before it finishes.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BasculeConfigSaveContinuation(viewModel, basculeConfig, null));
                        }
                    } catch (NumberFormatException e) {
                        // Reports parse failures from either height path as a height error, even
                        // when the bad text was in the centimetres field.
                        fragment.showInvalidHeightError();
                    }
                    return;
                }
                case 2: {
                    ChangeLanguageFragment fragment = (ChangeLanguageFragment) this.target;
                    int clinit = ChangeLanguageFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoadingDialog loadingDialog = fragment.loadingDialog;
                    // The loading dialog is optional. When it was never created, the click goes
                    // straight to the view model.
                    if (loadingDialog != null) {
                        loadingDialog.hide();
                    }
                    ChangeLanguageViewModel viewModel = fragment.getViewModel();
                    // Starts the language change in viewModelScope. The handler does not wait for
                    // it or change the UI afterwards.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeLanguageContinuation(viewModel, null));
                    return;
                }
                case 3: {
                    DataDownloadSettingsFragment fragment = (DataDownloadSettingsFragment) this.target;
                    int clinit = DataDownloadSettingsFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LoadingDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.hide();
                    }
                    DataDownloadSettingsViewModel viewModel = fragment.getViewModel();
                    // Starts the data download work in viewModelScope, hiding any loading dialog
                    // first, the same way as case 2.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DataDownloadSettingsContinuation(viewModel, null));
                    return;
                }
                case 4: {
                    Fragment fragment = (NotificationNoticesSettingsFragment) this.target;
                    int clinit = NotificationNoticesSettingsFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ComponentActivity activity = fragment.getActivity();
                    // getActivity is null once the fragment is detached, and then the click is
                    // ignored instead of failing.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 5: {
                    Fragment fragment = (PersonalInformationSettingsFragment) this.target;
                    int clinit = PersonalInformationSettingsFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 6: {
                    ProductImagesViewHolder holder = (ProductImagesViewHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // Only asks the holder's delegate to close. The holder itself changes no view
                    // state.
                    holder.getDelegate().close();
                    return;
                }
                case 7: {
                    ShopCategoryFilterFragment fragment = (ShopCategoryFilterFragment) this.target;
                    ShopCategoryFilterFragment.Companion companion = ShopCategoryFilterFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Insertion order follows the iteration order of selectedCategories. A later
                    // entry with the same category id overwrites the earlier name, but keeps its
                    // first position.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Map.Entry<ShopCategoryItemDto, String> entry : fragment.selectedCategories.entrySet()) {
                        ShopCategoryItemDto key = entry.getKey();
                        String value = entry.getValue();
                        Integer id = key.getId();
                        String name = key.getName();
                        // A category with no name is stored with an empty string, so the filter
                        // map never holds a null name.
                        if (name == null) {
                            name = "";
                        }
                        linkedHashMap.put(id, name);
                        // Labels are appended to the fragment's existing list, not rebuilt. Each
                        // apply adds one "· " entry per selected category.
                        fragment.selectedLabels.add("· " + value);
                        // Passes each selected category to getChildren together with the same map,
                        // after the parent's own id has been put.
                        ShopCategoriesDtoKt.getChildren(key, linkedHashMap);
                    }
                    ShopCategoryFilterFragment.ShopCategoryListener listener = fragment.listener;
                    // With no listener set, the filters are computed and then dropped, and the
                    // dialog still closes.
                    if (listener != null) {
                        listener.setFilters(linkedHashMap, fragment.selectedLabels);
                    }
                    fragment.dismiss();
                    return;
                }
                case 8: {
                    ShopFilterDialog dialog = (ShopFilterDialog) this.target;
                    ShopFilterDialog.Companion companion = ShopFilterDialog.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Applies name-ascending order directly. No other sort option is involved in
                    // this case.
                    dialog.applyOrder(SortParams.NAME_ASC);
                    return;
                }
                case 9: {
                    MainShopFragment fragment = (MainShopFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Same guard as case 0: the QR action is followed only while the main shop is
                    // the current destination.
                    if (currentDestination != null && R.id.main_shop == currentDestination.getId()) {
                        navController.navigate(R.id.nav_to_qr, null, null);
                    }
                    return;
                }
                case 10: {
                    ShopProductFragment fragment = (ShopProductFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    InputFieldBinding inputFieldBinding = fragment.binding;
                    if (inputFieldBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) inputFieldBinding.progressBar).setVisibility(0);
                    ShopProductViewModel viewModel = fragment.getViewModel();
                    // The request runs in viewModelScope and takes no input from the click or the
                    // fragment's fields.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShopProductContinuation(viewModel, null));
                    return;
                }
                case 11: {
                    DialogFragment dialog = (ScheduleDescriptionDialog) this.target;
                    int clinit = ScheduleDescriptionDialog.$r8$clinit;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Both dialog cases (11 and 12) only dismiss. Nothing is reported to a caller.
                    dialog.dismiss();
                    return;
                }
                case 12: {
                    DialogFragment dialog = (WaitingListOptionsDialog) this.target;
                    int clinit = WaitingListOptionsDialog.$r8$clinit;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.dismiss();
                    return;
                }
                case 13: {
                    RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                    int clinit = RegisterActivityLogsInCalendarDetailsFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Leaves the back navigation to the fragment's own navigateBack.
                    fragment.navigateBack();
                    return;
                }
                case 14: {
                    TypeRegisterSportActivityFragment fragment = (TypeRegisterSportActivityFragment) this.target;
                    int clinit = TypeRegisterSportActivityFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Sets the fixed item id 13 before updating the radio buttons, so
                    // updateNextButton sees the new selection.
                    fragment.selectedItemId = 13;
                    FragmentTypeRegisterSportActivityBinding inputFieldBinding = fragment.binding;
                    if (inputFieldBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioButton) ((OptionRowBinding) inputFieldBinding.firstOption).radioButton).setChecked(false);
                    FragmentTypeRegisterSportActivityBinding inputFieldBinding2 = fragment.binding;
                    if (inputFieldBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RadioButton) ((OptionRowBinding) inputFieldBinding2.secondOption).radioButton).setChecked(true);
                    fragment.updateNextButton();
                    return;
                }
                case 15: {
                    EditSerieParameter sheet = (EditSerieParameter) this.target;
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    SerieActionsListener serieActionsListener = sheet.actionsListener;
                    // Notifies the listener only if one is set. The sheet does not dismiss itself
                    // here.
                    if (serieActionsListener != null) {
                        serieActionsListener.onDismissed();
                    }
                    return;
                }
                case 16: {
                    ObsaLinExerciseDetailsFragment fragment = (ObsaLinExerciseDetailsFragment) this.target;
                    int clinit = ObsaLinExerciseDetailsFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ObsaLinBinding obsaLinExerciseDetailsBinding = fragment.binding;
                    if (obsaLinExerciseDetailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) obsaLinExerciseDetailsBinding.exerciseList).setVisibility(8);
                    ObsaLinBinding obsaLinExerciseDetailsBinding2 = fragment.binding;
                    if (obsaLinExerciseDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) obsaLinExerciseDetailsBinding2.loadingContainer).setVisibility(0);
                    // Reloads using the exercise id from the fragment's navigation arguments, not
                    // from any view state.
                    fragment.getViewModel().loadExercise(((ObsaLinExerciseDetailsArgs) fragment.args.getValue()).exercise.getId());
                    return;
                }
                case 17: {
                    Fragment fragment = (AddOrReplaceSportDetailFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 18: {
                    SerieActions actions = (SerieActions) this.target;
                    // Cases 18 and 20 behave the same: both only show the not-editable dialog on
                    // the captured actions object.
                    Intrinsics.checkNotNullParameter(actions, "$actions");
                    actions.showNotEditablePermissionDialog();
                    return;
                }
                case 19: {
                    FilterHeaderHolder holder = (FilterHeaderHolder) this.target;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // Resets the selection before setting filter type 0, so applyFilter runs with
                    // a cleared selection.
                    holder.resetSelectedFilter();
                    holder.getFilterControl().setFilterType(0);
                    holder.applyFilter(0, holder.getDelegate(), true);
                    // Reads the filter type back from the control instead of reusing 0, and passes
                    // -1 along with it to updateSubFilterText.
                    int filterType = holder.getFilterControl().getFilterType();
                    TextView tvShowingExercises = holder.getBinding().tvShowingExercises;
                    Intrinsics.checkNotNullExpressionValue(tvShowingExercises, "bindingView.tvShowingExercises");
                    holder.updateSubFilterText(filterType, tvShowingExercises, -1);
                    return;
                }
                case 20: {
                    SerieActions menuActions = (SerieActions) this.target;
                    Intrinsics.checkNotNullParameter(menuActions, "$actions");
                    menuActions.showNotEditablePermissionDialog();
                    return;
                }
                case 21: {
                    DalvoTixDetailsFragment fragment = (DalvoTixDetailsFragment) this.target;
                    int clinit = DalvoTixDetailsFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String url;
                    Context context = fragment.getContext();
                    // Does nothing when the fragment is detached (no context) or the virtual class
                    // has no URL.
                    if (context != null && (url = fragment.getViewModel().virtualClass.getUrl()) != null) {
                        // Opens the class URL in a Chrome Custom Tab
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            Bundle bundle = new Bundle();
                            // Puts a null session binder under the session key, which makes the
                            // intent a Custom Tabs intent with no bound session.
                            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(bundle);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, R.color.corporate_color));
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            // Pins the intent to the Chrome package. If no activity can handle it,
                            // startActivity throws and the catch shows the not-found toast.
                            intent.setPackage("com.android.chrome");
                            intent.addFlags(67108864);
                            intent.setData(Uri.parse(url));
                            ContextCompat.startActivity(context, intent, null);
                        } catch (Exception e) {
                            // Catches every Exception from building or starting the intent. The
                            // only feedback is a toast.
                            Toast.makeText(context, context.getString(R.string.txt_url_browser_not_found), 1).show();
                        }
                    }
                    return;
                }
                case 22: {
                    LoyaltyScreenFragment fragment = (LoyaltyScreenFragment) this.target;
                    int clinit = LoyaltyScreenFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Logs the analytics event before the view model call, so the event is
                    // recorded even if the coroutine later fails.
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_LoyaltyScreen_CanjearPuntos", null);
                    ExternalAppsViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Unlike the other cases, this coroutine runs in GlobalScope. It is not
                    // cancelled when the fragment or view model goes away.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoyaltyViewModelSchemaContinuation(viewModel, null));
                    return;
                }
                default: {
                    // Every clickId not matched above lands here, so any unexpected id must come
                    // with a WalletFragment target.
                    WalletFragment fragment = (WalletFragment) this.target;
                    int clinit = WalletFragment.$r8$clinit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navController = fragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Same destination guard as cases 0 and 9, here for the wallet destination.
                    if (currentDestination != null && R.id.walletFragment == currentDestination.getId()) {
                        navController.navigate(R.id.nav_to_qr, null, null);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies Java's flow analysis,
            // and the original Throwable reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object is
        // thrown with its own type. Since T is inferred as RuntimeException at the call site, no
        // throws clause is required.
        throw (T) thrown;
    }
}
