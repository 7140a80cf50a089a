/*
 * Routes lifecycle observer emissions, swipe-to-refresh callbacks and cancellation requests to one
 * screen or task, chosen by the integer kind given at construction. onChanged casts target to the
 * fragment type that matches kind and casts the emitted value to the type that branch expects. It
 * then updates that fragment's views, adapters, dialogs or navigation. Kinds with no case of their
 * own, including 6, fall to the default branch, which opens an external app. onRefresh and cancel
 * ignore kind and always cast target to one fixed type, so a mismatched kind and target fails with
 * ClassCastException on the first event, not at construction.
 */
package app.zalnerix.observers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import animation.RecyclerAnimator;
import app.ui.calendar.ActivitySportAdapter;
import app.ui.calendar.CalendarAdapter;
import app.ui.calendar.CalendarWeekHolder;
import calendarbinding.RegisterLogsBinding;
import app.calendar.navigation.CalendarFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.ExternalApp;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.ProductsRecomended;
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts;
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.training.calendar.fragment.CalendarExerciseListDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.HistoricalSessionsFragment;
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment;
import com.twilio.conversations.CancellationToken;
import com.twilio.conversations.Messages;

import confirm.ConfirmationDialog;
import app.databinding.FragmentWorkoutBinding;
import app.databinding.ListItemBinding;
import app.databinding.NotificationNoticesBinding;
import app.databinding.OptionItemBinding;
import dialoglisteners.ConfirmDialogListener;
import dialogs.MessageHost;
import dialogs.ResultDialogFragment;
import loyaltyui.LoyaltyScreenFragment;
import app.training.selector.SessionHistoryAdapter;
import training.holders.FilterHeaderHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jobs.CancellableTask;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import dialogs.LoadingDialog;
import messages.MessageFragment;
import runnables.DelayedRunnable;
import app.obsalin.ui.ObsaLinAdapter;
import selftrainingbinding.ObsaLinBinding;
import session.HistoricalSessionListener;
import session.WorkoutResultListener;
import app.shop.category.CategorySelectedProperties;
import shop.ProductsRecommendedAdapter;
import app.shop.category.ShopCategoryAdapter2;
import viewbinding.FragmentBinding;
import shopbinding.FragmentMainShopBinding;

/**
 * Shared callback that routes observer, refresh and cancellation events to the
 * fragment or task held in {@code target}, chosen by {@code kind}.
 */
public final class ObserverDispatcher implements Observer, SwipeRefreshLayout.OnRefreshListener, CancellationToken {

    /**
     * Selects the branch of onChanged and is not read by onRefresh or cancel. Values 0 to 5 and 7
     * to 14 have their own cases; every other value, 6 included, runs the default branch.
     */
    public final int kind;
    /**
     * The object that receives events, held for as long as this dispatcher lives. Its runtime type
     * must match the branch that kind selects, or the cast at the top of that branch throws.
     */
    public final Object target;

    /**
     * Neither argument is checked here. A null target is accepted and only rejected at the first
     * event, by the Kotlin null check at the start of each branch.
     */
    public ObserverDispatcher(Object target, int index) {
        this.kind = index;
        this.target = target;
    }

    /**
     * Always treats target as a CancellableTask, whatever kind holds, and passes it to
     * Messages.UnsentMessageImpl.a.
     */
    @Override
    public final void cancel() {
        Messages.UnsentMessageImpl.a((CancellableTask) this.target);
    }

