/*
 * Routes clicks from many screens through one View.OnClickListener: each instance stores an
 * integer actionId and a target object, and onClick switches on actionId, casts target to the type
 * that branch expects and runs that screen's action. Actions include navigating, closing screens,
 * opening dialogs, changing views and starting view model work. No state is shared between
 * instances beyond what the targets themselves hold. The only required order is that the
 * constructor pairs each actionId with a target of the matching type, since the cast happens only
 * when a click arrives.
 */
package app.clicks;

import app.shop.category.CategorySelectedProperties;
import app.shop.category.HeaderShopViewHolder;
import app.profile.progress.ProgressProfileFragment;
import app.databinding.ListItemBinding;
import rowbindings.OptionRowBinding;
import induction.InductionFinishedListener;
import shop.ui.handlers.MainShopNavCallback;

import viewutils.LayoutInflaterUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.addreplace.Sport;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.profile.ui.fragments.MainProfileFragment;
import com.zalnerix.qr.ui.QrActivity;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;
import com.zalnerix.questionnaires.ui.fragments.SelectQuestionnairesFragment;
import com.zalnerix.settings.ui.AssistantConfigFragment;
import com.zalnerix.settings.ui.ChangeLanguageFragment;
import com.zalnerix.settings.ui.DataDownloadSettingsFragment;
import com.zalnerix.settings.ui.MainSettingsFragment;
import com.zalnerix.settings.ui.TermsOfUseSettingsFragment;
import com.zalnerix.shop.ui.fragments.MainShopFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarDetailsFragment;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;
import com.zalnerix.training.calendar.fragment.TypeRegisterSportActivityFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment;
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment;
import com.zalnerix.training.trainingsession.fragment.AddOrReplaceExerciseDetailFragment;

import app.shop.filter.ShopCategoryFilterFragment;
import app.shop.filter.ShopFilterDialog;
import layouts.EditPhotoBinding;
import app.center.dialogs.SelectCenterDialogFragment;
import viewbinding.FragmentTypeRegisterSportActivityBinding;
import dialogs.InfoDialogFragment2;
import calendar.CalendarViewModel;
import training.holders.FilterHeaderHolder;
import trainingbinding.AddOrReplaceExerciseDetailBinding;
import calendarbinding.RegisterLogsBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import training.actions.ExerciseActions;
import training.actions.SerieActions;
import sorting.SortParams;
import selftrainingbinding.ObsaLinBinding;
import exercisedetail.AddOrReplaceExerciseDetailViewModel;
import exercisedetail.SaveExerciseCoroutine;
import exercisedetail.SelectExerciseCoroutine;

