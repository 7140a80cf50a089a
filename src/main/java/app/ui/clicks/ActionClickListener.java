/*
 * Turns one click into one of sixteen UI actions, chosen by the integer type given at
 * construction. The two captured objects are cast to whatever that action needs, so a listener
 * built with a type and objects that don't match fails with ClassCastException only on click. The
 * actions forward an item to a listener, dismiss dialogs and run their callbacks, navigate behind
 * a destination check, open date pickers seeded from a stored birthdate, or expand and collapse a
 * card with animations. Each branch returns right after its work, so one click runs exactly one
 * action.
 */
package app.ui.clicks;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import animation.CardCollapseListener;

import app.booking.schedule.ScheduleViewHolder;

import app.ui.calendar.CalendarAdapter;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.Video;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.uimodel.chat.Message;
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import dialogs.AdsDialogFragment;
import dialogs.DialogFragmentWithDismiss;
import dialogs.FeeAndCreditsListener;
import dialogs.InfoDialogArgs;
import dialogs.InfoDialogCallback;
import dialogs.InfoDialogFragment;

import diary.DiaryActivityViewHolder;

import training.CalendarLogType;

import healthtest.TableTestConstants;

import training.holders.SelectableElementViewHolder;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import poll.PollFaceDialogFragment;
import poll.PollFragment;

import schedule.ScheduleActionListener;
import schedule.ScheduleActionType;

import app.training.selector.SportActivityViewHolder;

import app.shop.product.ProductViewHolder;

import training.CalendarLogs;

