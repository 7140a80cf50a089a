/*
 * Sends one callback object to one of many screens. The constructor stores a target and an integer
 * kind. onChanged casts the target and the incoming event to the types that kind expects, then
 * updates that screen's views, dialogs, analytics or navigation. Kinds 0 through 17 each have
 * their own branch, and every other kind treats the target as a DalvoTixFragment and toasts the
 * event. The same object can also act as a cancellation token, cancelling the target as a
 * coroutine Job, and as an OkHttp EventListener factory that hands back the target. Whichever path
 * runs, the target must have the type that path casts to, or the cast throws ClassCastException.
 */
package app.profile.progress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.Currency;
import com.zalnerix.common.entities.api.booking.BookingResult;
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.series.EditSerieList;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.shop.ui.fragments.ShopProductFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixFragment;
import com.twilio.conversations.CancellationToken;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import okhttp3.Call;
import okhttp3.EventListener;

import units.Lists;

import app.ui.clicks.ActionClickListener;
import animation.RecyclerAnimator;
import settingsbinding.BasculeConfigBinding;
import app.databinding.BookingDetailDataBinding;
import app.databinding.ConfirmationDialogBinding;
import binding.FragmentMainProfileBinding;
import app.databinding.ListItemBinding;
import schedule.ScheduleFragment;
import bookingerrors.BookingException;
import circuit.CircuitItemBinding;
import commonui.RadioOptionClickListener;
import dialogs.ResultDialogFragment;
import confirm.ConfirmationDialog;
import app.clicks2.ClickDispatcher;
import induction.InductionSurveyCoroutine;
import induction.InductionViewModel;
import bindings.InputFieldBinding;
import layouts.EditPhotoBinding;
import qrcode.FinishActivityCallback;
import qrcode.HideLoadingCallback;
import qrcode.ReadQrFragment;
import app.forms.QuestionnaireAdapter;
import calendarbinding.RegisterLogsBinding;
import selection.ActivitySelectListener;
import selection.GenderSelectListener;
import obsalin.ConfirmListener;
import selftrainingbinding.ObsaLinBinding;
import series.SerieAction;
import app.shop.category.ProductDetailAdapter;
import shopbinding.FragmentMainShopBinding;
import shopproduct.ShopProductState;
import app.training.selector.ExerciseListAdapter2;
import app.training.selector.SerieEditAdapter;
import utils.ColorParser;
import dialogs.LoadingDialog;

/**
 * Shared callback acting as a LiveData observer, a cancellation token and an event listener
 * factory; {@code kind} selects the behaviour applied to {@code target}.
 */