/**
 * Click listener shared by several screens; actionId selects which handler runs on target.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; 0 to 24 have their own branches and every other value,
     * negatives included, falls to the default filter-reset branch.
     */
    public final int actionId;
    /**
     * Screen object the branch acts on, kept as Object so one class can serve all branches; its
     * runtime type must match the cast in the branch chosen by actionId, or the click throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the action id second, the reverse of the field order, so callers
     * must pass arguments in this order.
     */
    public ClickDispatcher(Object target, int i) {
        this.actionId = i;
        this.target = target;
    }

    /**
     * The clicked view is ignored; every branch works only through the stored target, and each one
     * returns on its own, so no branch falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // The branch does nothing when the dialog has no callback set, so the tap is
                // silently dropped rather than failing.
                ChangeProfilePictureDialogFragment changeProfilePictureDialog = (ChangeProfilePictureDialogFragment) this.target;
                ProfilePictureListener profilePictureListener = changeProfilePictureDialog.callback;
                if (profilePictureListener != null) {
                    profilePictureListener.onTakePhoto();
                    return;
                }
                return;
            case 1:
                EditPhotoProfileActivity editPhotoProfileActivity = (EditPhotoProfileActivity) this.target;
                // Flips the image shown in the crop view upside down; calling it twice returns the
                // image to its first orientation.
                EditPhotoBinding editPhotoBinding = editPhotoProfileActivity.binding;
                ((CropImageView) editPhotoBinding.cropImageView).flipImageVertically();
                return;
            case 2:
                MainProfileFragment mainProfileFragment = (MainProfileFragment) this.target;
                // Navigation runs only while the current destination is main_profile, so a second
                // quick tap, made after the first has already moved the graph, finds a different
                // destination and does nothing.
                NavController profileNavController = mainProfileFragment.navController;
                NavDestination profileDestination = profileNavController.getCurrentDestination();
                if (profileDestination != null && R.id.main_profile == profileDestination.getId()) {
                    profileNavController.navigate(R.id.nav_to_qr, null, null);
                    return;
                }
                return;
            case 3:
                ProgressProfileFragment progressProfileFragment = (ProgressProfileFragment) this.target;
                // Uses the same guard as the profile branch, checking the current destination
                // against main_profile before it navigates to the manual weight entry.
                NavController progressNavController = progressProfileFragment.navController;
                NavDestination progressDestination = progressNavController.getCurrentDestination();
                if (progressDestination != null && R.id.main_profile == progressDestination.getId()) {
                    progressNavController.navigate(R.id.nav_to_manual_register_weight, null, null);
                    return;
                }
                return;
            case 4:
                QrActivity qrActivity = (QrActivity) this.target;
                // Ends the QR activity, which returns the user to whatever screen started it.
                qrActivity.finish();
                return;
            case 5:
                InductionFormFragment inductionFormFragment = (InductionFormFragment) this.target;
                // Fills an info model with four localized strings and a listener that wraps the
                // induction fragment, so the listener can act on that fragment when the dialog
                // button is used.
                InfoDataModel infoDataModel = new InfoDataModel();
                infoDataModel.setTitle(inductionFormFragment.getString(R.string.txt_all_ready));
                infoDataModel.setSubtitle(inductionFormFragment.getString(R.string.txt_we_are_done));
                infoDataModel.setMessage(inductionFormFragment.getString(R.string.msg_txt_induction_finished));
                infoDataModel.setTextButton(inductionFormFragment.getString(R.string.btn_txt_yes));
                infoDataModel.setListener(new InductionFinishedListener(inductionFormFragment));
                InfoDialogFragment2 infoDialog = new InfoDialogFragment2();
                infoDialog.infoData = infoDataModel;
                // The dialog is shown on the fragment's child manager with an empty tag, so it is
                // tied to this fragment's lifecycle and cannot be found again by a tag lookup.
                infoDialog.show(inductionFormFragment.getChildFragmentManager(), "");
                return;
            case 6:
                QuestionnaireFragment questionnaireFragment = (QuestionnaireFragment) this.target;
                // This branch and the four similar branches below all send a back press to the
                // hosting activity; when the fragment is detached getActivity returns null and the
                // tap is ignored.
                ComponentActivity questionnaireActivity = questionnaireFragment.getActivity();
                if (questionnaireActivity != null) {
                    questionnaireActivity.onBackPressed();
                    return;
                }
                return;
            case 7:
                SelectQuestionnairesFragment selectQuestionnairesFragment = (SelectQuestionnairesFragment) this.target;
                ComponentActivity selectQuestionnairesActivity = selectQuestionnairesFragment.getActivity();
                if (selectQuestionnairesActivity != null) {
                    selectQuestionnairesActivity.onBackPressed();
                    return;
                }
                return;
            case 8:
                AssistantConfigFragment assistantConfigFragment = (AssistantConfigFragment) this.target;
                ComponentActivity assistantActivity = assistantConfigFragment.getActivity();
                if (assistantActivity != null) {
                    assistantActivity.onBackPressed();
                    return;
                }
                return;
            case 9:
                ChangeLanguageFragment changeLanguageFragment = (ChangeLanguageFragment) this.target;
                ComponentActivity languageActivity = changeLanguageFragment.getActivity();
                if (languageActivity != null) {
                    languageActivity.onBackPressed();
                    return;
                }
                return;
            case 10:
                DataDownloadSettingsFragment dataDownloadSettingsFragment = (DataDownloadSettingsFragment) this.target;
                ComponentActivity dataDownloadActivity = dataDownloadSettingsFragment.getActivity();
                if (dataDownloadActivity != null) {
                    dataDownloadActivity.onBackPressed();
                    return;
                }
                return;
            case 11:
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) this.target;
                NavController settingsNavController = mainSettingsFragment.navController;
                // An empty bundle is passed, so the destination gets no arguments from this click.
                Bundle bundle = new Bundle();
                NavDestination settingsDestination = settingsNavController.getCurrentDestination();
                // The action is looked up on the current destination first, because
                // NavController.navigate throws when that action is not reachable from where the
                // graph currently is; an unreachable action makes the tap do nothing.
                if (settingsDestination != null && settingsDestination.getAction(R.id.action_notificationNoticesSettingsFragment) != null) {
                    settingsNavController.navigate(R.id.action_notificationNoticesSettingsFragment, bundle, null);
                    return;
                }
                return;
            case 12:
                TermsOfUseSettingsFragment termsOfUseSettingsFragment = (TermsOfUseSettingsFragment) this.target;
                ComponentActivity termsActivity = termsOfUseSettingsFragment.getActivity();
                if (termsActivity != null) {
                    termsActivity.onBackPressed();
                    return;
                }
                return;
            case 13:
                HeaderShopViewHolder headerShopViewHolder = (HeaderShopViewHolder) this.target;
                CategorySelectedProperties categorySelectedProperties = headerShopViewHolder.categorySelection;
                SortParams sortParams = categorySelectedProperties.orderBy;
                // A second tap clears the active sort; otherwise the sort dialog is shown
                if (sortParams != null) {
                    // Clearing the sort resets the stored order, puts the label back to the plain
                    // "sort for" text and tells the listener with null, so the list can drop its
                    // ordering.
                    categorySelectedProperties.orderBy = null;
                    TextView sortLabel = headerShopViewHolder.binding.sortLabel;
                    LayoutInflaterUtil.setTextFromRes(headerShopViewHolder.context, R.string.txt_sort_for, sortLabel);
                    headerShopViewHolder.listenerOrderBy.onOrderSelected(null);
                    return;
                }
                ShopFilterDialog.OrderByListener orderByListener = headerShopViewHolder.listenerOrderBy;
                // This check always holds here, because the non-null case returned above; the
                // dialog therefore always opens with PRICE_ASC preselected.
                if (sortParams == null) {
                    sortParams = SortParams.PRICE_ASC;
                }
                // The new dialog gets the same order listener as the header, so a choice made in
                // the dialog reaches the shop list by the same path as a cleared sort.
                ShopFilterDialog sortDialog = new ShopFilterDialog();
                sortDialog.listener = orderByListener;
                sortDialog.sortParams = sortParams;
                sortDialog.show(headerShopViewHolder.childFragmentManager, "Shop_SORT_FOR_DIALOG");
                return;
            case 14:
                ShopCategoryFilterFragment shopCategoryFilterFragment = (ShopCategoryFilterFragment) this.target;
                // Dismisses the filter sheet.
                shopCategoryFilterFragment.dismiss();
                return;
            case 15:
                ShopFilterDialog shopFilterDialog = (ShopFilterDialog) this.target;
                // Applies descending price order through the dialog's own applyOrder method, so
                // whatever that method does after a choice also runs here.
                shopFilterDialog.applyOrder(SortParams.PRICE_DESC);
                return;
            case 16:
                MainShopFragment mainShopFragment = (MainShopFragment) this.target;
                // Wraps the shop fragment in a callback and gives it to the center picker, so the
                // fragment can react once a center is chosen.
                final MainShopNavCallback centerListener = new MainShopNavCallback(mainShopFragment);
                SelectCenterDialogFragment selectCenterDialogFragment = new SelectCenterDialogFragment();
                selectCenterDialogFragment.listener = centerListener;
                selectCenterDialogFragment.show(mainShopFragment.getChildFragmentManager(), "SELECT CENTER");
                return;
            case 17:
                RegisterActivityLogsInCalendarDetailsFragment detailsFragment = (RegisterActivityLogsInCalendarDetailsFragment) this.target;
                // In edition mode the tap is ignored completely, before the container is shown or
                // any view model call is made.
                if (detailsFragment.getArgs().model.isEdition()) {
                    return;
                }
                RegisterLogsBinding registerActivityLogsDetailsBinding = detailsFragment.binding;
                // Passing 0 to setVisibility makes the container visible (View.VISIBLE) before the
                // view model is asked to add the entry.
                registerActivityLogsDetailsBinding.container.setVisibility(0);
                // A sub-filter id of 13 takes the sport path and every other id takes the activity
                // path; in both paths the current serie and the text typed into valueInput are
                // passed to the view model.
                if (detailsFragment.getArgs().model.getSubFilterId() == 13) {
                    Sport sport = detailsFragment.getArgs().model.getSport();
                    if (sport != null) {
                        CalendarViewModel sportViewModel = detailsFragment.getCalendarViewModel();
                        EditSerie sportSerie = detailsFragment.serie;
                        RegisterLogsBinding sportInputBinding = detailsFragment.binding;
                        sportViewModel.addSport(sport, sportSerie, String.valueOf(sportInputBinding.valueInput.getText()));
                        return;
                    }
                    // With no sport in the model, nothing is sent, yet the container shown above
                    // stays visible.
                    return;
                }
                com.zalnerix.common.entities.api.training.addreplace.Activity activity = detailsFragment.getArgs().model.getActivity();
                if (activity != null) {
                    CalendarViewModel activityViewModel = detailsFragment.getCalendarViewModel();
                    EditSerie activitySerie = detailsFragment.serie;
                    RegisterLogsBinding activityInputBinding = detailsFragment.binding;
                    activityViewModel.addActivity(activity, activitySerie, String.valueOf(activityInputBinding.valueInput.getText()));
                    return;
                }
                // Likewise, a null activity sends nothing and leaves the container visible.
                return;
            case 18:
                RegisterActivityLogsInCalendarFragment logsFragment = (RegisterActivityLogsInCalendarFragment) this.target;
                ListItemBinding listItemBinding = logsFragment.binding;
                ((FrameLayout) listItemBinding.text2).setVisibility(0);
                // Sub-filter 13 adds the first selected sport, and other ids add the first
                // selected activity, stamped with the time from the navigation args; the two
                // middle arguments are null here. Kotlin's first throws NoSuchElementException
                // when the selection list is empty.
                if (13 == logsFragment.getArgs().getSubFilterId()) {
                    logsFragment.getLogsViewModel().addSport(CollectionsKt.first(logsFragment.elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getSportsSelected()), null, null, logsFragment.getArgs().getTimeInMillis());
                    return;
                } else {
                    logsFragment.getLogsViewModel().addActivity(CollectionsKt.first(logsFragment.elementsToAddOrReplace.getElementsSelectedToAddOrReplace().getActivitiesSelected()), null, null, logsFragment.getArgs().getTimeInMillis());
                    return;
                }
            case 19:
                TypeRegisterSportActivityFragment typeFragment = (TypeRegisterSportActivityFragment) this.target;
                // Marks the first option as chosen. Both radio buttons are then set by hand, first
                // on and second off, because the two options live in separate row bindings and are
                // not kept exclusive for you.
                typeFragment.selectedItemId = 0;
                FragmentTypeRegisterSportActivityBinding firstOptionBinding = typeFragment.binding;
                ((RadioButton) ((OptionRowBinding) firstOptionBinding.firstOption).radioButton).setChecked(true);
                FragmentTypeRegisterSportActivityBinding secondOptionBinding = typeFragment.binding;
                ((RadioButton) ((OptionRowBinding) secondOptionBinding.secondOption).radioButton).setChecked(false);
                // Runs after both buttons are set, so the next button is updated from the final
                // selection.
                typeFragment.updateNextButton();
                return;
            case 20:
                ObsaLinExerciseListFragment exerciseListFragment = (ObsaLinExerciseListFragment) this.target;
                ObsaLinBinding exerciseListBinding = exerciseListFragment.binding;
                ((RecyclerView) exerciseListBinding.recyclerView).setVisibility(8);
                ObsaLinBinding exerciseListContainerBinding = exerciseListFragment.binding;
                ((FrameLayout) exerciseListContainerBinding.container).setVisibility(0);
                exerciseListFragment.getViewModel().loadExercises(exerciseListFragment.getSelectedItem().item.getId());
                return;
            case 21:
                ObsaLinSessionListFragment sessionListFragment = (ObsaLinSessionListFragment) this.target;
                ObsaLinBinding sessionListBinding = sessionListFragment.binding;
                ((RecyclerView) sessionListBinding.recyclerView).setVisibility(8);
                ObsaLinBinding sessionListContainerBinding = sessionListFragment.binding;
                ((FrameLayout) sessionListContainerBinding.container).setVisibility(0);
                sessionListFragment.getViewModel().loadSessions(sessionListFragment.getSelectedSession().item);
                return;
            case 22:
                AddOrReplaceExerciseDetailFragment exerciseDetailFragment = (AddOrReplaceExerciseDetailFragment) this.target;
                AddOrReplaceExerciseDetailBinding addOrReplaceExerciseDetailBinding = exerciseDetailFragment.binding;
                // The loading view is shown before either coroutine starts; the rest of this
                // branch does not hide it again.
                addOrReplaceExerciseDetailBinding.loadingView.setVisibility(0);
                // Mode 0 saves the selected exercise into the current slot; any other mode
                // replaces the current exercise with the selected one.
                if (exerciseDetailFragment.getNavArgs().mode == 0) {
                    AddOrReplaceExerciseDetailViewModel saveViewModel = exerciseDetailFragment.getViewModel();
                    int id = exerciseDetailFragment.getNavArgs().selectedExercise.getId();
                    int idWorkoutHeader = exerciseDetailFragment.getNavArgs().currentExercise.getIdWorkoutHeader();
                    int numberDay = exerciseDetailFragment.getNavArgs().currentExercise.getNumberDay();
                    int numberWeek = exerciseDetailFragment.getNavArgs().currentExercise.getNumberWeek();
                    // The arguments go in the order header id, selected exercise id, day, week.
                    // The coroutine runs in viewModelScope, so it is cancelled if the view model
                    // is cleared before it finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(saveViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveExerciseCoroutine(saveViewModel, idWorkoutHeader, id, numberDay, numberWeek, null));
                    return;
                } else {
                    AddOrReplaceExerciseDetailViewModel selectViewModel = exerciseDetailFragment.getViewModel();
                    Exercise exercise = exerciseDetailFragment.getNavArgs().currentExercise.getExercise();
                    int replacementId = exerciseDetailFragment.getNavArgs().selectedExercise.getId();
                    // Replacing needs the current exercise's Exercise object together with the id
                    // of the selected exercise, and the coroutine starts only when that object is
                    // present.
                    if (exercise != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(selectViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectExerciseCoroutine(selectViewModel, exercise, replacementId, null));
                        return;
                    }
                    // With no current exercise, a null value is posted to exerciseError instead of
                    // starting a coroutine; postValue delivers it to observers on the main thread.
                    selectViewModel.exerciseError.postValue(null);
                    return;
                }
            case 23:
                SerieActions serieActions = (SerieActions) this.target;
                // Shows the dialog explaining that the serie cannot be edited; the exercise branch
                // below does the same for exercises.
                serieActions.showNotEditablePermissionDialog();
                return;
            case 24:
                ExerciseActions exerciseActions = (ExerciseActions) this.target;
                exerciseActions.showNotEditablePermissionDialog();
                return;
            default:
                FilterHeaderHolder filterHeaderHolder = (FilterHeaderHolder) this.target;
                // Clears the current selection first, then sets filter type 7 and applies it with
                // the holder's delegate and true, so the filter and the list are updated together.
                filterHeaderHolder.resetSelectedFilter();
                filterHeaderHolder.getFilterControl().setFilterType(7);
                filterHeaderHolder.applyFilter(7, filterHeaderHolder.getDelegate(), true);
                // The label text comes from the filter type read back after applyFilter, not from
                // the constant 7, so it shows whatever type the control holds after the filter is
                // applied.
                int filterType = filterHeaderHolder.getFilterControl().getFilterType();
                TextView showingExercisesLabel = filterHeaderHolder.getBinding().tvShowingExercises;
                filterHeaderHolder.updateSubFilterText(filterType, showingExercisesLabel, -1);
                return;
        }
    }
}