import dalvotix.VirtualClassFilterViewHolder;
import dalvotix.VirtualClassListener;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Instances hold no mutable state: all three fields are final and set once, so one listener always
 * performs the same action on the same objects.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action runs; first and second are the values that action works on.
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * No checks happen here; a mismatch between type and the classes of first and second shows up
     * only when the view is clicked.
     */
    public ActionClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The try exists so checked exceptions can escape onClick, which declares none.
        try {
            // Every branch casts first and second, then checks them with Kotlin's Intrinsics,
            // which throws a NullPointerException naming the value, before doing any work.
            switch (this.type) {
                case 0:
                    TimeZoneDropdownViewHolder timeZoneDropdownViewHolder = (TimeZoneDropdownViewHolder) this.first;
                    Message message = (Message) this.second;
                    Intrinsics.checkNotNullParameter(timeZoneDropdownViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    // Only the first media item's id is sent; CollectionsKt.first throws
                    // NoSuchElementException on an empty list, and that exception passes out
                    // through the catch below.
                    timeZoneDropdownViewHolder.listener.onMediaClick(CollectionsKt.first(message.getMedia()).getId());
                    return;
                case 1:
                    AdsData adsData = (AdsData) this.first;
                    AdsDialogFragment adsDialogFragment = (AdsDialogFragment) this.second;
                    int adsRequestCode = AdsDialogFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(adsData, "$adsData");
                    Intrinsics.checkNotNullParameter(adsDialogFragment, "this$0");
                    // An empty URL means the ad has no link, so the click does nothing; any
                    // non-empty text is handed to openUrl as it is.
                    if (adsData.getUrl().length() > 0) {
                        adsDialogFragment.openUrl(adsData.getUrl());
                        return;
                    }
                    return;
                case 2:
                    InfoDialogFragment infoDialogFragment = (InfoDialogFragment) this.first;
                    InfoDialogArgs infoDialogArgs = (InfoDialogArgs) this.second;
                    InfoDialogFragment.Companion companion = InfoDialogFragment.COMPANION;
                    Intrinsics.checkNotNullParameter(infoDialogFragment, "this$0");
                    Intrinsics.checkNotNullParameter(infoDialogArgs, "$data");
                    // Dismisses before running the callback, so the callback runs with the dialog
                    // already closing; a null callback only closes the dialog.
                    infoDialogFragment.dismiss();
                    InfoDialogCallback infoDialogCallback = infoDialogArgs.callback;
                    if (infoDialogCallback != null) {
                        infoDialogCallback.onAccept();
                        return;
                    }
                    return;
                case 3:
                    DialogFragmentWithDismiss dialogFragmentWithDismiss = (DialogFragmentWithDismiss) this.first;
                    FeeAndCreditsDialogData feeAndCreditsDialogData = (FeeAndCreditsDialogData) this.second;
                    int feeRequestCode = DialogFragmentWithDismiss.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(dialogFragmentWithDismiss, "this$0");
                    Intrinsics.checkNotNullParameter(feeAndCreditsDialogData, "$data");
                    // Same order as the info dialog: dismiss first, then the accept callback if
                    // one is set.
                    dialogFragmentWithDismiss.dismiss();
                    FeeAndCreditsListener listener = feeAndCreditsDialogData.getListener();
                    if (listener != null) {
                        listener.onAccept();
                        return;
                    }
                    return;
                case 4:
                    final DiaryActivityViewHolder diaryFragment = (DiaryActivityViewHolder) this.first;
                    final DiaryActivityDataItem diaryActivityDataItem = (DiaryActivityDataItem) this.second;
                    int diaryRequest = DiaryActivityViewHolder.DIARY_REQUEST;
                    Intrinsics.checkNotNullParameter(diaryFragment, "this$0");
                    Intrinsics.checkNotNullParameter(diaryActivityDataItem, "$diaryActivityData");
                    // Navigation is guarded because NavController.navigate throws
                    // IllegalArgumentException when the current destination has no such action. A
                    // missing destination or action therefore turns the click into a no-op, such
                    // as when the screen has already moved on.
                    final NavController navController = diaryFragment.navController;
                    final ElbeMexAction elbeMexAction = new ElbeMexAction(diaryActivityDataItem.getId(), diaryActivityDataItem.getDate());
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    NavDestination currentDestination = navController.getCurrentDestination();
                    if (currentDestination == null || currentDestination.getAction(R.id.action_main_diary_to_nav_to_timetable_booking) == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // This type check picks how the action goes into the bundle under the key
                    // elbeMexAction. If the class were neither Parcelable nor Serializable, the
                    // bundle would stay empty and navigation would still go ahead without the
                    // argument.
                    if (Parcelable.class.isAssignableFrom(ElbeMexAction.class)) {
                        bundle.putParcelable("elbeMexAction", elbeMexAction);
                    } else if (Serializable.class.isAssignableFrom(ElbeMexAction.class)) {
                        bundle.putSerializable("elbeMexAction", (Serializable) (Object) elbeMexAction);
                    }
                    navController.navigate(R.id.action_main_diary_to_nav_to_timetable_booking, bundle, null);
                    return;
                case 5:
                    ResultPollData resultPollData = (ResultPollData) this.first;
                    PollFaceDialogFragment pollFaceDialogFragment = (PollFaceDialogFragment) this.second;
                    int pollFaceInitial = PollFaceDialogFragment.INITIAL;
                    Intrinsics.checkNotNullParameter(resultPollData, "$data");
                    Intrinsics.checkNotNullParameter(pollFaceDialogFragment, "this$0");
                    // Reports the poll id to the close callback before dismissing; getOnClickClose
                    // is used without a null check, so a null callback would throw here and the
                    // dialog would stay open.
                    resultPollData.getOnClickClose().onClick(resultPollData.getPollDataItem().getIdPoll());
                    pollFaceDialogFragment.dismiss();
                    return;
                case 6:
                    ResultPollData skipPollData = (ResultPollData) this.first;
                    PollFragment pollFragment = (PollFragment) this.second;
                    int pollRequestCode = PollFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(skipPollData, "$data");
                    Intrinsics.checkNotNullParameter(pollFragment, "this$0");
                    // Same pattern for skipping: the skip callback gets the poll id, then the
                    // fragment is dismissed.
                    skipPollData.getOnClickSkipPoll().onClickSkipPoll(skipPollData.getPollDataItem().getIdPoll());
                    pollFragment.dismiss();
                    return;
                case 7:
                    GenerateDietFragment generateDietFragment = (GenerateDietFragment) this.first;
                    String birthdateText = (String) this.second;
                    int dietRequestCode = GenerateDietFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    Intrinsics.checkNotNullParameter(birthdateText, "$birthdate");
                    // Calendar.getInstance starts at the current date and time, which stays the
                    // picker's default unless the birthdate parses.
                    Calendar calendar = Calendar.getInstance();
                    // The birthdate must be in yyyy-MM-dd, for example 1990-04-23; a text that
                    // does not parse opens the picker on today's date.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date parse = null;
                    try {
                        parse = simpleDateFormat.parse(birthdateText);
                    } catch (ParseException parseException) {
                        // Left null so the picker opens on today's date.
                    }
                    if (parse != null) {
                        calendar.setTime(parse);
                    }
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, the order
                    // DatePickerDialog takes. MONTH is zero-based, so 1990-04-23 opens on year
                    // 1990, month 3, day 23. The chosen date goes to the fragment's
                    // dateSetListener, not back here.
                    new DatePickerDialog(generateDietFragment.requireContext(), R.style.StyleDatePicker, generateDietFragment.dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                    return;
                case 8:
                    LinearLayout linearLayout = (LinearLayout) this.first;
                    ImageView imageView = (ImageView) this.second;
                    int tableTestValue = TableTestConstants.VALUE;
                    Intrinsics.checkNotNullParameter(linearLayout, "$contentTableView");
                    Intrinsics.checkNotNullParameter(imageView, "$arrowDropDown");
                    // 8 is View.GONE: a gone body is expanded, and any other state, INVISIBLE
                    // included, is treated as open and collapsed.
                    if (linearLayout.getVisibility() == 8) {
                        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_right));
                        linearLayout.startAnimation(AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_open_card));
                        // Visibility is set to VISIBLE (0) right after the open animation starts,
                        // so the content is shown and animated in together.
                        linearLayout.setVisibility(0);
                        return;
                    }
                    imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.anim_rotate_left));
                    Animation loadAnimation = AnimationUtils.loadAnimation(linearLayout.getContext(), R.anim.anim_translate_close_card);
                    // The collapse listener receives the close animation's callbacks; this branch
                    // itself never changes the layout's visibility, so hiding it is left to that
                    // listener.
                    loadAnimation.setAnimationListener(new CardCollapseListener(linearLayout));
                    linearLayout.startAnimation(loadAnimation);
                    return;
                case 9:
                    BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) this.first;
                    BasculeConfig basculeConfig = (BasculeConfig) this.second;
                    int basculeRequestCode = BasculeConfigFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(basculeConfigFragment, "this$0");
                    // getContext is null when the fragment is not attached; in that case the click
                    // does nothing instead of building a dialog.
                    Context context = basculeConfigFragment.getContext();
                    if (context != null) {
                        Calendar basculeCalendar = Calendar.getInstance();
                        String birthdate = basculeConfig.getBirthdate();
                        // The birthdate from the config is checked for null before parsing, so a
                        // config without one throws here rather than opening a picker.
                        Intrinsics.checkNotNullParameter(birthdate, "date");
                        // Same yyyy-MM-dd rule as the diet branch; an unparseable birthdate opens
                        // the picker on today's date.
                        SimpleDateFormat birthdateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date parsedBirthdate = null;
                        try {
                            parsedBirthdate = birthdateFormat.parse(birthdate);
                        } catch (ParseException parseException) {
                            // Left null so the picker opens on today's date.
                        }
                        if (parsedBirthdate != null) {
                            basculeCalendar.setTime(parsedBirthdate);
                        }
                        // Same field mapping as the diet picker; the result goes to this
                        // fragment's own dateSetListener.
                        new DatePickerDialog(context, R.style.StyleDatePicker, basculeConfigFragment.dateSetListener, basculeCalendar.get(1), basculeCalendar.get(2), basculeCalendar.get(5)).show();
                        return;
                    }
                    return;
                case 10:
                    ProductViewHolder productViewHolder = (ProductViewHolder) this.first;
                    Pair products = (Pair) this.second;
                    int productViewType = ProductViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(products, "$products");
                    // Only the first product of the captured pair is selected; the second element
                    // is ignored on this path.
                    productViewHolder.listener.onProductSelected((Product) products.getFirst());
                    return;
                case 11:
                    ScheduleActionListener scheduleActionListener = (ScheduleActionListener) this.first;
                    Schedule schedule = (Schedule) this.second;
                    int scheduleItemType = ScheduleViewHolder.ITEM_TYPE;
                    Intrinsics.checkNotNullParameter(scheduleActionListener, "$listener");
                    Intrinsics.checkNotNullParameter(schedule, "$details");
                    // Asks the schedule listener to add the captured schedule to the waiting list;
                    // what that does is up to the listener.
                    scheduleActionListener.onScheduleAction(schedule, ScheduleActionType.ADD_TO_WAITING_LIST);
                    return;
                case 12:
                    CalendarLogs calendarLogs = (CalendarLogs) this.first;
                    CalendarAdapter calendarAdapter = (CalendarAdapter) this.second;
                    Intrinsics.checkNotNullParameter(calendarLogs, "$logDetail");
                    Intrinsics.checkNotNullParameter(calendarAdapter, "this$0");
                    CalendarLogType logType = calendarLogs.getType();
                    // The enum comparison is folded into 1 for SESSION and 0 for any other type,
                    // including a null type.
                    switch (logType == CalendarLogType.SESSION ? 1 : 0) {
                        case 1:
                            // Session logs go to the listener whole. Other logs are forwarded only
                            // when they carry an exercise, so a non-session log with no exercise
                            // is ignored.
                            calendarAdapter.listener.onSessionClicked(calendarLogs);
                            return;
                        default:
                            Exercise exercise = calendarLogs.getExercise();
                            if (exercise != null) {
                                calendarAdapter.listener.onExerciseClicked(exercise);
                                return;
                            }
                            return;
                    }
                case 13:
                    SportActivityViewHolder sportActivityViewHolder = (SportActivityViewHolder) this.first;
                    Sport sport = (Sport) this.second;
                    int sportViewType = SportActivityViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(sportActivityViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(sport, "$sport");
                    // The toggle's current checked state decides the change: checked adds the
                    // sport to the selection shared through elementsSelected, and unchecked
                    // removes it.
                    if (((SwitchCompat) sportActivityViewHolder.binding.toggle).isChecked()) {
                        sportActivityViewHolder.elementsSelected.getSportsSelected().add(sport);
                    } else {
                        sportActivityViewHolder.elementsSelected.getSportsSelected().remove(sport);
                    }
                    // The delegate is told after every click, whether the sport was added or
                    // removed.
                    sportActivityViewHolder.delegate.onSelectionChanged();
                    return;
                case 14:
                    SelectableElementViewHolder selectableElementViewHolder = (SelectableElementViewHolder) this.first;
                    Sport selectedSport = (Sport) this.second;
                    int defaultValue = SelectableElementViewHolder.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(selectableElementViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(selectedSport, "$sport");
                    // Same add-or-remove logic as the sport activity row, against this holder's
                    // own selection and delegate.
                    if (((SwitchCompat) selectableElementViewHolder.binding.toggle).isChecked()) {
                        selectableElementViewHolder.elementsSelected.getSportsSelected().add(selectedSport);
                    } else {
                        selectableElementViewHolder.elementsSelected.getSportsSelected().remove(selectedSport);
                    }
                    selectableElementViewHolder.delegate.onSelectionChanged();
                    return;
                default:
                    // Every type value without its own case, including negatives and anything
                    // above 14, lands here and is treated as a long click on a video.
                    VirtualClassListener virtualClassListener = (VirtualClassListener) this.first;
                    Video video = (Video) this.second;
                    int filterViewType = VirtualClassFilterViewHolder.VIEW_TYPE_FILTER;
                    Intrinsics.checkNotNullParameter(virtualClassListener, "$listener");
                    Intrinsics.checkNotNullParameter(video, "$video");
                    virtualClassListener.onItemLongClick(video);
                    return;
            }
        } catch (Throwable thrown) {
            // Catches everything, including RuntimeException and Error, and throws it again
            // unchanged. sneakyThrow never returns; its return type only lets this line be written
            // as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at run time; the original
        // throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