public final class CallbackDispatcher implements Observer, CancellationToken, EventListener.Factory {
    /**
     * Fixed at construction. It picks the branch in onChanged, 0 to 17, and any other value,
     * including negatives, falls to the default branch. cancel and create never read it.
     */
    public final int kind;
    /**
     * The object every path acts on. Its required type depends on the call: the matching fragment
     * for the kind in onChanged, a Job for cancel, and an EventListener for create.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a mismatched target only fails later, at the cast in
     * whichever callback first runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called with each observed value. Kinds 1, 2, 3, 6, 11, 12 and 14 unbox the event as a
     * Boolean with no null check, so a null value there throws NullPointerException. Only kind 15
     * tests the Boolean for null, and kind 8 tests its state object. Throughout, 8 passed to
     * setVisibility is View.GONE and 0 is View.VISIBLE.
     */
    @Override
    public final void onChanged(Object event) {
        switch (this.kind) {
            case 0: {
                // Kind 0 copies the observed string into the profile binding's text view,
                // replacing whatever text it showed before.
                MainProfileFragment fragment = (MainProfileFragment) this.target;
                String text = (String) event;
                FragmentMainProfileBinding binding = fragment.binding;
                ((TextView) binding.salir).setText(text);
                return;
            }
            case 1: {
                // Kind 1 reacts to the outcome of a QR read. True shows a success result dialog,
                // and false shows an error dialog. Both dialogs use the double-text layout and
                // differ only in texts, level and the callback attached to them.
                ReadQrFragment fragment = (ReadQrFragment) this.target;
                Boolean result = (Boolean) event;
                if (result) {
                    String title = fragment.getString(R.string.txt_congratulations);
                    String subtitle = fragment.getString(R.string.txt_read_correct);
                    TypeResultScreen typeResultScreen = TypeResultScreen.DOUBLE_TEXT;
                    LevelResultScreen levelResultScreen = LevelResultScreen.SUCCESS;
                    String text1 = fragment.getString(R.string.txt_read_qr_success);
                    String text2 = fragment.getString(R.string.txt_data_added);
                    String textButton = fragment.getString(R.string.btn_txt_it_is_understood);
                    // Both QR dialogs give only the leading texts, type and level; the rest keep
                    // their defaults.
                    ResultData resultData = new ResultData(title, subtitle, text1, text2, null, textButton, null,
                            null, typeResultScreen, levelResultScreen);
                    // One callback instance is set both as the close action and as the first
                    // button's listener. Dismissing the dialog and pressing its button therefore
                    // do the same thing, here finishing through the fragment.
                    FinishActivityCallback finishActivityCallback = new FinishActivityCallback(fragment);
                    resultData.setCloseAction(finishActivityCallback);
                    resultData.setListener1(finishActivityCallback);
                    ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.resultData = resultData;
                    // The dialog is shown through the child fragment manager, so it lives and dies
                    // with this fragment. The tag tells the success dialog apart from the error
                    // one.
                    resultDialogFragment.show(fragment.getChildFragmentManager(), "QR SUCCESS DIALOG");
                } else {
                    String title = fragment.getString(R.string.txt_ops);
                    String subtitle = fragment.getString(R.string.txt_something_didnt_go_well);
                    TypeResultScreen typeResultScreen = TypeResultScreen.DOUBLE_TEXT;
                    LevelResultScreen levelResultScreen = LevelResultScreen.ERROR;
                    String text1 = fragment.getString(R.string.txt_read_qr_error);
                    String text2 = fragment.getString(R.string.txt_cant_reservation_message);
                    String textButton = fragment.getString(R.string.btn_txt_try_again);
                    ResultData resultData = new ResultData(title, subtitle, text1, text2, null, textButton, null,
                            null, typeResultScreen, levelResultScreen);
                    // On failure the shared callback only hides loading rather than finishing,
                    // which leaves the reader screen open for another attempt.
                    HideLoadingCallback hideLoadingCallback = new HideLoadingCallback(fragment);
                    resultData.setCloseAction(hideLoadingCallback);
                    resultData.setListener1(hideLoadingCallback);
                    ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.resultData = resultData;
                    resultDialogFragment.show(fragment.getChildFragmentManager(), "QR ERROR DIALOG");
                }
                return;
            }
            case 2: {
                // Kind 2 handles the induction survey result. True logs an analytics event and
                // starts the survey coroutine. False leaves the flow by navigating home when
                // possible and always finishing the activity.
                InductionFormFragment fragment = (InductionFormFragment) this.target;
                Boolean result = (Boolean) event;
                if (result) {
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_InductionSurvey_CrearAsistente", null);
                    InductionViewModel viewModel = fragment.getViewModel();
                    // The coroutine runs in the view model's scope with an empty extra context and
                    // default start, so it uses that scope's dispatcher and is cancelled when the
                    // view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InductionSurveyCoroutine(viewModel, null));
                } else {
                    NavController navController = fragment.navController;
                    NavDestination destination = navController.getCurrentDestination();
                    // Only navigate home when the induction screen is the current destination
                    if (destination != null && destination.getId() == R.id.inductionFragment) {
                        navController.navigate(R.id.homeActivity, null, null);
                    }
                    // The activity is finished whether or not the navigation above happened.
                    // getActivity can return null once the fragment is detached, so that case is
                    // skipped.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            case 3: {
                // Kind 3 reports whether the questionnaire was processed. The loading overlay
                // inside the included layout is hidden first, whatever the outcome.
                QuestionnaireFragment fragment = (QuestionnaireFragment) this.target;
                Boolean isOpen = (Boolean) event;
                BookingDetailDataBinding binding = fragment.binding;
                ((FrameLayout) ((EditPhotoBinding) binding.infoText).loadingContainer).setVisibility(8);
                // True goes back as though the user pressed back. False shows the retry area,
                // slides the button row up from the bottom and shows a short generic error toast.
                if (isOpen) {
                    ComponentActivity componentActivity = fragment.getActivity();
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                    }
                } else {
                    ((EditPhotoBinding) fragment.binding.infoText).retryContainer.setVisibility(0);
                    View layoutButtons = (LinearLayout) fragment.binding.titleText;
                    layoutButtons.startAnimation(AnimationUtils.loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_up));
                    layoutButtons.setVisibility(0);
                    // Duration 0 is Toast.LENGTH_SHORT. The branches here that pass 1 use
                    // Toast.LENGTH_LONG.
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            case 4: {
                // Kind 4 receives the questionnaire state. Each emission builds a new adapter
                // around it and the nav controller, stores that adapter on the fragment, and
                // replaces the list's adapter, so state from an earlier adapter is dropped.
                SelectQuestionnairesFragment fragment = (SelectQuestionnairesFragment) this.target;
                StateQuestionnaire questionnaire = (StateQuestionnaire) event;
                NavController navController = fragment.navController;
                QuestionnaireAdapter questionnaireAdapter = fragment.adapter = new QuestionnaireAdapter(questionnaire, navController);
                CircuitItemBinding binding = fragment.binding;
                ((RecyclerView) binding.titleTextView).setAdapter(questionnaireAdapter);
                ((FrameLayout) fragment.binding.progressBar).setVisibility(8);
                RecyclerAnimator.runLayoutAnimation((RecyclerView) fragment.binding.titleTextView, R.anim.anim_fade_in);
                return;
            }
            case 5: {
                // Kind 5 fills the scale settings form from the observed configuration. It formats
                // the birthdate, splits or shows the height depending on units, and rebuilds the
                // gender and activity level dropdowns.
                BasculeConfigFragment fragment = (BasculeConfigFragment) this.target;
                BasculeConfig basculeConfig = (BasculeConfig) event;
                BasculeConfigBinding binding = fragment.binding;
                TextView birthdateView = binding.birthdate;
                String birthdate = basculeConfig.getBirthdate();
                // The settings value is dereferenced without a null check, so it must already be
                // present when this observer fires, or getDate() throws.
                String dateFormat = fragment.getViewModel().settings.getValue().getDate();
                // The stored birthdate is yyyy-MM-dd and is shown in the configured date format
                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
                String formatted;
                try {
                    // A birthdate that does not match yyyy-MM-dd makes parse throw ParseException,
                    // which is rethrown unchecked. For example, 1990-04-12 with a configured
                    // format of dd/MM/yyyy is shown as 12/04/1990.
                    formatted = new SimpleDateFormat(dateFormat).format(parser.parse(birthdate));
                } catch (ParseException e) {
                    // sneakyThrow never returns. The throw keyword here only satisfies Java's
                    // definite assignment rules for formatted.
                    throw sneakyThrow(e);
                }
                birthdateView.setText(formatted);
                // The click listener receives this configuration, so whatever it opens starts from
                // the values just shown.
                fragment.binding.birthdate.setOnClickListener(new ActionClickListener(fragment, basculeConfig, 9));
                if (fragment.getViewModel().isMetric()) {
                    // In metric units the height goes through toMeters, is rounded to two places
                    // and formatted as a string. The string is then split into a whole part and a
                    // decimal part for two separate fields.
                    String height = Lists.format(Lists.round(Lists.toMeters(basculeConfig.getHeight()), 2));
                    String separator;
                    // A dot is checked before a comma, so the split works with either decimal
                    // separator the formatting produces.
                    if (StringsKt.contains(height, ".", false)) {
                        separator = ".";
                    } else if (StringsKt.contains(height, ",", false)) {
                        separator = ",";
                    } else {
                        separator = "";
                    }
                    // With no separator in the string, neither height field is set. For example, a
                    // height string of 1,75 splits on the comma into the fields 1 and 75.
                    if (separator.length() > 0) {
                        fragment.binding.heightInteger.setText(String.valueOf(Integer.parseInt((String) StringsKt.split(height, new String[]{separator}, false, 0).get(0))));
                        // Index 1 exists because the check above guarantees a separator, but
                        // parseInt would throw if either side were not a plain integer.
                        fragment.binding.heightDecimal.setText(String.valueOf(Integer.parseInt((String) StringsKt.split(height, new String[]{separator}, false, 0).get(1))));
                    }
                } else {
                    // In non-metric units the stored height is shown as is, in a single text
                    // field.
                    fragment.binding.heightText.setText(String.valueOf(basculeConfig.getHeight()));
                }
                // The dropdown setup needs a context. If the fragment is detached, the texts,
                // stored indices and adapters are all left as they were.
                Context context = fragment.getContext();
                if (context != null) {
                    ArrayList activityLevelList = CollectionsKt.arrayListOf(new String[]{context.getString(R.string.txt_answers_training_frecuency_1),
                            context.getString(R.string.txt_answers_training_frecuency_2),
                            context.getString(R.string.txt_answers_training_frecuency_3),
                            context.getString(R.string.txt_answers_training_frecuency_4)});
                    ArrayList genderList = CollectionsKt.arrayListOf(new String[]{context.getString(R.string.txt_male_gender),
                            context.getString(R.string.txt_female_gender)});
                    // The stored activity level starts at 1 while list positions start at 0, so 1
                    // maps to the first frequency text and 4 to the last. The shifted index is
                    // stored even when it is out of range, but the field text is then left
                    // unchanged.
                    int activityLevel = basculeConfig.getActivityLevel() - 1;
                    fragment.activityLevelIndex = activityLevel;
                    if (activityLevel >= 0 && activityLevel < activityLevelList.size()) {
                        fragment.binding.activityLevel.setText((CharSequence) activityLevelList.get(activityLevel));
                    }
                    // Gender is used as a 0-based position straight away: 0 picks the male text
                    // and 1 the female text. Any other value is still stored but sets no text.
                    int gender = basculeConfig.getGender();
                    fragment.genderIndex = gender;
                    if (gender >= 0 && gender < genderList.size()) {
                        fragment.binding.gender.setText((CharSequence) genderList.get(gender));
                    }
                    fragment.refreshDropdowns();
                    // The adapters are built from the same lists used above, so a dropdown
                    // position matches the stored index for both gender and activity level.
                    ArrayAdapter genderAdapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_dropdown_item_1line, genderList);
                    fragment.binding.gender.setAdapter(genderAdapter);
                    fragment.binding.gender.setOnItemClickListener(new GenderSelectListener(fragment, 1));
                    ArrayAdapter activityLevelAdapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_dropdown_item_1line, activityLevelList);
                    fragment.binding.activityLevel.setAdapter(activityLevelAdapter);
                    fragment.binding.activityLevel.setOnItemClickListener(new ActivitySelectListener(fragment, 1));
                }
                return;
            }
            case 6: {
                // Kind 6 reports whether changing the language succeeded. The loading dialog, if
                // one was created, is hidden in both outcomes.
                ChangeLanguageFragment fragment = (ChangeLanguageFragment) this.target;
                Boolean result = (Boolean) event;
                LoadingDialog loadingDialog = fragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                if (result) {
                    Context context = fragment.getActivity();
                    if (context != null) {
                        // On success the sign-off broadcast is sent from the activity. The
                        // fragment then navigates home with an empty bundle and finishes the
                        // activity.
                        context.sendBroadcast(new Intent("com.Zaltalin.TgApp.SIGN_OFF"));
                    }
                    NavController navController = fragment.navController;
                    navController.navigate(R.id.action_navigate_home, new Bundle(), null);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // The error dialog is built with setters rather than the full constructor used
                    // for the QR dialogs. No close action or button listener is set on it here.
                    ResultData resultData = new ResultData();
                    resultData.setTitle(fragment.getString(R.string.txt_ops));
                    resultData.setSubtitle(fragment.getString(R.string.txt_something_didnt_go_well));
                    resultData.setText1(fragment.getString(R.string.msg_remember_connection_status));
                    resultData.setTextButton1(fragment.getString(R.string.btn_txt_try_again));
                    resultData.setType(TypeResultScreen.DOUBLE_TEXT);
                    resultData.setLevel(LevelResultScreen.ERROR);
                    ResultDialogFragment resultDialogFragment = new ResultDialogFragment();
                    resultDialogFragment.resultData = resultData;
                    resultDialogFragment.show(fragment.getChildFragmentManager(), "ChangeLanguageError");
                }
                return;
            }
            case 7: {
                // Kind 7 rebuilds the shop category rows from the observed list. Each category is
                // inflated, bound by hand and added to the vertical layout in list order.
                MainShopFragment fragment = (MainShopFragment) this.target;
                Iterable categories = (List) event;
                FragmentMainShopBinding binding = fragment.binding;
                binding.loadingView.setVisibility(0);
                fragment.binding.contentView.setVisibility(0);
                // A list that comes again (the screen shown again: its observer, then its load)
                // replaces the rows.
                ((LinearLayout) fragment.binding.categoriesLayout).removeAllViews();
                // A null list skips the loop entirely. The category area is then left empty, and
                // the loading view is still hidden at the end.
                if (categories != null) {
                    for (ShopCategoryItemDto item : (Iterable<ShopCategoryItemDto>) categories) {
                        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                        // Each row gets a bottom margin of 42 pixels.
                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.setMargins(0, 0, 0, 42);
                        // The row is inflated without a parent, so its size and margins come only
                        // from the params passed to addView below.
                        View itemView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_category, null, false);
                        // Tracks which child view is missing if the layout lookup fails
                        int missingId = R.id.iv_shop_image_category;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_shop_image_category);
                        if (imageView != null) {
                            missingId = R.id.tv_shop_category_title_label;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_shop_category_title_label);
                            if (titleView != null) {
                                missingId = R.id.tv_shop_selects_products_label;
                                TextView selectionView = (TextView) ViewBindings.findChildViewById(itemView,
                                        R.id.tv_shop_selects_products_label);
                                if (selectionView != null) {
                                    View frameLayout = (FrameLayout) itemView;
                                    // Only ids 3, 8, 48, 131 and 132 have their own drawable. Any
                                    // other category id shows the no-photo image.
                                    int id = item.getId();
                                    if (id == 3) {
                                        imageView.setImageResource(R.drawable.fitness);
                                    } else if (id == 8) {
                                        imageView.setImageResource(R.drawable.nutricion);
                                    } else if (id == 48) {
                                        imageView.setImageResource(R.drawable.belleza);
                                    } else if (id == 131) {
                                        imageView.setImageResource(R.drawable.salud);
                                    } else if (id == 132) {
                                        imageView.setImageResource(R.drawable.formacion);
                                    } else {
                                        imageView.setImageResource(R.drawable.nofoto);
                                    }
                                    titleView.setText(item.getName());
                                    selectionView.setText(fragment.getString(R.string.txt_products_selection));
                                    // The click listener gets the tapped item and the whole
                                    // category list, so it can act on the item with the rest of
                                    // the list in view.
                                    frameLayout.setOnClickListener(new RadioOptionClickListener(fragment, item, categories, 3));
                                    ((LinearLayout) fragment.binding.categoriesLayout).addView(frameLayout, params);
                                    // Skips the throw below, which runs only when one of the child
                                    // lookups failed.
                                    continue;
                                }
                            }
                        }
                        // Reached only when a required child view is absent. missingId then holds
                        // the first of the three ids that was not found, in lookup order.
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(itemView.getResources().getResourceName(missingId)));
                    }
                }
                fragment.binding.loadingView.setVisibility(8);
                return;
            }
            case 8: {
                // Kind 8 shows a shop product's details. A null state means loading failed: a
                // short error toast is shown and the activity is finished.
                ShopProductFragment fragment = (ShopProductFragment) this.target;
                ShopProductState shopProductState = (ShopProductState) event;
                if (shopProductState != null) {
                    InputFieldBinding binding = fragment.binding;
                    RecyclerView productList = (RecyclerView) binding.productList;
                    Product product = shopProductState.product;
                    ArrayList<Pair<Product, Product>> highlights = shopProductState.highlights;
                    Currency currency = fragment.getViewModel().settings.getCurrency();
                    // The adapter gets the product, the paired highlight products, the fragment
                    // and the currency from the view model settings, so prices are shown in the
                    // configured currency.
                    productList.setAdapter(new ProductDetailAdapter(product, highlights, fragment, currency));
                    ((FrameLayout) fragment.binding.loadingView).setVisibility(8);
                    View buyButtonLayout = (RelativeLayout) fragment.binding.buyButtonLayout;
                    // The buy button area slides up from the bottom only after the list has its
                    // adapter and the loading view is hidden.
                    buyButtonLayout.startAnimation(AnimationUtils.loadAnimation(buyButtonLayout.getContext(), R.anim.anim_bottom_up));
                    buyButtonLayout.setVisibility(0);
                    ((Button) fragment.binding.buyButton).setOnClickListener(new ClickDispatcher(fragment, 10));
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            case 9: {
                // Kind 9 handles a booking result. Success goes to the fragment's handler, and
                // failure shows a long toast.
                ScheduleFragment fragment = (ScheduleFragment) this.target;
                BookingResult bookingResult = (BookingResult) event;
                if (bookingResult.getResult()) {
                    fragment.onBookingSuccess();
                } else {
                    BookingException bookingException = bookingResult.getBookingException();
                    String message;
                    // Falls back to the generic cannot-process text when there is no exception or
                    // the exception has no message.
                    if (bookingException == null || (message = bookingException.message) == null) {
                        message = fragment.getString(R.string.txt_not_process_booking_now);
                    }
                    Toast.makeText(fragment.getContext(), message, 1).show();
                }
                // The loading dialog is dismissed in both outcomes, after the success handler has
                // run.
                LoadingDialog dialogHandle = fragment.dialogHandle;
                if (dialogHandle != null) {
                    dialogHandle.dismiss();
                }
                return;
            }
            case 10: {
                // Kind 10 updates one exercise in the calendar exercise list.
                CalendarExerciseListDetailsFragment fragment = (CalendarExerciseListDetailsFragment) this.target;
                Exercise exercise = (Exercise) event;
                LoadingDialog loadingUtil = fragment.loadingUtil;
                // loadingUtil is dereferenced without a check, so it must be set before this
                // observer can fire. Loading is hidden before the result is inspected.
                loadingUtil.hide();
                boolean handled = false;
                // A null exercise and a missing adapter both end in the short generic error toast.
                // Only an adapter update counts as handled.
                if (exercise != null) {
                    ExerciseListAdapter2 adapter = fragment.exerciseAdapter;
                    if (adapter != null) {
                        adapter.updateExercise(exercise);
                        handled = true;
                    }
                }
                if (!handled) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            case 11: {
                // Kind 11 reports whether saving an activity log worked. Failure always shows a
                // short error toast.
                RegisterActivityLogsInCalendarDetailsFragment fragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                Boolean result = (Boolean) event;
                if (!result) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    // Only an edit still marked as saving is reset. Because the flag is cleared
                    // before any view changes, a repeated emission does nothing more.
                    if (fragment.getArgs().data.isEdition() && fragment.savingInProgress.get()) {
                        fragment.savingInProgress.set(false);
                        RegisterLogsBinding binding = fragment.binding;
                        binding.saveButton.setVisibility(8);
                    }
                } else if (fragment.getArgs().data.isEdition() && fragment.savingInProgress.get()) {
                    fragment.savingInProgress.set(false);
                    RegisterLogsBinding binding = fragment.binding;
                    binding.saveButton.setVisibility(8);
                    fragment.binding.loadingView.setVisibility(0);
                }
                return;
            }
            case 12: {
                // Kind 12 reports whether registering activity logs worked. The overlay is hidden
                // first, then true finishes the activity and false shows the ColorParser dialog in
                // the child fragment manager.
                RegisterActivityLogsInCalendarFragment fragment = (RegisterActivityLogsInCalendarFragment) this.target;
                Boolean result = (Boolean) event;
                ListItemBinding binding = fragment.binding;
                ((FrameLayout) binding.text2).setVisibility(8);
                if (result) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    ((FrameLayout) fragment.binding.text2).setVisibility(8);
                    ColorParser colorParser = ColorParser.INSTANCE;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    colorParser.show(childFragmentManager, fragment.requireContext());
                }
                return;
            }
            case 13: {
                // Kind 13 ignores the event's value. Each emission shows the confirmation dialog
                // and posts DelayedRunnable kind 12 to the main thread, to run 500 milliseconds
                // later.
                ObsaLinExerciseDetailsFragment fragment = (ObsaLinExerciseDetailsFragment) this.target;
                ConfirmationDialog.newInstance(fragment.requireContext(), new ConfirmListener(fragment)).show(fragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new runnables.DelayedRunnable(fragment, 12), 500L);
                return;
            }
            case 14: {
                // Kind 14 handles the result of starting self training from the exercise list.
                ObsaLinExerciseListFragment fragment = (ObsaLinExerciseListFragment) this.target;
                Boolean result = (Boolean) event;
                // True logs an analytics event, navigates to training when the list is the current
                // destination, and finishes the activity in any case.
                if (result) {
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("View_Training_Workout02", null);
                    NavController navController = fragment.navController;
                    NavDestination destination = navController.getCurrentDestination();
                    // Only navigate to training when the exercise list is the current destination
                    if (destination != null && destination.getId() == R.id.self_training_list_exercise) {
                        navController.navigate(R.id.nav_to_training, null, null);
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // False hides the loading view, fades the exercise list back in and shows a
                    // long generic error toast.
                    ObsaLinBinding binding = fragment.binding;
                    ((FrameLayout) binding.loadingView).setVisibility(8);
                    View recyclerContent = (RecyclerView) fragment.binding.recyclerContent;
                    recyclerContent.startAnimation(AnimationUtils.loadAnimation(recyclerContent.getContext(), R.anim.anim_fade_in));
                    recyclerContent.setVisibility(0);
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 1).show();
                }
                return;
            }
            case 15: {
                // Kind 15 handles adding or replacing an exercise.
                AddOrReplaceExerciseFragment fragment = (AddOrReplaceExerciseFragment) this.target;
                Boolean result = (Boolean) event;
                // handled stays false when the result is null, or when it is true but no activity
                // is attached. Both cases hide loading and show a long generic toast.
                boolean handled = false;
                if (result != null) {
                    if (result) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                            handled = true;
                        }
                    } else {
                        // False hides loading itself before showing the ColorParser dialog, and so
                        // marks the event handled.
                        fragment.hideLoading();
                        ColorParser colorParser = ColorParser.INSTANCE;
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        colorParser.show(childFragmentManager, fragment.requireContext());
                        handled = true;
                    }
                }
                if (!handled) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 1).show();
                }
                return;
            }
            case 16: {
                // Kind 16 refreshes an exercise inside the workout. Loading is hidden first, and
                // loadingUtil must be non-null, as in kind 10.
                WorkoutFragment fragment = (WorkoutFragment) this.target;
                Exercise exercise = (Exercise) event;
                LoadingDialog loadingUtil = fragment.loadingUtil;
                loadingUtil.hide();
                boolean handled = false;
                if (exercise != null) {
                    ExerciseListAdapter2 adapter = fragment.exerciseAdapter;
                    if (adapter != null) {
                        adapter.updateExercise(exercise);
                    }
                    // Series are loaded only while the view model reports no data. Later exercise
                    // updates therefore do not reload them.
                    if (!fragment.getViewModel().hasData()) {
                        fragment.loadSeries();
                    }
                    // Unlike kind 10, a non-null exercise counts as handled even when no adapter
                    // exists yet.
                    handled = true;
                }
                if (!handled) {
                    Toast.makeText(fragment.getContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            case 17: {
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) this.target;
                // The pair carries the action first and the affected serie second. A null action
                // would throw at ordinal().
                Pair pair = (Pair) event;
                SerieAction operation = (SerieAction) pair.getFirst();
                EditSerie serie = (EditSerie) pair.getSecond();
                boolean handled = false;
                // A null serie skips all three actions and ends in the short generic error toast.
                if (serie != null) {
                    // Branches on the action's ordinal: 0 replaces a serie, 1 adds one and 2
                    // removes one.
                    switch (operation.ordinal()) {
                        case 0: {
                            // Replace the serie that has the same id
                            SerieEditAdapter serieEditAdapter = fragment.detailBinding;
                            if (serieEditAdapter != null) {
                                EditSerieData editSerieData = serieEditAdapter.serieData;
                                if (editSerieData != null) {
                                    EditSerieList list = editSerieData.getMemberWorkoutDetails();
                                    if (list != null) {
                                        // Only the first serie with a matching id is replaced.
                                        // With no match, the list stays as it was.
                                        int size = list.size();
                                        for (int index = 0; index < size; index++) {
                                            if (list.get(index).getId() == serie.getId()) {
                                                list.set(index, serie);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The event counts as handled whenever the adapter exists, even if
                                // its data or list is null and nothing was replaced.
                                handled = true;
                            }
                            break;
                        }
                        case 1: {
                            SerieEditAdapter serieEditAdapter = fragment.detailBinding;
                            if (serieEditAdapter != null) {
                                // Adapter count includes two extra rows besides the series, so
                                // getItemCount() - 3 < 2 means fewer than two series existed before
                                // this add (for example getItemCount() = 4 means one serie); in
                                // that case every row is refreshed afterwards.
                                boolean refreshAll = serieEditAdapter.getItemCount() - 3 < 2;
                                EditSerieData editSerieData = serieEditAdapter.serieData;
                                if (editSerieData != null) {
                                    EditSerieList list = editSerieData.getMemberWorkoutDetails();
                                    if (list != null) {
                                        list.add(serie);
                                    }
                                }
                                // Read after the add, so getItemCount() - 2 is the position of the
                                // new serie just before the trailing row; with four rows before the
                                // add, getItemCount() becomes 5 and the insert is at 3.
                                int index = serieEditAdapter.getItemCount() - 2;
                                serieEditAdapter.notifyItemInserted(index);
                                if (refreshAll) {
                                    // Rebinds rows 1 through getItemCount() - 2 so rows that render
                                    // differently once more than one serie exists are redrawn, not
                                    // only the inserted row.
                                    serieEditAdapter.notifyItemRangeChanged(1, serieEditAdapter.getItemCount() - 2);
                                }
                                handled = true;
                            }
                            break;
                        }
                        case 2: {
                            SerieEditAdapter serieEditAdapter = fragment.detailBinding;
                            if (serieEditAdapter != null) {
                                EditSerieData editSerieData = serieEditAdapter.serieData;
                                EditSerieList list;
                                int index;
                                if (editSerieData != null && (list = editSerieData.getMemberWorkoutDetails()) != null) {
                                    // The position is taken before removal. indexOf and remove
                                    // both use equals, so a serie not found in the list gives -1
                                    // and leads to a full refresh below.
                                    index = list.indexOf(serie);
                                } else {
                                    index = -1;
                                }
                                EditSerieData editSerieData2 = serieEditAdapter.serieData;
                                if (editSerieData2 != null) {
                                    EditSerieList list2 = editSerieData2.getMemberWorkoutDetails();
                                    if (list2 != null) {
                                        list2.remove(serie);
                                    }
                                }
                                if (index < 0) {
                                    serieEditAdapter.notifyDataSetChanged();
                                } else {
                                    // Adapter positions are offset by one header row
                                    index++;
                                    serieEditAdapter.notifyItemRemoved(index);
                                    // After removal, if getItemCount() - 3 is at least 2, rows
                                    // rebind from the removed position; otherwise they rebind from
                                    // row 1. For example, with 5 items left, 5 - 3 = 2, so the
                                    // range starts at the removed position with a count of 3. With
                                    // 4 items left, it starts at 1 with a count of 2.
                                    serieEditAdapter.notifyItemRangeChanged(serieEditAdapter.getItemCount() - 3 >= 2 ? index : 1, serieEditAdapter.getItemCount() - 2);
                                }
                                handled = true;
                            }
                            break;
                        }
                        default:
                            // Reached only for an ordinal other than 0, 1 or 2.
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // Reached for a null serie or when the adapter is null in the chosen branch.
                if (!handled) {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            default: {
                // Every kind not matched above lands here, including negative values and values
                // above 17. The target is cast to DalvoTixFragment and the event to the message
                // text.
                DalvoTixFragment fragment = (DalvoTixFragment) this.target;
                String message = (String) event;
                LoadingDialog loadingDialog = fragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // The message is toasted after loading is hidden, so the toast appears over the
                // settled screen.
                Toast.makeText(fragment.getActivity(), message, 0).show();
                return;
            }
        }
    }

    /**
     * Used when this object serves as a cancellation token. The target must be a coroutine Job,
     * and it is cancelled with no cause, whatever kind holds.
     */
    @Override
    public final void cancel() {
        ((Job) this.target).cancel(null);
    }

    /**
     * Used when this object serves as an OkHttp event listener factory. kind is not read, and the
     * target must be an EventListener.
     */
    @Override
    public final EventListener create(Call call) {
        // Every call gets the target listener itself, shared across calls.
        return (EventListener) this.target;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original checked exception
        // propagates unchanged. The declared RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