    /**
     * Called with each emitted value, and obj is cast per branch, so one dispatcher works only
     * with the value type its kind expects. Each branch first asserts that the target is non-null
     * with Intrinsics.checkNotNullParameter, which throws NullPointerException otherwise. Reading
     * a fragment's unset lateinit property throws UninitializedPropertyAccessException, so the
     * throw null after each such call never runs.
     */
    @Override
    public final void onChanged(Object obj) {
        DataAccessSettingsFragment dataAccessSettingsFragment;
        NotificationNoticesSettingsFragment notificationNoticesSettingsFragment;
        PersonalInformationSettingsFragment this_apply;
        CategoriesShopFragment categoriesShopFragment;
        MainShopFragment mainShopFragment;
        MessageFragment messageFragment;
        RegisterActivityLogsInCalendarDetailsFragment registerActivityLogsInCalendarDetailsFragment;
        RegisterActivityLogsInCalendarFragment registerActivityLogsInCalendarFragment;
        CalendarFragment calendarFragment;
        ObsaLinExerciseListFragment obsaLinExerciseListFragment;
        ObsaLinFragment obsaLinFragment;
        ObsaLinSessionListFragment obsaLinSessionListFragment;
        HistoricalSessionsFragment historicalSessionsFragment;
        WorkoutFragment workoutFragment;
        LoyaltyScreenFragment externalAppFragment;
        switch (this.kind) {
            case 0:
                // Password-update result. The loading dialog, when one exists, is hidden before
                // the value is checked, so a null result still clears it and then throws
                // NullPointerException at the check below.
                dataAccessSettingsFragment = (DataAccessSettingsFragment) this.target;
                Boolean isSuccess = (Boolean) obj;
                int i = DataAccessSettingsFragment.STABLE;
                Intrinsics.checkNotNullParameter(dataAccessSettingsFragment, "this$0");
                LoadingDialog loadingDialog = dataAccessSettingsFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                Intrinsics.checkNotNullExpressionValue(isSuccess, "result");
                ResultDialogFragment resultDialog;
                // True builds a success screen whose first button and close action share one
                // PasswordUpdatedListener for the fragment. False builds an error screen with a
                // try-again button label and no listener attached here.
                if (isSuccess.booleanValue()) {
                    ResultData data = new ResultData();
                    data.setTitle(dataAccessSettingsFragment.getString(R.string.txt_ready));
                    data.setSubtitle(dataAccessSettingsFragment.getString(R.string.txt_password_update_success));
                    data.setText1(dataAccessSettingsFragment.getString(R.string.txt_password_update_success_message_1));
                    data.setText2(dataAccessSettingsFragment.getString(R.string.txt_password_update_success_message_2));
                    data.setType(TypeResultScreen.DOUBLE_TEXT);
                    data.setLevel(LevelResultScreen.SUCCESS);
                    PasswordUpdatedListener listener = new PasswordUpdatedListener(dataAccessSettingsFragment);
                    data.setListener1(listener);
                    data.setCloseAction(listener);
                    resultDialog = new ResultDialogFragment();
                    resultDialog.resultData = data;
                } else {
                    ResultData data = new ResultData();
                    data.setTitle(dataAccessSettingsFragment.getString(R.string.txt_ops));
                    data.setSubtitle(dataAccessSettingsFragment.getString(R.string.txt_something_didnt_go_well));
                    data.setText1(dataAccessSettingsFragment.getString(R.string.txt_password_update_error_message_1));
                    data.setText2(dataAccessSettingsFragment.getString(R.string.txt_change_password_error_msg));
                    data.setTextButton1(dataAccessSettingsFragment.getString(R.string.btn_txt_try_again));
                    data.setType(TypeResultScreen.DOUBLE_TEXT);
                    data.setLevel(LevelResultScreen.ERROR);
                    resultDialog = new ResultDialogFragment();
                    resultDialog.resultData = data;
                }
                // Both outcomes are shown through the fragment's child fragment manager under the
                // same tag, so the dialog belongs to this fragment rather than the activity.
                resultDialog.show(dataAccessSettingsFragment.getChildFragmentManager(), "RESULT_UPDATE_PASSWORD");
                return;
            case 1:
                // Notification settings message. The loading overlay is hidden (8 is View.GONE)
                // before the text is shown as a short toast, so a null message throws after the
                // overlay is already gone.
                notificationNoticesSettingsFragment = (NotificationNoticesSettingsFragment) this.target;
                String str = (String) obj;
                int i1 = NotificationNoticesSettingsFragment.STABLE;
                Intrinsics.checkNotNullParameter(notificationNoticesSettingsFragment, "this$0");
                NotificationNoticesBinding notificationNoticesBinding = notificationNoticesSettingsFragment.binding;
                if (notificationNoticesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) notificationNoticesBinding.loadingLayout).setVisibility(8);
                Intrinsics.checkNotNullExpressionValue(str, "it");
                Toast.makeText(notificationNoticesSettingsFragment.getActivity(), str, 0).show();
                return;
            case 2:
                // Personal information message, shown as a short toast (length 0) through the
                // fragment's context. This branch has no loading state to clear.
                this_apply = (PersonalInformationSettingsFragment) this.target;
                String it = (String) obj;
                int i2 = PersonalInformationSettingsFragment.STABLE;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                Toast.makeText(this_apply.getContext(), it, 0).show();
                return;
            case 3:
                // Shop category highlights. Nothing happens while the fragment has no adapter.
                categoriesShopFragment = (CategoriesShopFragment) this.target;
                ShopHighlightsProducts highights = (ShopHighlightsProducts) obj;
                int i3 = CategoriesShopFragment.STABLE;
                Intrinsics.checkNotNullParameter(categoriesShopFragment, "this$0");
                ShopCategoryAdapter2 shopCategoryAdapter2 = categoriesShopFragment.adapter;
                if (shopCategoryAdapter2 != null) {
                    // categorySelected must already be set. The adapter receives the highlights
                    // first and the filter state second, then reload(0) runs, so the reload sees
                    // both.
                    CategorySelectedProperties categorySelected = categoriesShopFragment.categorySelected;
                    if (categorySelected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categorySelected");
                        throw null;
                    }
                    shopCategoryAdapter2.highlights = highights;
                    shopCategoryAdapter2.setFilterState(categorySelected);
                    shopCategoryAdapter2.reload(0);
                    return;
                }
                return;
            case 4:
                // Recommended products.
                mainShopFragment = (MainShopFragment) this.target;
                ProductsRecomended productsRecomended = (ProductsRecomended) obj;
                int i4 = MainShopFragment.STABLE;
                Intrinsics.checkNotNullParameter(mainShopFragment, "this$0");
                ArrayList<Product> productsRecommended;
                // A null response and a response with a null product list are handled the same
                // way: both go to the else branch, which hides the horizontal list.
                if (productsRecomended != null && (productsRecommended = productsRecomended.getProductsRecommended()) != null) {
                    FragmentMainShopBinding fragmentBinding = mainShopFragment.binding;
                    if (fragmentBinding != null) {
                        ((RecyclerView) fragmentBinding.recyclerHorizontal).setLayoutManager(new GridLayoutManager(mainShopFragment.requireContext(), productsRecommended.size() >= 3 ? 2 : 1, 0, false));
                        FragmentMainShopBinding fragmentBinding2 = mainShopFragment.binding;
                        if (fragmentBinding2 != null) {
                            fragmentBinding2.recommendedText.setText(mainShopFragment.getString(R.string.txt_recommended));
                            FragmentMainShopBinding fragmentBinding3 = mainShopFragment.binding;
                            if (fragmentBinding3 != null) {
                                ((RecyclerView) fragmentBinding3.recyclerHorizontal).setAdapter(new ProductsRecommendedAdapter(productsRecommended, mainShopFragment));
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
                    FragmentMainShopBinding fragmentBinding4 = mainShopFragment.binding;
                    // Visibility 8 is View.GONE, so the empty list also gives up its space in the
                    // layout.
                    if (fragmentBinding4 != null) {
                        ((RecyclerView) fragmentBinding4.recyclerHorizontal).setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 5:
                // Message resource. The emitted Integer is a string resource id, resolved with
                // getString and passed to the fragment's listener. With no listener nothing
                // happens, and a null id is rejected only when a listener exists.
                messageFragment = (MessageFragment) this.target;
                Integer resource = (Integer) obj;
                int i5 = MessageFragment.STABLE;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                MessageHost.Listener messageListener = messageFragment.listener;
                if (messageListener != null) {
                    Intrinsics.checkNotNullExpressionValue(resource, "resource");
                    String string = messageFragment.getString(resource.intValue());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(resource)");
                    messageListener.showMessage(string);
                    return;
                }
                return;
            case 7:
                // Calendar log details text. The binding is checked again before each of the three
                // steps below.
                registerActivityLogsInCalendarDetailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                String str2 = (String) obj;
                int i7 = RegisterActivityLogsInCalendarDetailsFragment.STABLE;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarDetailsFragment, "this$0");
                RegisterLogsBinding registerLogsBinding = registerActivityLogsInCalendarDetailsFragment.binding;
                if (registerLogsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Detach the watcher so setting the text does not trigger it
                registerLogsBinding.textInput.removeTextChangedListener(registerActivityLogsInCalendarDetailsFragment.textWatcher);
                RegisterLogsBinding registerLogsBinding2 = registerActivityLogsInCalendarDetailsFragment.binding;
                if (registerLogsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                registerLogsBinding2.textInput.setText(str2);
                RegisterLogsBinding registerLogsBinding3 = registerActivityLogsInCalendarDetailsFragment.binding;
                if (registerLogsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reattached right after the text is set, so edits the user types later still
                // reach the same watcher instance.
                registerLogsBinding3.textInput.addTextChangedListener(registerActivityLogsInCalendarDetailsFragment.textWatcher);
                return;
            case 8:
                // Calendar activity list. The loading overlay is hidden first in every case, a
                // null result included.
                registerActivityLogsInCalendarFragment = (RegisterActivityLogsInCalendarFragment) this.target;
                ElementsToAddOrReplace result = (ElementsToAddOrReplace) obj;
                int i8 = RegisterActivityLogsInCalendarFragment.STABLE;
                Intrinsics.checkNotNullParameter(registerActivityLogsInCalendarFragment, "this$0");
                ListItemBinding listItemBinding = registerActivityLogsInCalendarFragment.binding;
                if (listItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) listItemBinding.loadingLayout).setVisibility(8);
                Unit unit2;
                // unit2 becomes non-null whenever result is non-null, so the error toast below
                // runs only for a null result.
                if (result != null) {
                    ActivitySportAdapter activitySportAdapter = registerActivityLogsInCalendarFragment.adapter;
                    Unit unit;
                    // With an existing adapter, the filter header is shown only when the adapter
                    // counts no items, and the adapter is then refreshed through updateItems,
                    // which takes no argument. result itself is used only when a new adapter is
                    // built.
                    if (activitySportAdapter != null) {
                        FilterHeaderHolder filterHeaderHolder = activitySportAdapter.filterHolder;
                        if (filterHeaderHolder != null) {
                            filterHeaderHolder.setFilterVisible(activitySportAdapter.countItems() == 0);
                        }
                        activitySportAdapter.updateItems();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        // When no adapter exists yet, a new one is built from the navigation
                        // argument's sub-filter id, the result and the fragment. It is stored in
                        // the fragment's field so later emissions take the update path above, then
                        // attached to the list and played in with a fade-in layout animation.
                        ActivitySportAdapter activitySportAdapter2 = registerActivityLogsInCalendarFragment.adapter = new ActivitySportAdapter(registerActivityLogsInCalendarFragment.getArgs().getSubFilterId(), result, registerActivityLogsInCalendarFragment);
                        ListItemBinding listItemBinding2 = registerActivityLogsInCalendarFragment.binding;
                        if (listItemBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) listItemBinding2.recyclerSportActivityInCalendar).setAdapter(activitySportAdapter2);
                        ListItemBinding listItemBinding3 = registerActivityLogsInCalendarFragment.binding;
                        if (listItemBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerAnimator.runLayoutAnimation((RecyclerView) listItemBinding3.recyclerSportActivityInCalendar, R.anim.anim_fade_in);
                    }
                    unit2 = Unit.INSTANCE;
                } else {
                    unit2 = null;
                }
                if (unit2 == null) {
                    // Toast length 1 is Toast.LENGTH_LONG.
                    Toast.makeText(registerActivityLogsInCalendarFragment.requireContext(), R.string.txt_generic_error_message, 1).show();
                    return;
                }
                return;
            case 9:
                // Calendar day data. The pair's first element is a day string and its second is
                // the list of rows for that day.
                calendarFragment = (CalendarFragment) this.target;
                Pair pair = (Pair) obj;
                int i9 = CalendarFragment.STABLE;
                Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
                String str3 = (String) pair.getFirst();
                ArrayList arrayList = (ArrayList) pair.getSecond();
                CalendarAdapter calendarAdapter = calendarFragment.presenter;
                if (calendarAdapter != null) {
                    Intrinsics.checkNotNullParameter(str3, "day");
                    Calendar calendar = calendarAdapter.calendar;
                    TimeZone timeZoneByIana = calendarAdapter.timeZoneData.getTimeZoneByIana();
                    // The day is parsed as year-month-day in the adapter's own IANA time zone
                    // rather than the device zone, so the parsed instant is midnight of that day
                    // in that zone. A string in any other shape throws ParseException, which is
                    // rethrown unchanged through sneakyThrow.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    format.setTimeZone(timeZoneByIana);
                    Date date;
                    try {
                        date = format.parse(str3);
                    } catch (ParseException e) {
                        throw sneakyThrow(e);
                    }
                    calendar.setTime(date);
                    CalendarWeekHolder calendarWeekHolder = calendarAdapter.calendarHolder;
                    if (calendarWeekHolder != null) {
                        // Redraws the week header from the updated calendar, but only when a
                        // header holder is bound.
                        calendarWeekHolder.bindWeekHeader();
                    }
                }
                CalendarAdapter calendarAdapter2 = calendarFragment.presenter;
                if (calendarAdapter2 != null) {
                    Intrinsics.checkNotNullParameter(arrayList, "data");
                    // Position 0 is left in place. The removal uses the item count taken before
                    // items changes and the insertion uses the count after it; for example, a
                    // count of 6 before and 4 after notifies 5 removals and 3 insertions, both
                    // starting at position 1.
                    calendarAdapter2.notifyItemRangeRemoved(1, calendarAdapter2.getItemCount() - 1);
                    calendarAdapter2.items.clear();
                    calendarAdapter2.items.addAll(arrayList);
                    calendarAdapter2.notifyItemRangeInserted(1, calendarAdapter2.getItemCount() - 1);
                }
                // The calendar loading layout is hidden even when no presenter exists and both
                // adapter blocks above were skipped.
                OptionItemBinding optionItemBinding = calendarFragment.binding;
                if (optionItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) optionItemBinding.layoutCalendarLoading).setVisibility(8);
                return;
            case 10:
                // Exercise list confirmation. A confirmation dialog bound to the fragment is
                // shown, then a DelayedRunnable for the fragment is posted to the main thread 500
                // ms later, whether or not the dialog has been answered by then.
                obsaLinExerciseListFragment = (ObsaLinExerciseListFragment) this.target;
                Boolean it2 = (Boolean) obj;
                int i10 = ObsaLinExerciseListFragment.STABLE;
                Intrinsics.checkNotNullParameter(obsaLinExerciseListFragment, "this$0");
                ConfirmationDialog.newInstance(obsaLinExerciseListFragment.requireContext(), new ConfirmDialogListener(obsaLinExerciseListFragment)).show(obsaLinExerciseListFragment.getChildFragmentManager(), "CONFIRM_DIALOG_TAG");
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(obsaLinExerciseListFragment, 7), 500L);
                return;
            case 11:
                // Exercise list replacement. It uses the same swap as the calendar case, keeping
                // position 0, and the adapter is marked filtered before its items are replaced.
                // Nothing happens without an adapter, and a null list throws.
                obsaLinFragment = (ObsaLinFragment) this.target;
                ArrayList exercises = (ArrayList) obj;
                int i11 = ObsaLinFragment.STABLE;
                Intrinsics.checkNotNullParameter(obsaLinFragment, "this$0");
                ObsaLinAdapter obsaLinAdapter = obsaLinFragment.adapter;
                if (obsaLinAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(exercises, "it");
                    obsaLinAdapter.notifyItemRangeRemoved(1, obsaLinAdapter.getItemCount() - 1);
                    obsaLinAdapter.filtered = true;
                    obsaLinAdapter.items.clear();
                    obsaLinAdapter.items.addAll(exercises);
                    obsaLinAdapter.notifyItemRangeInserted(1, obsaLinAdapter.getItemCount() - 1);
                    return;
                }
                return;
            case 12:
                // Session list result. A null value throws before either branch runs.
                obsaLinSessionListFragment = (ObsaLinSessionListFragment) this.target;
                Boolean isSuccess2 = (Boolean) obj;
                int i12 = ObsaLinSessionListFragment.STABLE;
                Intrinsics.checkNotNullParameter(obsaLinSessionListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isSuccess2, "result");
                if (isSuccess2.booleanValue()) {
                    // On success an analytics event is logged, and the host activity is finished
                    // afterwards whether or not the navigation below ran.
                    FirebaseAnalytics.getInstance(obsaLinSessionListFragment.requireContext()).logEvent("View_Training_Workout02", null);
                    NavController navController = obsaLinSessionListFragment.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    NavDestination currentDestination = navController.getCurrentDestination();
                    // Navigates to the training destination only when the session list is the
                    // current destination, so an emission that arrives after leaving that screen
                    // does not navigate a second time.
                    if (currentDestination != null && currentDestination.getId() == R.id.self_training_list_sessions) {
                        navController.navigate(R.id.nav_to_training, null, null);
                    }
                    Activity activity = obsaLinSessionListFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // On failure the loading container is hidden, the list is faded in and made
                    // visible (0 is View.VISIBLE), and a long error toast follows.
                    ObsaLinBinding sessionListBinding = obsaLinSessionListFragment.binding;
                    if (sessionListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) sessionListBinding.loadingContainer).setVisibility(8);
                    ObsaLinBinding sessionListBinding2 = obsaLinSessionListFragment.binding;
                    if (sessionListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView2 = (RecyclerView) sessionListBinding2.recyclerObsaLinContent;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerObsaLinContent");
                    recyclerView2.startAnimation(AnimationUtils.loadAnimation(recyclerView2.getContext(), R.anim.anim_fade_in));
                    recyclerView2.setVisibility(0);
                    Toast.makeText(obsaLinSessionListFragment.getContext(), R.string.txt_generic_error_message, 1).show();
                }
                return;
            case 13:
                // Exercise session history. A null list shows a short error toast, an empty list
                // replaces the progress view and list with the empty layout, and a non-empty list
                // hides the progress view and attaches a new history adapter.
                historicalSessionsFragment = (HistoricalSessionsFragment) this.target;
                HistoricalSessionsList historicalSessionsList = (HistoricalSessionsList) obj;
                int i13 = HistoricalSessionsFragment.STABLE;
                Intrinsics.checkNotNullParameter(historicalSessionsFragment, "this$0");
                Unit unit3;
                if (historicalSessionsList != null) {
                    if (!historicalSessionsList.isEmpty()) {
                        FragmentBinding k01 = historicalSessionsFragment.binding;
                        if (k01 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        k01.progressView.setVisibility(8);
                        FragmentBinding k02 = historicalSessionsFragment.binding;
                        if (k02 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // setHasFixedSize tells RecyclerView that changes to its content do not
                        // change the size of the list view itself, so it can skip relayout of the
                        // list.
                        k02.recyclerList.setHasFixedSize(true);
                        Context context3 = historicalSessionsFragment.getContext();
                        // The adapter needs a context, so a detached fragment sets a null adapter
                        // on the list instead. The adapter also takes the user's regional
                        // settings, the user's time zone, the exercise data from the navigation
                        // arguments and a listener bound to the fragment.
                        SessionHistoryAdapter sessionHistoryAdapter = context3 != null ? new SessionHistoryAdapter(context3, historicalSessionsList, historicalSessionsFragment.getViewModel().userData.getRegionalSettings(), historicalSessionsFragment.getNavArgs().exerciseData, new HistoricalSessionListener(historicalSessionsFragment), historicalSessionsFragment.getViewModel().userData.getTimeZone()) : null;
                        FragmentBinding k03 = historicalSessionsFragment.binding;
                        if (k03 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        k03.recyclerList.setAdapter(sessionHistoryAdapter);
                    } else {
                        FragmentBinding k04 = historicalSessionsFragment.binding;
                        if (k04 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        k04.progressView.setVisibility(8);
                        FragmentBinding k05 = historicalSessionsFragment.binding;
                        if (k05 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        k05.recyclerList.setVisibility(8);
                        FragmentBinding k06 = historicalSessionsFragment.binding;
                        if (k06 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) k06.emptyLayout).setVisibility(0);
                        FragmentBinding k07 = historicalSessionsFragment.binding;
                        if (k07 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The empty layout's text is the exercise from the navigation arguments.
                        k07.emptyText.setText(historicalSessionsFragment.getNavArgs().exerciseData.getExercise());
                    }
                    unit3 = Unit.INSTANCE;
                } else {
                    unit3 = null;
                }
                if (unit3 == null) {
                    Toast.makeText(historicalSessionsFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
            case 14:
                // Workout response. The loading dialog must already be initialized and is hidden
                // first, or the branch throws before reaching any outcome.
                workoutFragment = (WorkoutFragment) this.target;
                Integer response = (Integer) obj;
                int i14 = WorkoutFragment.STABLE;
                Intrinsics.checkNotNullParameter(workoutFragment, "this$0");
                LoadingDialog loadingDialog2 = workoutFragment.loadingUtil;
                if (loadingDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingUtil");
                    throw null;
                }
                loadingDialog2.hide();
                // 200 goes back through the activity's back handling, 400 shows a result dialog,
                // and any other value, null included, finishes the host activity.
                if (response != null && response.intValue() == 200) {
                    ComponentActivity componentActivity = workoutFragment.getActivity();
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                        return;
                    }
                    return;
                } else if (response != null && response.intValue() == 400) {
                    FragmentWorkoutBinding fragmentWorkoutBinding = workoutFragment.binding;
                    if (fragmentWorkoutBinding != null) {
                        ((RecyclerView) fragmentWorkoutBinding.recyclerView).setVisibility(4);
                        ResultData workoutResult = new ResultData();
                        workoutResult.setTitle(workoutFragment.getString(R.string.txt_congratulations));
                        workoutResult.setSubtitle(workoutFragment.getString(R.string.txt_objective_ok));
                        workoutResult.setType(TypeResultScreen.DOUBLE_TEXT);
                        workoutResult.setText1(workoutFragment.getString(R.string.txt_finished_routine));
                        // The second line depends on the center permission: members allowed to
                        // assign workouts get one continue text, and the others get the variant
                        // for members without that permission.
                        workoutResult.setText2(workoutFragment.getString(workoutFragment.getViewModel().userData.getCenterData().getCenterPermission().getCanMemberAssignWorkout()
                                ? R.string.txt_now_continue : R.string.txt_now_continue_without_permission));
                        workoutResult.setLevel(LevelResultScreen.SUCCESS);
                        // One WorkoutResultListener serves both the first button and the close
                        // action, so either way of leaving the dialog runs the same handling.
                        WorkoutResultListener workoutResultListener = new WorkoutResultListener(workoutFragment);
                        workoutResult.setListener1(workoutResultListener);
                        workoutResult.setCloseAction(workoutResultListener);
                        ResultDialogFragment workoutDialog = new ResultDialogFragment();
                        workoutDialog.resultData = workoutResult;
                        workoutDialog.show(workoutFragment.getChildFragmentManager(), "");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Activity hostActivity = workoutFragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.finish();
                        return;
                    }
                    return;
                }
            default:
                // Opens the external app with its credentials, or its store page when it can't be launched
                externalAppFragment = (LoyaltyScreenFragment) this.target;
                // Reached for kind 6, for negative kinds and for kinds above 14. unit4 stays null
                // only when externalApp is null, so the closing error toast fires only then; any
                // failure to open the app goes to the store fallbacks instead.
                ExternalApp externalApp = (ExternalApp) obj;
                int i15 = LoyaltyScreenFragment.STABLE;
                Intrinsics.checkNotNullParameter(externalAppFragment, "this$0");
                Unit unit4 = null;
                if (externalApp != null) {
                    try {
                        // The app's token and API key are passed as query parameters of the data
                        // URI set on the launch intent.
                        String deepLink = "exampleapp://parameters?authentication_token=" + externalApp.getToken() + "&api_key=" + externalApp.getApiKey();
                        Context context4 = externalAppFragment.getActivity();
                        if (context4 != null) {
                            PackageManager packageManager = context4.getPackageManager();
                            if (packageManager != null) {
                                // If any step yields null (no activity, no package manager, or no
                                // launch intent for the package), unit4 stays null and the thrown
                                // Exception sends the flow to the store fallback. An exception
                                // from startActivity also lands there.
                                Intent launchIntent = packageManager.getLaunchIntentForPackage(externalApp.getPackageAndroid());
                                if (launchIntent != null) {
                                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                                    launchIntent.setData(Uri.parse(deepLink));
                                    // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is
                                    // FLAG_ACTIVITY_NEW_TASK, so the external app starts in a
                                    // fresh task and any existing task for it is cleared.
                                    launchIntent.addFlags(32768);
                                    launchIntent.addFlags(268435456);
                                    externalAppFragment.startActivity(launchIntent);
                                    unit4 = Unit.INSTANCE;
                                }
                            }
                        }
                        if (unit4 == null) {
                            throw new Exception();
                        }
                    } catch (Exception e2) {
                        try {
                            // The first fallback opens the package's page through a market URI.
                            // When no activity handles it, the https store page is opened instead,
                            // and an exception from that last start is not caught here.
                            Intent PLAY_MARKET = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + externalApp.getPackageAndroid()));
                            externalAppFragment.startActivity(PLAY_MARKET);
                        } catch (ActivityNotFoundException unused) {
                            Intent WEB_PLAY_MARKET = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                                    .append(externalApp.getPackageAndroid()).toString()));
                            externalAppFragment.startActivity(WEB_PLAY_MARKET);
                        }
                    }
                    // Set after either path, success or fallback, so the error toast below is
                    // reserved for a null app.
                    unit4 = Unit.INSTANCE;
                }
                if (unit4 == null) {
                    Toast.makeText(externalAppFragment.requireContext(), R.string.txt_generic_error_message, 0).show();
                    return;
                }
                return;
        }
    }

    /**
     * Always treats target as the calendar exercise list fragment, whatever kind holds. It only
     * stops the swipe indicator and starts no reload, so the refresh gesture ends at once.
     */
    @Override
    public final void onRefresh() {
        CalendarExerciseListDetailsFragment calendarExerciseListDetailsFragment = (CalendarExerciseListDetailsFragment) this.target;
        int i = CalendarExerciseListDetailsFragment.STABLE;
        Intrinsics.checkNotNullParameter(calendarExerciseListDetailsFragment, "this$0");
        FragmentWorkoutBinding fragmentWorkoutBinding = calendarExerciseListDetailsFragment.binding;
        if (fragmentWorkoutBinding != null) {
            ((SwipeRefreshLayout) fragmentWorkoutBinding.swipeRefreshLayout).setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T erases to Throwable, so the checked exception leaves unchanged
        // and no ClassCastException occurs. At the call site T is inferred as RuntimeException,
        // and the RuntimeException return type lets the caller write throw, so the compiler treats
        // the failed-parse path as ended and date as always assigned.
        throw (T) thrown;
    }
}
