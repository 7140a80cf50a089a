/*
 * Dispatches observed values and a cancellation request to UI code on many different screens,
 * choosing the branch by an integer kind fixed at construction. onChanged casts the stored target
 * to the screen type that kind expects and the incoming value to the matching payload type, then
 * updates that screen's binding: it hides loading views, installs or refreshes RecyclerView and
 * ViewPager2 adapters, and shows toasts or result dialogs. Several branches reuse the value
 * parameter as a flag, setting it to Unit.INSTANCE once the non-null path has run, so a later null
 * test shows an error toast only when the payload itself was null. Any throwable raised in a
 * branch leaves unchanged through rethrow, and cancel hands the target to a
 * ConversationHandle-based call whatever the kind.
 */
package app.clicks2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import runnables.DelayedRunnable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.Currency;
import com.zalnerix.common.entities.api.PersonalData;
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity;
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.Session;
import com.zalnerix.common.entities.api.training.historical.HistoricalSession;
import com.zalnerix.common.entities.api.training.series.EditSerieData;
import com.zalnerix.common.entities.api.training.workout.Execution;
import com.zalnerix.common.entities.api.training.workout.WorkoutSession;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper;
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment;
import com.zalnerix.dalvotix.ui.fragment.DalvoTixDetailsFragment;
import com.twilio.conversations.CancellationToken;
import com.twilio.conversations.MessageImpl;

import app.databinding.BookingDetailDataBinding;
import app.databinding.ConfirmationDialogBinding;
import app.databinding.FragmentWorkoutBinding;
import app.databinding.NotificationNoticesBinding;
import app.databinding.OptionItemBinding;
import app.forms.FormPagesAdapter;
import app.booking.schedule.ScheduleDaysAdapter;
import app.booking.schedule.ScheduleListAdapter;
import app.calendar.navigation.CalendarFragment;
import animation.RecyclerAnimator;
import app.obsalin.ui.ObsaLinAdapter;
import app.shop.category.HighlightsAdapter;
import app.training.selector.ExerciseListAdapter;
import app.training.selector.SerieEditAdapter;
import app.training.selector.SportsActivityAdapter;
import app.training.selector.ExerciseListAdapter2;
import animation.RecyclerAnimator;
import app.observers.ResultDialogListener;
import app.ui.calendar.CalendarAdapter;
import app.ui.calendar.CalendarWeekHolder;
import ui.language.LanguageListAdapter;
import training.holders.FilterHeaderHolder;
import training.holders.HeaderWorkout;
import views.CalendarItemBinding;
import layouts.EditPhotoBinding;
import dialogs.ResultDialogFragment;
import utils.ColorParser;
import dialogs.LoadingDialog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import units.Lists;
import kotlin.jvm.internal.Intrinsics;
import schedule.ScheduleFragment;
import confirm.ConfirmationDialog;
import obsalin.ConfirmListener;
import assistant.AssistantConfigBinding;
import screens.SelfTrainingBinding;
import tabs.TabTitleStrategy;
import profile.PersonalInformationBinding;
import calendarbinding.RegisterLogsBinding;
import shopbinding.FragmentMainShopBinding;
import training.actions.ExerciseActions;
import calendar.CalendarViewModel;
import messages.MessageFragment;
import handles.ConversationHandle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * An instance serves either an observer registration or a cancellation token. Both fields are
 * final, so one instance runs the same branch on every call and never switches screens.
 */
public final class ResultCallback implements Observer, CancellationToken {
    /**
     * Selects the onChanged branch. Values 0 through 16 each have their own case. Any other value,
     * negative or above 16, falls to the default branch, which expects a MessageFragment target
     * and a String payload.
     */
    public final int kind;
    /**
     * The screen that the chosen branch works on. Its runtime type must match the cast in that
     * branch, or the cast throws ClassCastException. Kinds 7 and 8 both expect a ScheduleFragment
     * but drive different adapters of it, and cancel casts it to ConversationHandle instead.
     */
    public final Object target;

