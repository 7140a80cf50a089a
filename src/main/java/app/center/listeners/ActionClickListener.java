/*
 * Routes a view click to one of fourteen handlers chosen by an integer kind that is fixed at
 * construction. The constructor captures two objects, target and argument, whose types depend on
 * kind. onClick casts them to those types, checks that they are non-null, and then acts: it opens
 * contact intents, dismisses dialogs and notifies their callbacks, navigates, toggles checkboxes
 * or starts video playback. Kinds 0 to 12 have explicit cases, and any other value falls through
 * to the exercise-list handler. A caller must pair each kind with objects of the matching types,
 * or the casts throw ClassCastException when the view is clicked.
 */
package app.center.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.AdsData;
import com.zalnerix.common.entities.api.CenterContactData;
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem;
import com.zalnerix.common.entities.api.healthtest.WeightUnitData;
import com.zalnerix.common.entities.api.home.DiaryActivityActions;
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem;
import com.zalnerix.common.entities.api.polls.ResultPollData;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.api.training.addreplace.Activity;
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction;
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType;
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData;
import com.zalnerix.settings.component.ButtonSettings;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.training.components.PlayerExerciseComponent;

import booking.dialogs.WaitingListOptionsDialog;
import waitinglistviews.ChipBinding;
import app.shop.category.CategoryListener;
import app.shop.category.ShopCategoryViewHolder;
import app.clicks.GoogleFitDialogFragment;
import diary.DiaryActivityViewHolder;
import dialogs.AdsDialogFragment;
import dialogs.BottomSheetDialog;
import dialogs.FeeAndCreditsDialog;
import dialogs.FeeAndCreditsListener;
import app.googlefit.GoogleFitHelper;
import healthtest.ui.DownloadListener;
import healthtest.DownloadTestViewHolder;
import healthtest.ui.WeightUnitListener;
import healthtest.WeightUnitViewHolder;
import navigation2.ActionToNavToExternalActivity;
import poll.PollFaceDialogFragment;
import reminders.ReminderMode;
import app.training.selector.ExerciseListAdapter;
import settingsbinding.MainSettingsBinding;
import utils.IntentUtils;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; {@code kind} selects the handler that runs
 * with the captured {@code target} and {@code argument}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 12 each have their own case, and any other
     * value, negative ones included, runs the default exercise-selection handler.
     */
    public final int kind;
    /**
     * The role of this object depends on kind. It is the owning fragment, dialog or view holder in
     * most cases, the data item in kinds 4 and 5, a listener in kinds 6 and 7, and the snackbar
     * view in kind 8.
     */
    public final Object target;
    /**
     * The counterpart of target for the same kind. In kinds 4, 5 and 8 it holds the owning view
     * holder or dialog, and in the other kinds it holds the data or binding that the handler
     * reads.
     */
    public final Object argument;

    /**
     * The parameters are ordered (target, argument, kind), which is not the order in which the
     * fields are declared, so callers must pass the kind last.
     */
    public ActionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View v) {
        // Each case starts with the same steps: cast both captured objects and run Intrinsics null
        // checks, which throw before any side effect if either object is null.
        switch (this.kind) {
            case 0:
                MainCenterFragment this$0 = (MainCenterFragment) this.target;
                CenterContactData it = (CenterContactData) this.argument;
                int i = MainCenterFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$it");
                // This outer catch covers every contact branch except email, so a missing browser,
                // dialer or maps app shows the browser-not-found toast instead of crashing.
                try {
                    switch (it.getTypeContact()) {
                        case WEBSITE:
                            String website = it.getUrlSite();
                            if (website != null) {
                                IntentUtils.openUrl(this$0.requireContext(), website);
                                return;
                            }
                            return;
                        case CALL:
                            String phone = it.getPhoneNumber();
                            if (phone != null) {
                                this$0.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
                                return;
                            }
                            return;
                        case SEND_EMAIL:
                            // Email has its own catch, so a device with no mail app shows the
                            // email-specific message rather than the generic browser one.
                            try {
                                String email = it.getEmail();
                                if (email != null) {
                                    this$0.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + email)));
                                    return;
                                }
                                return;
                            } catch (ActivityNotFoundException e2) {
                                // The Toast duration 0 is Toast.LENGTH_SHORT.
                                Toast.makeText(this$0.requireContext(), (int) R.string.txt_contact_email_center_error, 0).show();
                                return;
                            }
                        case LOCATION:
                            // Both coordinates must be present. For example, lat 40.4, lng -3.7
                            // and name "Gym" give geo:40.4,-3.7?z=16&q=40.4,-3.7(Gym), which asks
                            // the maps app for zoom level 16 with a labelled pin. A null name is
                            // written into the label as it stands.
                            if (it.getLat() != null && it.getLng() != null) {
                                this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + it.getLat() + "," + it.getLng() + "?z=16&q=" + it.getLat() + "," + it.getLng() + "(" + it.getName() + ")")));
                                return;
                            }
                            return;
                        case EXTERNAL_LINK:
                            String urlSite = it.getUrlSite();
                            if (urlSite != null) {
                                IntentUtils.openUrl(this$0.requireContext(), urlSite);
                                return;
                            }
                            return;
                        case DATE_TECNICAL:
                            // This branch only shows a placeholder toast and starts no intent.
                            Toast.makeText(this$0.getContext(), "Work in progress", 0).show();
                            return;
                        case FACEBOOK:
                            String facebook = it.getFacebook();
                            Context facebookContext;
                            // Uses getActivity() instead of requireContext(), so a fragment that
                            // is no longer attached skips the link silently instead of throwing.
                            if (facebook != null && (facebookContext = this$0.getActivity()) != null) {
                                facebookContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(facebook)));
                                return;
                            }
                            return;
                        case INSTAGRAM:
                            String instagram = it.getInstagram();
                            Context instagramContext;
                            if (instagram != null && (instagramContext = this$0.getActivity()) != null) {
                                instagramContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(instagram)));
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this$0.requireContext(), (int) R.string.txt_url_browser_not_found, 0).show();
                    return;
                }
            case 1:
                AdsDialogFragment this$02 = (AdsDialogFragment) this.target;
                AdsData adsData = (AdsData) this.argument;
                int i2 = AdsDialogFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(adsData, "$adsData");
                // The analytics event is logged on every click, even when the URL turns out to be
                // empty and nothing opens.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this$02.requireContext());
                mFirebaseAnalytics.logEvent("Evnt_Btn_Link_Ad_Bloqueante", null);
                // Only a non-empty URL is opened, so an ad with an empty link just records the
                // tap.
                boolean z2 = adsData.getUrl().length() > 0;
                if (z2) {
                    this$02.openUrl(adsData.getUrl());
                    return;
                }
                return;
            case 2:
                DialogFragment this$03 = (FeeAndCreditsDialog) this.target;
                FeeAndCreditsDialogData data = (FeeAndCreditsDialogData) this.argument;
                int i3 = FeeAndCreditsDialog.STABLE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The dialog is dismissed before the listener runs, so onConfirm executes with the
                // dialog already closing. A null listener means the click only closes the dialog.
                this$03.dismiss();
                FeeAndCreditsListener feeAndCreditsListener = data.getListener();
                if (feeAndCreditsListener != null) {
                    feeAndCreditsListener.onConfirm();
                    return;
                }
                return;
            case 3:
                DialogFragment this$04 = (BottomSheetDialog) this.target;
                BottomSheetDialog.BottomSheetState infoData = (BottomSheetDialog.BottomSheetState) this.argument;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(infoData, "$infoData");
                // As in kind 2, the sheet closes first and its optional action runs afterwards.
                // When the action is null, the click only dismisses the sheet.
                this$04.dismiss();
                BottomSheetDialog.BottomSheetAction sheetAction = infoData.action;
                if (sheetAction != null) {
                    sheetAction.onAction();
                    return;
                }
                return;
            case 4:
                DiaryActivityDataItem diaryActivityData = (DiaryActivityDataItem) this.target;
                DiaryActivityViewHolder this$05 = (DiaryActivityViewHolder) this.argument;
                int i4 = DiaryActivityViewHolder.STABLE;
                Intrinsics.checkNotNullParameter(diaryActivityData, "$diaryActivityData");
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Builds a cancel-appointment booking from the diary item: id, action id, name,
                // image and duration are taken from it, the remaining slots are null, and the last
                // argument is the SERVICE activity-action id.
                BookingAction bookingAction = new BookingAction(Integer.valueOf(diaryActivityData.getId()), null, Integer.valueOf(diaryActivityData.getIdAction()), diaryActivityData.getName(), null, BookingActionType.CANCEL_APPOINTMENT, diaryActivityData.getUrlImage(), null, diaryActivityData.getDuration(), null, null, null, null, DiaryActivityActions.SERVICE.getId());
                NavController controller = this$05.navController;
                ActionToNavToExternalActivity action = new ActionToNavToExternalActivity(bookingAction);
                Intrinsics.checkNotNullParameter(controller, "<this>");
                // Navigate only when the current destination offers this action.
                NavDestination destination = controller.getCurrentDestination();
                if (!(destination != null && destination.getAction(R.id.action_to_nav_to_external_activity) != null)) {
                    return;
                }
                // Reached only when the guard above finds the action on the current destination.
                // Without that guard, navigating from a destination that lacks the action would
                // throw at runtime.
                controller.navigate(action);
                return;
            case 5:
                ResultPollData data2 = (ResultPollData) this.target;
                DialogFragment this$06 = (PollFaceDialogFragment) this.argument;
                int i5 = PollFaceDialogFragment.INITIAL;
                Intrinsics.checkNotNullParameter(data2, "$data");
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The skip callback receives the poll id before the dialog is dismissed, so it
                // runs while the dialog is still attached.
                data2.getOnClickSkipPoll().onClickSkipPoll(data2.getPollDataItem().getIdPoll());
                this$06.dismiss();
                return;
            case 6:
                DownloadListener listener = (DownloadListener) this.target;
                DownloadTestDataItem downloadResource = (DownloadTestDataItem) this.argument;
                int i6 = DownloadTestViewHolder.STABLE;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(downloadResource, "$downloadResource");
                // The view holder only forwards the item's file. Any downloading is the listener's
                // job.
                listener.onDownload(downloadResource.getFile());
                return;
            case 7:
                WeightUnitListener weightUnitListener = (WeightUnitListener) this.target;
                WeightUnitData info = (WeightUnitData) this.argument;
                int i7 = WeightUnitViewHolder.STABLE;
                Intrinsics.checkNotNullParameter(weightUnitListener, "$listener");
                Intrinsics.checkNotNullParameter(info, "$info");
                // Only the unit id is reported, and the listener decides what selecting it
                // changes.
                weightUnitListener.onWeightUnitSelected(info.getId());
                return;
            case 8:
                View customSnackbar = (View) this.target;
                GoogleFitDialogFragment this$07 = (GoogleFitDialogFragment) this.argument;
                int i8 = GoogleFitDialogFragment.STABLE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullExpressionValue(customSnackbar, "customSnackbar");
                // Plays the slide-down animation and then sets the view to GONE (8) straight away.
                // The view model is notified after that, so the dismissal is recorded even if the
                // animation is cut short.
                customSnackbar.startAnimation(AnimationUtils.loadAnimation(customSnackbar.getContext(), R.anim.anim_bottom_down));
                customSnackbar.setVisibility(8);
                this$07.getViewModel().onSnackbarDismissed();
                return;
            case 9:
                MainSettingsFragment this$08 = (MainSettingsFragment) this.target;
                MainSettingsBinding this_with = (MainSettingsBinding) this.argument;
                int i9 = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Context context = this$08.getContext();
                // With no context, because the fragment is detached, nothing happens: the account
                // stays linked and the button stays visible.
                if (context != null) {
                    GoogleFitHelper.unlink(context);
                    ((ButtonSettings) this_with.unlinkGoogleFitButton).setVisibility(8);
                    Toast.makeText(context, R.string.txt_unlink_google_fit_success, 1).show();
                    return;
                }
                return;
            case 10:
                ShopCategoryViewHolder this$09 = (ShopCategoryViewHolder) this.target;
                ShopCategoryItemDto filter = (ShopCategoryItemDto) this.argument;
                int i10 = ShopCategoryViewHolder.NONE;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // The category checkbox has already toggled when this click listener runs, so
                // isChecked() gives the new state that is pushed down to every parent and child
                // checkbox.
                if (((CheckBox) this$09.binding.categoryCheckBox).isChecked()) {
                    for (CheckBox parentCheckbox : this$09.checkBoxes.values()) {
                        parentCheckbox.setChecked(true);
                    }
                    for (CheckBox childCheckbox : this$09.childCheckBoxes.values()) {
                        childCheckbox.setChecked(true);
                    }
                    CategoryListener categoryListener = this$09.listener;
                    String name = filter.getName();
                    // A null category name is sent as an empty string, so the listener always
                    // receives a non-null second value in the pair.
                    categoryListener.onCategorySelected(new Pair<>(filter, name != null ? name : ""));
                } else {
                    for (CheckBox parentCheckbox2 : this$09.checkBoxes.values()) {
                        parentCheckbox2.setChecked(false);
                    }
                    for (CheckBox childCheckbox2 : this$09.childCheckBoxes.values()) {
                        childCheckbox2.setChecked(false);
                    }
                    // On deselect only the filter is reported, without the name pair.
                    this$09.listener.onCategoryDeselected(filter);
                }
                // Runs after both branches, so selection handling happens whether the category was
                // just checked or unchecked.
                this$09.handleSelection(filter, null, 1);
                return;
            case 11:
                WaitingListOptionsDialog this$010 = (WaitingListOptionsDialog) this.target;
                WaitingListOptionsDialog.WaitingListOptionsData data3 = (WaitingListOptionsDialog.WaitingListOptionsData) this.argument;
                int i11 = WaitingListOptionsDialog.STABLE;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(data3, "$data");
                boolean sendNotification = data3.sendNotification;
                boolean automaticBooking = data3.automaticBooking;
                // Cases by the two flags: both true means the chip choice decides; notification
                // only gives NOTIFICATION; automatic only gives AUTOMATIC; neither gives null.
                ReminderMode.Channel result = ReminderMode.Channel.AUTOMATIC;
                if (!sendNotification || !automaticBooking) {
                    if (!sendNotification) {
                        if (automaticBooking) {
                            result = ReminderMode.Channel.AUTOMATIC;
                        } else {
                            result = null;
                        }
                    } else {
                        result = ReminderMode.Channel.NOTIFICATION;
                    }
                } else {
                    // Both options are offered: the user's choice decides.
                    ChipBinding chipBinding = this$010.binding;
                    if (chipBinding != null) {
                        if (chipBinding.notificationOption.isChecked()) {
                            result = ReminderMode.Channel.NOTIFICATION;
                        } else {
                            result = ReminderMode.Channel.AUTOMATIC;
                        }
                    } else {
                        // The binding is a lateinit-style property that must be set before the
                        // dialog can be clicked. If it is not set, this throws instead of choosing
                        // a default channel.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (result != null) {
                    // The chosen channel becomes two booleans with the minutes kept as they are.
                    // For example, NOTIFICATION with 30 minutes gives Option(true, false, 30).
                    this$010.onOptionSelected.invoke(new ReminderMode.Option(result == ReminderMode.Channel.NOTIFICATION, result == ReminderMode.Channel.AUTOMATIC, data3.getMinutes()));
                }
                // The dialog closes in every case, including when both flags are false and no
                // option is reported.
                this$010.dismiss();
                return;
            case 12:
                PlayerExerciseComponent this_run = (PlayerExerciseComponent) this.target;
                MediaSource mediaSource = (MediaSource) this.argument;
                int i12 = PlayerExerciseComponent.STABLE;
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                Intrinsics.checkNotNullParameter(mediaSource, "$mediaSource");
                // Swaps the preview for the player view (GONE is 8, VISIBLE is 0) before loading
                // the media, so the player surface shows as soon as the first frame is rendered.
                this_run.previewView.setVisibility(8);
                this_run.playerView.setVisibility(0);
                Context context2 = this_run.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                FirebaseAnalytics mFirebaseAnalytics2 = FirebaseAnalytics.getInstance(context2);
                mFirebaseAnalytics2.logEvent("Evnt_Btn_EntrenoDetalleScreen_Play", null);
                // Repeat mode 2 is ExoPlayer's REPEAT_MODE_ALL, so the single exercise clip loops.
                this_run.player.setRepeatMode(2);
                SimpleExoPlayer simpleExoPlayer = this_run.player;
                List mediaSources = Collections.singletonList(mediaSource);
                // Replaces every existing source, so each click leaves the playlist with exactly
                // one item instead of appending.
                simpleExoPlayer.setMediaSources(mediaSources);
                // prepare() must follow setMediaSources; without it the player stays idle and
                // shows nothing.
                this_run.player.prepare();
                return;
            default:
                // Catches every kind not listed above. A kind value with no case of its own
                // therefore ends up here, and these casts throw if the captured objects are of
                // other types.
                ExerciseListAdapter this$011 = (ExerciseListAdapter) this.target;
                Activity activity = (Activity) this.argument;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Forwards the chosen activity to the adapter's delegate, and the adapter itself
                // keeps no selection state here.
                this$011.delegate.onSelectActivity(activity);
                return;
        }
    }
}