    /**
     * Runs once per emission of the observed source. The payload's type depends on kind, so a
     * payload of the wrong type fails at the branch's cast in the same way a wrong target does.
     */
    @Override
    public final void onChanged(Object value) {
        // The whole switch sits inside one try so that any failure, checked or unchecked, leaves
        // through rethrow without being wrapped in another exception.
        try {
            switch (kind) {
                // Questionnaire screen. A null form ends in a short error toast. A non-null form
                // is turned into pager pages with tabs, a button row and a faded-in content frame.
                case 0: {
                    QuestionnaireFragment this_ = (QuestionnaireFragment) target;
                    FormMapper.CompleteForm form = (FormMapper.CompleteForm) value;
                    int defaultIndex = QuestionnaireFragment.DEFAULT_INDEX;
                    // Fails fast on a null target before any binding is touched. Every branch
                    // repeats this guard on its own target.
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    BookingDetailDataBinding bookingDetailDataBinding = this_.binding;
                    // Each read of binding is checked again. If binding is unset, the failure is
                    // reported as UninitializedPropertyAccessException naming the property rather
                    // than as a bare NullPointerException. The pattern recurs in every branch
                    // below.
                    if (bookingDetailDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) ((EditPhotoBinding) bookingDetailDataBinding.infoText).loadingFrame).setVisibility(8);
                    // The loading overlay was hidden just before this test (8 is View.GONE), so it
                    // disappears whether or not a form arrived.
                    if (form != null) {
                        BookingDetailDataBinding bookingDetailDataBinding2 = this_.binding;
                        if (bookingDetailDataBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout = (LinearLayout) bookingDetailDataBinding2.titleText;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutButtons");
                        // The button row starts anim_bottom_up and is then made visible (0 is
                        // View.VISIBLE), so it slides in from below instead of popping into place.
                        linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_bottom_up));
                        linearLayout.setVisibility(0);
                        int formMode = this_.getViewModel().formMode;
                        // A fresh FormPagesAdapter is built from the form, a fixed false flag and
                        // the view model's formMode on every emission, replacing any earlier
                        // adapter instead of updating it in place.
                        FormPagesAdapter formPagesAdapter = new FormPagesAdapter(form, false, formMode);
                        BookingDetailDataBinding bookingDetailDataBinding3 = this_.binding;
                        if (bookingDetailDataBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) ((EditPhotoBinding) bookingDetailDataBinding3.infoText).viewPager).setAdapter(formPagesAdapter);
                        BookingDetailDataBinding bookingDetailDataBinding4 = this_.binding;
                        if (bookingDetailDataBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) ((EditPhotoBinding) bookingDetailDataBinding4.infoText).viewPager).registerOnPageChangeCallback(new QuestionnairePageCallback(this_, form));
                        // Tabs are linked to the pager only when the form has at least one page.
                        // With zero pages the mediator is never created and the tab strip stays
                        // unbound.
                        if (!form.getPages().isEmpty()) {
                            BookingDetailDataBinding bookingDetailDataBinding5 = this_.binding;
                            if (bookingDetailDataBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            EditPhotoBinding editPhotoBinding = (EditPhotoBinding) bookingDetailDataBinding5.infoText;
                            // attach must follow the setAdapter call above, because
                            // TabLayoutMediator throws IllegalStateException when the pager has no
                            // adapter yet. TabTitleStrategy.DEFAULT is the mediator's tab
                            // configuration.
                            new TabLayoutMediator((TabLayout) editPhotoBinding.tabLayout, (ViewPager2) editPhotoBinding.viewPager, TabTitleStrategy.DEFAULT).attach();
                        }
                        BookingDetailDataBinding bookingDetailDataBinding6 = this_.binding;
                        if (bookingDetailDataBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View frameContent = ((EditPhotoBinding) bookingDetailDataBinding6.infoText).frameContent;
                        Intrinsics.checkNotNullExpressionValue(frameContent, "binding.contentQuestionnaireFragment.frameContent");
                        // The content frame fades in only after the pager, callback and tabs are
                        // ready, so the user never sees an empty pager appear first.
                        frameContent.startAnimation(AnimationUtils.loadAnimation(frameContent.getContext(), R.anim.anim_fade_in));
                        frameContent.setVisibility(0);
                        // Marks the non-null path as done. A form with two pages, for example,
                        // leaves value as Unit and the toast below is skipped.
                        value = Unit.INSTANCE;
                    }
                    // value is still null here only when the form was null. In that case a short
                    // generic error toast is shown (0 is Toast.LENGTH_SHORT).
                    if (value == null) {
                        Toast.makeText(this_.getContext(), R.string.txt_generic_error_message, 0).show();
                        return;
                    }
                    return;
                }
                // Assistant settings. The Boolean decides between matching the switch to the
                // stored onboarding flag and inverting the switch's current state.
                case 1: {
                    AssistantConfigFragment this_ = (AssistantConfigFragment) target;
                    Boolean result = (Boolean) value;
                    int initialIndex = AssistantConfigFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    LoadingDialog loadingDialog = this_.loadingDialog;
                    // The loading dialog field may never have been set, so dismissal is skipped
                    // when it is null. The same guard appears in the other dialog-dismissing
                    // branches.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A null Boolean throws here with a named message rather than at the unboxing
                    // call on the next line.
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    // On true, the switch is set from the onboarding flag in the view model's user
                    // config, so it shows the stored state rather than whatever the user last
                    // tapped.
                    if (result.booleanValue()) {
                        AssistantConfigBinding assistantConfigBinding = this_.binding;
                        if (assistantConfigBinding != null) {
                            ((SwitchCompat) assistantConfigBinding.switchView).setChecked(this_.getViewModel().userData.getUserConfig().isActiveOnBoarding());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    AssistantConfigBinding assistantConfigBinding2 = this_.binding;
                    if (assistantConfigBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SwitchCompat switchCompat = (SwitchCompat) assistantConfigBinding2.switchView;
                    // On false, the switch's current checked state is inverted: a checked switch
                    // becomes unchecked and the reverse. A long toast then follows (1 is
                    // Toast.LENGTH_LONG).
                    switchCompat.setChecked(true ^ switchCompat.isChecked());
                    Toast.makeText(this_.getContext(), R.string.txt_generic_error_message, 1).show();
                    return;
                }
                // Language list. Each emission sets up the RecyclerView as a fixed-size vertical
                // list and installs a new LanguageListAdapter built from the list and the view
                // model.
                case 2: {
                    ChangeLanguageFragment this_ = (ChangeLanguageFragment) target;
                    ArrayList languages = (ArrayList) value;
                    int defaultPosition = ChangeLanguageFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    LoadingDialog loadingDialog2 = this_.loadingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                    ConfirmationDialogBinding confirmationDialogBinding = this_.binding;
                    if (confirmationDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) confirmationDialogBinding.messageText).setHasFixedSize(true);
                    ConfirmationDialogBinding confirmationDialogBinding2 = this_.binding;
                    if (confirmationDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) confirmationDialogBinding2.messageText;
                    // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the item order
                    // unreversed. The layout manager is replaced on every emission.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this_.getContext(), 1, false));
                    // A null list fails here, before any adapter is created from it.
                    Intrinsics.checkNotNullExpressionValue(languages, "it");
                    // The adapter is stored on the fragment before it is attached, so the fragment
                    // field and the RecyclerView refer to the same instance.
                    this_.languageAdapter = new LanguageListAdapter(languages, this_.getViewModel());
                    ConfirmationDialogBinding confirmationDialogBinding3 = this_.binding;
                    if (confirmationDialogBinding3 != null) {
                        ((RecyclerView) confirmationDialogBinding3.messageText).setAdapter(this_.languageAdapter);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Data download request. True opens a success result dialog and false opens an
                // error dialog. Both are shown through the child fragment manager with an empty
                // tag.
                case 3: {
                    DataDownloadSettingsFragment this_ = (DataDownloadSettingsFragment) target;
                    Boolean result = (Boolean) value;
                    int defaultPosition = DataDownloadSettingsFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    LoadingDialog loadingDialog3 = this_.loadingDialog;
                    if (loadingDialog3 != null) {
                        loadingDialog3.dismiss();
                    }
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    if (result.booleanValue()) {
                        ResultData data = new ResultData();
                        data.setTitle(this_.getString(R.string.txt_congratulations));
                        data.setSubtitle(this_.getString(R.string.txt_your_wish_is_my_command));
                        // DOUBLE_TEXT shows text1 and text2 together. SUCCESS sets the dialog's
                        // level for this outcome.
                        data.setType(TypeResultScreen.DOUBLE_TEXT);
                        data.setText1(this_.getString(R.string.txt_wishes_body));
                        data.setText2(this_.getString(R.string.txt_wishes_email_send));
                        data.setLevel(LevelResultScreen.SUCCESS);
                        // One ResultDialogListener, created with this fragment, is set both as the
                        // first button's listener and as the close action, so either way of
                        // leaving the dialog reaches the same handler.
                        ResultDialogListener listener = new ResultDialogListener(this_);
                        data.setListener1(listener);
                        data.setCloseAction(listener);
                        ResultDialogFragment resultDialog = new ResultDialogFragment();
                        // resultData is assigned directly on the new fragment before show is
                        // called, so the dialog has its content when it is shown.
                        resultDialog.resultData = data;
                        resultDialog.show(this_.getChildFragmentManager(), "");
                        return;
                    }
                    // The error dialog gets a try-again label for its first button. In this branch
                    // no listener or close action is set on it.
                    ResultData data2 = new ResultData();
                    data2.setTitle(this_.getString(R.string.txt_ops));
                    data2.setSubtitle(this_.getString(R.string.txt_something_didnt_go_well));
                    data2.setText1(this_.getString(R.string.txt_not_sync_data_weight));
                    data2.setText2(this_.getString(R.string.txt_not_sync_data_weight_msg));
                    data2.setTextButton1(this_.getString(R.string.btn_txt_try_again));
                    data2.setType(TypeResultScreen.DOUBLE_TEXT);
                    data2.setLevel(LevelResultScreen.ERROR);
                    ResultDialogFragment resultDialog2 = new ResultDialogFragment();
                    resultDialog2.resultData = data2;
                    resultDialog2.show(this_.getChildFragmentManager(), "");
                    return;
                }
                // Notification notices. The String payload is not read here. Each emission only
                // hides the loading frame.
                case 4: {
                    NotificationNoticesSettingsFragment this_ = (NotificationNoticesSettingsFragment) target;
                    String message = (String) value;
                    int initialIndex = NotificationNoticesSettingsFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    NotificationNoticesBinding notificationNoticesBinding = this_.binding;
                    if (notificationNoticesBinding != null) {
                        ((FrameLayout) notificationNoticesBinding.loadingFrame).setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Personal information. Fills the text fields from PersonalData and converts the
                // birthdate and measurements to the user's regional settings.
                case 5: {
                    PersonalInformationSettingsFragment this_ = (PersonalInformationSettingsFragment) target;
                    PersonalData personalData = (PersonalData) value;
                    int initialIndex = PersonalInformationSettingsFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    LoadingDialog loadingDialog4 = this_.loadingDialog;
                    if (loadingDialog4 != null) {
                        loadingDialog4.dismiss();
                    }
                    PersonalInformationBinding personalInformationBinding = this_.binding;
                    if (personalInformationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null PersonalData throws at this first getter, because the branch has no
                    // null path.
                    personalInformationBinding.firstNameText.setText(personalData.getName());
                    personalInformationBinding.lastNameText.setText(personalData.getLastName());
                    personalInformationBinding.emailText.setText(personalData.getEmail());
                    TextView textView = personalInformationBinding.birthdateText;
                    String birthDate = personalData.getBirthdate();
                    String outputFormat = this_.getViewModel().userData.getRegionalSettings().getDate();
                    Intrinsics.checkNotNullParameter(birthDate, "date");
                    Intrinsics.checkNotNullParameter(outputFormat, "format");
                    // The input must start with the pattern yyyy-MM-dd'T'HH:mm:ss. A string that
                    // does not throws ParseException, which leaves through rethrow. parse(String)
                    // ignores any trailing text after the seconds.
                    DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    // The output pattern comes from the regional settings. For example, a
                    // dd/MM/yyyy pattern prints the day first. Parser and formatter both use the
                    // default time zone, so the calendar day does not shift between them.
                    String formattedBirthDate = new SimpleDateFormat(outputFormat).format(parser.parse(birthDate));
                    Intrinsics.checkNotNullExpressionValue(formattedBirthDate, "formatter.format(parser.parse(date))");
                    textView.setText(formattedBirthDate);
                    // Unit choice rests on the centimetre label alone. Any label other than "cm"
                    // takes the converted path with two decimals, while "cm" keeps the raw
                    // numbers, rounding height to 0 places and weight to 1.
                    if (!Intrinsics.areEqual(this_.getViewModel().getRegionalSettings().getCentimetersText(), "cm")) {
                        // Height passes through Lists.toMeters and weight through
                        // Lists.toKilograms. Each is rounded to 2 places and passed through
                        // Lists.format before the regional meters or kilograms label is appended.
                        personalInformationBinding.heightText.setText(Lists.format(Lists.round(Lists.toMeters(personalData.getMeasurements().getHeight()), 2))
                                + this_.getViewModel().getRegionalSettings().getMetersText());
                        personalInformationBinding.weightText.setText(Lists.format(Lists.round(Lists.toKilograms(personalData.getMeasurements().getWeight()), 2))
                                + this_.getViewModel().getRegionalSettings().getKilogramsText());
                    } else {
                        // On the "cm" path the rounded numbers are concatenated directly, without
                        // Lists.format, and followed by the centimetre and kilogram labels.
                        personalInformationBinding.heightText.setText(Lists.round(personalData.getMeasurements().getHeight(), 0)
                                + this_.getViewModel().getRegionalSettings().getCentimetersText());
                        personalInformationBinding.weightText.setText(Lists.round(personalData.getMeasurements().getWeight(), 1)
                                + this_.getViewModel().getRegionalSettings().getKilogramsText());
                    }
                    TextView genderView = personalInformationBinding.genderText;
                    String gender = null;
                    // Gender 0 maps to the male string and every other value to the female string.
                    // When the fragment has no context, gender stays null and setText(null) leaves
                    // the field empty.
                    if (personalData.getGender() == 0) {
                        Context context = this_.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                gender = resources.getString(R.string.txt_male_gender);
                            }
                        }
                    } else {
                        Context context = this_.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                gender = resources.getString(R.string.txt_female_gender);
                            }
                        }
                    }
                    genderView.setText(gender);
                    return;
                }
                // Shop highlights. A null payload leaves the screen unchanged. Otherwise the
                // section title is set and a HighlightsAdapter is installed.
                case 6: {
                    MainShopFragment this_ = (MainShopFragment) target;
                    ShopHighlightsProducts products = (ShopHighlightsProducts) value;
                    int initialPosition = MainShopFragment.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    if (products != null) {
                        FragmentMainShopBinding mainShopBinding = this_.binding;
                        if (mainShopBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainShopBinding.titleText.setText(this_.getString(R.string.txt_highlights));
                        FragmentMainShopBinding mainShopBinding2 = this_.binding;
                        if (mainShopBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainShopBinding2.highlightsList.setHasFixedSize(true);
                        FragmentMainShopBinding mainShopBinding3 = this_.binding;
                        if (mainShopBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView2 = mainShopBinding3.highlightsList;
                        Currency currency = this_.getViewModel().userData.getCurrency();
                        // The adapter receives the products, this fragment and the user's currency
                        // from the view model. A new adapter replaces the previous one on every
                        // non-null emission.
                        recyclerView2.setAdapter(new HighlightsAdapter(products, this_, currency));
                        return;
                    }
                    return;
                }
                // Favorite update for the schedule grouped by day. Each Pair holds a day key and
                // that day's schedules, and every schedule whose activity id matches gets its
                // favorite flag rewritten.
                case 7: {
                    ScheduleFragment this_ = (ScheduleFragment) target;
                    UpdateFavoriteActivity favorite = (UpdateFavoriteActivity) value;
                    int favoriteIndex = ScheduleFragment.FAVORITE_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    // A failed request shows a long toast but still reaches the loop below, so the
                    // flag is rewritten in both outcomes.
                    if (!favorite.getResult()) {
                        Toast.makeText(this_.getContext(), R.string.txt_not_process_favorite, 1).show();
                    }
                    ScheduleDaysAdapter scheduleDaysAdapter = this_._adapter;
                    // _adapter must be set before this kind can fire, or
                    // UninitializedPropertyAccessException is thrown here.
                    if (scheduleDaysAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_adapter");
                        throw null;
                    }
                    Iterator<Pair<String, ArrayList<Schedule>>> iterator = scheduleDaysAdapter.reservations.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "listReservations.iterator()");
                    while (iterator.hasNext()) {
                        for (Schedule schedule : (Iterable<Schedule>) (Iterable) iterator.next().getSecond()) {
                            if (schedule.getActivity().getId() == favorite.getIdActivity()) {
                                // The flag becomes result when adding and !result when removing. A
                                // successful add gives true and a failed add gives false. A
                                // successful removal gives false and a failed removal gives true,
                                // so the activity stays marked.
                                schedule.setFavorite(favorite.isAddFavorite() ? favorite.getResult() : !favorite.getResult());
                            }
                        }
                    }
                    // The whole data set is reported as changed, because matching schedules can
                    // sit in any day group.
                    scheduleDaysAdapter.notifyDataSetChanged();
                    return;
                }
                // The same favorite update for the flat schedule list. A null adapter skips
                // everything after the toast.
                case 8: {
                    ScheduleFragment this_ = (ScheduleFragment) target;
                    UpdateFavoriteActivity favorite = (UpdateFavoriteActivity) value;
                    int favoriteIndex = ScheduleFragment.FAVORITE_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    if (!favorite.getResult()) {
                        Toast.makeText(this_.getContext(), R.string.txt_not_process_favorite, 1).show();
                    }
                    ScheduleListAdapter scheduleListAdapter = this_.adapter;
                    if (scheduleListAdapter != null) {
                        // reloading is cleared before the loop, whatever the request's result.
                        scheduleListAdapter.reloading = false;
                        Iterator<Object> iterator = scheduleListAdapter.reservations.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "listReservations.iterator()");
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // reservations mixes Schedule entries with other row objects. Only
                            // Schedule entries are compared by activity id, and the others are
                            // passed over.
                            if (next instanceof Schedule) {
                                Schedule schedule2 = (Schedule) next;
                                if (schedule2.getActivity().getId() == favorite.getIdActivity()) {
                                    schedule2.setFavorite(favorite.isAddFavorite() ? favorite.getResult() : !favorite.getResult());
                                }
                            }
                        }
                        // Rows of several days can change, so a full refresh is issued rather than
                        // per-item notifications.
                        scheduleListAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // Activity log registration. True finishes the host activity. False hides the
                // loading view and calls ColorParser.show with the child fragment manager and
                // context.
                case 9: {
                    RegisterActivityLogsInCalendarDetailsFragment this_ = (RegisterActivityLogsInCalendarDetailsFragment) target;
                    Boolean result = (Boolean) value;
                    int firstIndex = RegisterActivityLogsInCalendarDetailsFragment.FIRST_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    if (result.booleanValue()) {
                        Activity activity = this_.getActivity();
                        // A fragment that is no longer attached returns no activity, and then
                        // nothing happens on success.
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    }
                    RegisterLogsBinding registerActivityLogsBinding = this_.binding;
                    if (registerActivityLogsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerActivityLogsBinding.loadingView.setVisibility(8);
                    ColorParser colorParser = ColorParser.INSTANCE;
                    FragmentManager childFragmentManager = this_.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the false result arrives.
                    colorParser.show(childFragmentManager, this_.requireContext());
                    return;
                }
                // Calendar dates. The map's keys are the days that carry information. A null map
                // skips the adapter work and date selection, but the loading frame is still hidden
                // and nested scrolling still turned off.
                case 10: {
                    CalendarFragment this_ = (CalendarFragment) target;
                    Map datesMap = (Map) value;
                    int zeroIndex = CalendarFragment.zeroIndex;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    if (datesMap != null) {
                        // presenter is reused when it already exists. Its date list is cleared
                        // before addAll, so dates from an earlier emission do not stay marked.
                        CalendarAdapter calendarAdapter = this_.presenter;
                        if (calendarAdapter == null) {
                            // Setting value to null records that no adapter exists yet, which
                            // sends the flow into the build path below.
                            value = null;
                        } else {
                            List newDates = CollectionsKt.toList(datesMap.keySet());
                            calendarAdapter.datesWithInformation.clear();
                            calendarAdapter.datesWithInformation.addAll(newDates);
                            CalendarWeekHolder calendarWeekHolder = calendarAdapter.calendarHolder;
                            if (calendarWeekHolder != null) {
                                // Only the week header is rebound, because the other rows do not
                                // hold the date list through this holder. The holder may be null
                                // before the first bind.
                                calendarWeekHolder.bindWeekHeader();
                            }
                            value = Unit.INSTANCE;
                        }
                        if (value == null) {
                            Calendar controlCalendar = this_.getControlCalendar();
                            ArrayList arrayList = new ArrayList();
                            arrayList.addAll(datesMap.keySet());
                            // The imperial flag is true whenever the centimetre label is not "cm",
                            // the same test the personal information branch uses.
                            boolean imperialUnits = !Intrinsics.areEqual(this_.getViewModel().userData.getRegionalSettings().getCentimetersText(), "cm");
                            boolean canMemberEditWorkout = this_.getViewModel().userData.getCenterData().getCenterPermission().getCanMemberEditWorkout();
                            TimeZoneData timeZoneData = this_.getViewModel().userData.getTimeZone();
                            CalendarAdapter calendarAdapter2 = new CalendarAdapter(controlCalendar, arrayList, imperialUnits, canMemberEditWorkout, this_, timeZoneData);
                            // Stored as presenter so the next emission takes the in-place update
                            // path instead of building another adapter.
                            this_.presenter = calendarAdapter2;
                            OptionItemBinding optionItemBinding = this_.binding;
                            if (optionItemBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) optionItemBinding.iconView).setAdapter(calendarAdapter2);
                        }
                        // On both the update and build paths, the control calendar's current date
                        // is sent to the view model as yyyy-MM-dd, using the default time zone and
                        // locale. That gives a four-digit year followed by two-digit month and
                        // day, joined by hyphens.
                        CalendarViewModel viewModel = this_.getViewModel();
                        Date time = this_.getControlCalendar().getTime();
                        Intrinsics.checkNotNullExpressionValue(time, "controlCalendar.time");
                        TimeZone timeZone = TimeZone.getDefault();
                        Intrinsics.checkNotNullExpressionValue(timeZone, "getDefault()");
                        Locale locale = Locale.getDefault();
                        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                        simpleDateFormat.setTimeZone(timeZone);
                        String formattedDate = simpleDateFormat.format(time);
                        Intrinsics.checkNotNullExpressionValue(formattedDate, "formatter.format(this)");
                        viewModel.selectDate(formattedDate);
                    }
                    OptionItemBinding optionItemBinding2 = this_.binding;
                    if (optionItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) optionItemBinding2.nameText).setVisibility(8);
                    OptionItemBinding optionItemBinding3 = this_.binding;
                    if (optionItemBinding3 != null) {
                        ((RecyclerView) optionItemBinding3.iconView).setNestedScrollingEnabled(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Self-training model. Hides the loading view, then builds an ObsaLinAdapter only
                // when both the model and the fragment's context are present.
                case 11: {
                    ObsaLinFragment this_ = (ObsaLinFragment) target;
                    ObsaLinModel model = (ObsaLinModel) value;
                    int defaultIndex = ObsaLinFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    SelfTrainingBinding obsaLinBinding = this_.binding;
                    if (obsaLinBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    obsaLinBinding.loadingView.setVisibility(8);
                    // The adapter starts null. With a model but no context, that null is still
                    // stored on the fragment and set on the RecyclerView, which clears the list.
                    ObsaLinAdapter obsaLinAdapter = null;
                    if (model != null) {
                        Context context = this_.getContext();
                        if (context != null) {
                            FragmentManager childFragmentManager2 = this_.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                            obsaLinAdapter = new ObsaLinAdapter(context, model, childFragmentManager2, this_);
                        }
                        this_.adapter = obsaLinAdapter;
                        SelfTrainingBinding obsaLinBinding2 = this_.binding;
                        if (obsaLinBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        obsaLinBinding2.recyclerView.setAdapter(obsaLinAdapter);
                        SelfTrainingBinding obsaLinBinding3 = this_.binding;
                        if (obsaLinBinding3 != null) {
                            // The layout animation replays anim_fade_in over the newly attached
                            // adapter's rows.
                            RecyclerAnimator.runLayoutAnimation(obsaLinBinding3.recyclerView, R.anim.anim_fade_in);
                            value = Unit.INSTANCE;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Only a null model reaches this long toast, because the model path sets value
                    // to Unit even when the adapter could not be built.
                    if (value == null) {
                        Toast.makeText(this_.getContext(), R.string.txt_generic_error_message, 1).show();
                        return;
                    }
                    return;
                }
                // Session list. The Boolean payload is not read. Every emission shows a
                // confirmation dialog tagged CONFIRM_DIALOG_TAG, whose ConfirmListener holds this
                // fragment.
                case 12: {
                    ObsaLinSessionListFragment this_ = (ObsaLinSessionListFragment) target;
                    Boolean result = (Boolean) value;
                    int defaultIndex = ObsaLinSessionListFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    ConfirmationDialog.newInstance(this_.requireContext(), new ConfirmListener(this_)).show(this_.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                    // A DelayedRunnable built from this fragment and 5 is posted to the main
                    // looper, so it runs on the UI thread no sooner than 500 ms after the dialog
                    // was requested.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this_, 5), 500L);
                    return;
                }
                // Add-or-replace selector. Clears the current rows, then chooses the exercise list
                // or the sports-activity list by filter type. An existing adapter is reused only
                // if it is still the one attached to the RecyclerView.
                case 13: {
                    AddOrReplaceExerciseFragment this_ = (AddOrReplaceExerciseFragment) target;
                    ElementsToAddOrReplace elementsToAddOrReplace = (ElementsToAddOrReplace) value;
                    int defaultIndex = AddOrReplaceExerciseFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    // Any previous exercise adapter is told that its rows are gone before the
                    // payload is examined. This happens even when the payload is null.
                    ExerciseListAdapter exerciseListAdapter = this_.exerciseAdapter;
                    if (exerciseListAdapter != null) {
                        // The removal notice starts at 1 to skip the header at position 0.
                        exerciseListAdapter.notifyItemRangeRemoved(1, exerciseListAdapter.getItemCount());
                    }
                    // A null payload skips both list paths. value stays null, so the long error
                    // toast follows before loading is hidden.
                    if (elementsToAddOrReplace != null) {
                        // The exercise list is used for filter types 5, 6 and 7, and for type 0
                        // only when a sub-filter id other than -1 is set. For example, type 0 with
                        // sub-filter -1 and type 3 both go to the sports path.
                        if (elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 5 || elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 6 || elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 7 || (elementsToAddOrReplace.getFilterExerciseControl().getFilterType() == 0 && elementsToAddOrReplace.getFilterExerciseControl().getSubFilterId() != -1)) {
                            CalendarItemBinding calendarItemBinding = this_.binding;
                            if (calendarItemBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A cached exercise adapter that is not the one attached is dropped.
                            // Setting it to null makes the code below build and attach a new one.
                            if (!(((RecyclerView) calendarItemBinding.recyclerView).getAdapter() instanceof ExerciseListAdapter)) {
                                this_.exerciseAdapter = null;
                            }
                            // A NullPointerException raised while reusing or building the adapter
                            // is caught and logged, and the branch then carries on to hide loading
                            // and update the title.
                            try {
                                ExerciseListAdapter exerciseListAdapter2 = this_.exerciseAdapter;
                                if (exerciseListAdapter2 == null) {
                                    value = null;
                                } else {
                                    FilterHeaderHolder filterHeaderHolder = exerciseListAdapter2.headerHolder;
                                    if (filterHeaderHolder != null) {
                                        // The count row is shown only when the adapter holds zero
                                        // exercises.
                                        filterHeaderHolder.setCountVisible(exerciseListAdapter2.getExerciseCount() == 0);
                                    }
                                    FilterHeaderHolder filterHeaderHolder2 = exerciseListAdapter2.headerHolder;
                                    if (filterHeaderHolder2 != null) {
                                        // The sub-filter text is refreshed from the header's own
                                        // filter control and written into its tvShowingExercises
                                        // view.
                                        filterHeaderHolder2.updateSubFilterText(filterHeaderHolder2.getFilterControl().getFilterType(), filterHeaderHolder2.getBinding().tvShowingExercises, filterHeaderHolder2.getFilterControl().getSubFilterId());
                                    }
                                    // Rows from position 1 onward are announced again after the
                                    // earlier removal notice, so the header at position 0 is never
                                    // removed or re-added.
                                    exerciseListAdapter2.notifyItemRangeInserted(1, exerciseListAdapter2.getItemCount());
                                    value = Unit.INSTANCE;
                                }
                                // null here means there is no adapter to reuse. A new
                                // ExerciseListAdapter is built from the navigation argument, the
                                // payload and the child fragment manager, then attached.
                                if (value == null) {
                                    int navigationArgument = this_.getViewModel().navigationArgument;
                                    FragmentManager childFragmentManager3 = this_.getChildFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
                                    this_.exerciseAdapter = new ExerciseListAdapter(navigationArgument, elementsToAddOrReplace, childFragmentManager3, this_);
                                    CalendarItemBinding calendarItemBinding2 = this_.binding;
                                    if (calendarItemBinding2 != null) {
                                        ((RecyclerView) calendarItemBinding2.recyclerView).setAdapter(this_.exerciseAdapter);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } catch (NullPointerException exception) {
                                Bundle bundle = new Bundle();
                                // The analytics bundle records the navigation argument and the
                                // whole payload, each serialized to a JSON string with Gson.
                                bundle.putString("ARGUMENTS_NAVIGATION", new Gson().toJson(Integer.valueOf(this_.getViewModel().navigationArgument)));
                                bundle.putString("DATA_ELEMENTS_TO_ADD_OR_REPLACE", new Gson().toJson(elementsToAddOrReplace));
                                Context context = this_.requireContext();
                                // The event name is the exception's toString, so each distinct
                                // exception class and message gives its own event name.
                                String event = exception.toString();
                                Intrinsics.checkNotNullParameter(event, "event");
                                FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
                            }
                        } else {
                            CalendarItemBinding calendarItemBinding3 = this_.binding;
                            if (calendarItemBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The same staleness check applies on the sports path. A cached sports
                            // adapter that is no longer attached is dropped and rebuilt.
                            if (!(((RecyclerView) calendarItemBinding3.recyclerView).getAdapter() instanceof SportsActivityAdapter)) {
                                this_.sportsAdapter = null;
                            }
                            SportsActivityAdapter sportsActivityAdapter = this_.sportsAdapter;
                            if (sportsActivityAdapter != null) {
                                FilterHeaderHolder filterHeaderHolder3 = sportsActivityAdapter.headerHolder;
                                if (filterHeaderHolder3 != null) {
                                    // On this path the count row follows the adapter's isEmpty,
                                    // not an exercise count.
                                    filterHeaderHolder3.setCountVisible(sportsActivityAdapter.isEmpty());
                                }
                                FilterHeaderHolder filterHeaderHolder4 = sportsActivityAdapter.headerHolder;
                                if (filterHeaderHolder4 != null) {
                                    filterHeaderHolder4.updateSubFilterText(filterHeaderHolder4.getFilterControl().getFilterType(), filterHeaderHolder4.getBinding().tvShowingExercises, filterHeaderHolder4.getFilterControl().getSubFilterId());
                                }
                                // The sports adapter is refreshed as a whole with
                                // notifyDataSetChanged rather than by a range insert from position
                                // 1.
                                sportsActivityAdapter.notifyDataSetChanged();
                                value = Unit.INSTANCE;
                            } else {
                                value = null;
                            }
                            if (value == null) {
                                int navigationArgument = this_.getViewModel().navigationArgument;
                                FragmentManager childFragmentManager4 = this_.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager4, "childFragmentManager");
                                this_.sportsAdapter = new SportsActivityAdapter(navigationArgument, elementsToAddOrReplace, childFragmentManager4, this_);
                                CalendarItemBinding calendarItemBinding4 = this_.binding;
                                if (calendarItemBinding4 != null) {
                                    ((RecyclerView) calendarItemBinding4.recyclerView).setAdapter(this_.sportsAdapter);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                        // Any non-null payload counts as handled here, whichever path ran and even
                        // when the NullPointerException was caught, so the toast below fires only
                        // for a null payload.
                        value = Unit.INSTANCE;
                    }
                    if (value == null) {
                        Toast.makeText(this_.requireContext(), R.string.txt_generic_error_message, 1).show();
                    }
                    // hideLoading and then updateTitle run after every emission of this kind,
                    // including a null payload.
                    this_.hideLoading();
                    this_.updateTitle();
                    return;
                }
                // Workout plan. Stops the loading and pull-to-refresh indicators. Then, for a
                // non-null list, installs an ExerciseListAdapter2 with a HeaderWorkout summary and
                // decides whether the action frame is shown.
                case 14: {
                    WorkoutFragment this_ = (WorkoutFragment) target;
                    ArrayList workouts = (ArrayList) value;
                    int defaultIndex = WorkoutFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    FragmentWorkoutBinding fragmentWorkoutBinding = this_.binding;
                    if (fragmentWorkoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) fragmentWorkoutBinding.loadingFrame).setVisibility(8);
                    FragmentWorkoutBinding fragmentWorkoutBinding2 = this_.binding;
                    if (fragmentWorkoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) fragmentWorkoutBinding2.swipeRefresh).setRefreshing(false);
                    // A null list leaves value null, so only the short error toast follows.
                    if (workouts != null) {
                        boolean canMemberEditWorkout2 = this_.getViewModel().userData.getCenterData().getCenterPermission().getCanMemberEditWorkout();
                        String title = this_.getArgs().title;
                        String subtitle = this_.getArgs().subtitle;
                        String description = this_.getArgs().goal;
                        // The fourth HeaderWorkout field is filled from the urlImageGoal
                        // navigation argument.
                        String date = this_.getArgs().urlImageGoal;
                        WorkoutSession session = this_.getViewModel().workoutSession;
                        // The background image URL comes from the loaded workout session. It is
                        // null when no session is loaded.
                        String backgroundUrl = session != null ? session.getUrlImageGoalBackground() : null;
                        HeaderWorkout summary = new HeaderWorkout(title, subtitle, description, date, backgroundUrl);
                        ExerciseActions exerciseActions = this_.exerciseActions;
                        RegionalConfigurationDataSettings regionalSettings = this_.getViewModel().userData.getRegionalSettings();
                        // Edit permission comes from the centre permission. Both trailing flags
                        // are false for this screen.
                        ExerciseListAdapter2 workoutAdapter = new ExerciseListAdapter2(canMemberEditWorkout2, summary, workouts, exerciseActions, regionalSettings, false, false);
                        this_.exerciseAdapter = workoutAdapter;
                        FragmentWorkoutBinding fragmentWorkoutBinding3 = this_.binding;
                        if (fragmentWorkoutBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) fragmentWorkoutBinding3.recyclerView).setAdapter(workoutAdapter);
                        FragmentWorkoutBinding fragmentWorkoutBinding4 = this_.binding;
                        if (fragmentWorkoutBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The fade-in layout animation runs after the new adapter is attached, so
                        // it plays over the new rows.
                        RecyclerAnimator.runLayoutAnimation((RecyclerView) fragmentWorkoutBinding4.recyclerView, R.anim.anim_fade_in);
                        FragmentWorkoutBinding fragmentWorkoutBinding5 = this_.binding;
                        if (fragmentWorkoutBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View actionFrame = (FrameLayout) fragmentWorkoutBinding5.actionFrame;
                        // Hidden unless the plan has sessions
                        boolean noSessions = true;
                        int visibility = 8;
                        // Worked case: in a non-empty plan whose session holds three sessions,
                        // noSessions becomes false, setUpFinishWorkout runs and the frame shows. A
                        // null session, a null list or an empty list keeps the frame GONE.
                        if (!this_.getViewModel().isEmptyPlan()) {
                            WorkoutSession workoutSession = this_.getViewModel().workoutSession;
                            if (workoutSession != null) {
                                List<Session> sessions = workoutSession.getSessions();
                                if (sessions != null) {
                                    noSessions = sessions.isEmpty();
                                }
                            }
                            if (!noSessions) {
                                // Finish-workout setup runs only on this path, before the frame is
                                // made visible.
                                this_.setUpFinishWorkout();
                                visibility = 0;
                            }
                        }
                        actionFrame.setVisibility(visibility);
                        value = Unit.INSTANCE;
                    }
                    if (value == null) {
                        Toast.makeText(this_.getContext(), R.string.txt_generic_error_message, 0).show();
                        return;
                    }
                    return;
                }
                // Series editing. Hides the cancel frame and stops the refresh indicator, then
                // builds a SerieEditAdapter from the EditSerieData payload, the navigation
                // arguments and view model state.
                case 15: {
                    WorkoutDetailsFragment this_ = (WorkoutDetailsFragment) target;
                    EditSerieData editSerieData = (EditSerieData) value;
                    int defaultIndex = WorkoutDetailsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    ConfirmationDialogBinding confirmationDialogBinding4 = this_.binding;
                    if (confirmationDialogBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) confirmationDialogBinding4.cancelButton).setVisibility(8);
                    ConfirmationDialogBinding confirmationDialogBinding5 = this_.binding;
                    if (confirmationDialogBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) confirmationDialogBinding5.buttonLayout).setRefreshing(false);
                    ConfirmationDialogBinding confirmationDialogBinding6 = this_.binding;
                    if (confirmationDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) confirmationDialogBinding6.titleText).setHasFixedSize(true);
                    // Editing requires both the canEdit navigation argument and the centre
                    // permission. When canEdit is false, the result is false without reading the
                    // permission.
                    boolean canMemberEditWorkout3 = this_.getNavArgs().canEdit ? this_.getViewModel().userData.getCenterData().getCenterPermission().getCanMemberEditWorkout() : false;
                    String title = this_.getNavArgs().title;
                    // The view model's exercise is preferred. The navigation argument's exercise
                    // is used only when the view model has none.
                    Exercise exercise = this_.getViewModel().getExercise() != null ? this_.getViewModel().getExercise() : this_.getNavArgs().exercise;
                    Execution[] executionArr = this_.getNavArgs().executions;
                    HistoricalSession[] historicalSessionArr = this_.getNavArgs().historicalSessions;
                    RegionalConfigurationDataSettings regionalSettings = this_.getViewModel().userData.getRegionalSettings();
                    TimeZoneData timeZoneData = this_.getViewModel().userData.getTimeZone();
                    FragmentManager childFragmentManager5 = this_.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager5, "childFragmentManager");
                    // The adapter is stored in detailBinding and then attached. Each emission
                    // builds a new adapter that also receives the session-started state and the
                    // from-history flag.
                    this_.detailBinding = new SerieEditAdapter(canMemberEditWorkout3, title, exercise, executionArr, historicalSessionArr, editSerieData, this_, regionalSettings, timeZoneData, childFragmentManager5, this_.getViewModel().isSessionStarted, this_.getNavArgs().isFromHistory);
                    ConfirmationDialogBinding confirmationDialogBinding7 = this_.binding;
                    if (confirmationDialogBinding7 != null) {
                        ((RecyclerView) confirmationDialogBinding7.titleText).setAdapter(this_.detailBinding);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Details screen. Any payload, true or false, triggers the activity's back
                // handling. If the fragment is detached, nothing happens.
                case 16: {
                    DalvoTixDetailsFragment this_ = (DalvoTixDetailsFragment) target;
                    Boolean result = (Boolean) value;
                    int defaultIndex = DalvoTixDetailsFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    ComponentActivity activity = this_.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                // Every kind outside 0 through 16 lands here. The String is shown as a short
                // toast, and requireContext throws IllegalStateException if the fragment is
                // detached.
                default: {
                    MessageFragment this_ = (MessageFragment) target;
                    String message = (String) value;
                    int defaultIndex = MessageFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(this_, "this$0");
                    Toast.makeText(this_.requireContext(), message, 0).show();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing it as a throw statement makes the catch block end the
            // path, so the method needs no return after it.
            throw rethrow(thrown);
        }
    }

    /**
     * Arguments come as target first and kind second, the reverse of the field declaration order.
     */
    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void cancel() {
        // cancel ignores kind and always casts target to ConversationHandle, so calling it on an
        // instance whose target is a fragment throws ClassCastException.
        MessageImpl.a((ConversationHandle) target);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable, checked or
     * unchecked, propagates unchanged without wrapping. The declared RuntimeException result is
     * never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
