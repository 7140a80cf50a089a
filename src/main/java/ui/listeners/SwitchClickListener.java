/*
 * Routes a click to one of many screen-specific actions, picked by the whenId number fixed at
 * construction and applied to the caller object passed with it. Each case casts caller to the type
 * it expects, so a given id only works with a caller of that type, and a mismatch throws
 * ClassCastException when the click happens. Most cases do one thing: open a dialog, navigate,
 * finish or go back from the host activity, or forward to a delegate or listener on the caller.
 * The registration case is larger: it validates the email, password and center fields, shows
 * errors on the form, and starts registration only when all three pass.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import animation.CardCollapseListener;
import app.center.listeners.MainCenterNavigationCallbacks;
import app.clicks.GoogleFitDialogFragment;
import app.diary.view.ChatComponent;
import app.diary.view.TrainingPlanComponent;
import app.fragments.account.RegisterFragment;
import app.shop.category.HeaderShopViewHolder;
import app.ui.buttons.HeaderAssistantConfig;
import app.ui.clicks.ProfessionalsHeaderViewHolder;
import app.center.dialogs.SelectCenterDialogFragment;
import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallFragment;
import com.zalnerix.chat.ui.fragments.VideoCallGroupFragment;
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel;
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen;
import com.zalnerix.common.entities.uimodel.commons.ResultData;
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen;
import com.zalnerix.diary.ui.MainDiaryFragment;
import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.WeighFragment;
import com.zalnerix.inductionassistant.ui.fragments.InductionAssistantListFragment;
import com.zalnerix.login.fragment.ResetPasswordFragment;
import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.login.fragment.StepsDateBirthdayFragment;
import com.zalnerix.login.fragment.StepsGenderFragment;
import com.zalnerix.login.fragment.VerifyEmailFragment;
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity;
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment;

import dialogs.BottomSheetDialog;
import dialogs.InfoDialogFragment;
import dialogs.InfoDialogFragment2;
import dialogs.ResultDialogFragment;
import healthtest.ui.TestResultViewHolder;
import navigation.ScheduledTaskCallback;
import navigation.VideoCallFragmentArgs;
import qrcode.ReadQrFragment;
import registration.RegisterCenterTask;
import auth.RegisterViewModel;
import app.shop.filter.ShopCategoryFilterFragment;
import app.shop.filter.ShopFilterDialog;
import app.shop.databinding.ItemSubfilterInCategoryBinding;
import testheader.TestHeaderViewHolder;
import viewmodel.VideoCallViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared click listener; {@code whenId} selects which target's action runs.
 */
public final class SwitchClickListener implements View.OnClickListener {
	/**
	 * The object the chosen case casts and acts on; its runtime type must match what the case for
	 * whenId expects.
	 */
	public final Object caller;
	/**
	 * Selects the branch in onClick: values 1 to 28 each have their own case, and every other
	 * value falls to the default.
	 */
	public final int whenId;

	public SwitchClickListener(Object caller, int whenId) {
		this.whenId = whenId;
		this.caller = caller;
	}

	@Override
	public final void onClick(View view) {
		switch (whenId) {

			// Opens the center picker in the fragment's child fragment manager; its listener, a
			// MainCenterNavigationCallbacks bound to this fragment, is assigned before show is
			// called.
			case 1: {
				MainCenterFragment fragment = (MainCenterFragment) caller;
				MainCenterNavigationCallbacks callbacks = new MainCenterNavigationCallbacks(fragment);
				SelectCenterDialogFragment dialog = new SelectCenterDialogFragment();
				dialog.listener = callbacks;
				dialog.show(fragment.getChildFragmentManager(), "SELECT CENTER");
				return;
			}

			// Asks for confirmation before cancelling a reservation with a warning-level dialog
			// that has yes and no buttons. Only the first button gets a callback, a
			// ScheduledTaskCallback bound to this fragment.
			case 2: {
				ScheduledVideoCallFragment fragment = (ScheduledVideoCallFragment) caller;
				ResultData data = new ResultData();
				data.setTitle(fragment.getString(R.string.txt_question_cancel_reservation));
				data.setSubtitle(fragment.getString(R.string.txt_warning));
				data.setText1(fragment.getString(R.string.txt_cancel_appointment_explanation));
				data.setTextButton1(fragment.getString(R.string.btn_txt_yes));
				data.setTextButton2(fragment.getString(R.string.btn_txt_no));
				data.setType(TypeResultScreen.DOUBLE_BUTTON_TEXT);
				data.setLevel(LevelResultScreen.WARNING);
				data.setListener1(new ScheduledTaskCallback(fragment));
				ResultDialogFragment dialog = new ResultDialogFragment();
				dialog.resultData = data;
				dialog.show(fragment.getChildFragmentManager(), "CANCEL_EXTERNAL_ACTIVITY_DIALOG");
				return;
			}

			// The click only posts TRUE to the view model's endCall; no view or activity is
			// touched here.
			case 3: {
				VideoCallFragment fragment = (VideoCallFragment) caller;
				VideoCallViewModel viewModel = fragment.getViewModel();
				String roomId = ((VideoCallFragmentArgs) fragment.args.getValue()).roomId;
				viewModel.endCall.postValue(Boolean.TRUE);
				return;
			}

			case 4: {
				VideoCallGroupFragment fragment = (VideoCallGroupFragment) caller;
				// getActivity() may return null when the fragment is not attached, so finish() is
				// guarded.
				Activity activity = fragment.getActivity();
				if (activity != null) {
					activity.finish();
				}
				return;
			}

			case 5:
				((ProfessionalsHeaderViewHolder) caller).delegate.addConfiguration();
				return;

			// The sheet is dismissed before its action runs. The action runs only when both the
			// state and its action are set; otherwise the click just closes the sheet.
			case 6: {
				BottomSheetDialog dialog = (BottomSheetDialog) caller;
				dialog.dismiss();
				BottomSheetDialog.BottomSheetState state = dialog.state;
				if (state != null) {
					BottomSheetDialog.BottomSheetAction action = state.action;
					if (action != null) {
						action.onAction();
					}
				}
				return;
			}

			case 7:
				((HeaderAssistantConfig) caller).onClickAction.invoke();
				return;

			case 8:
				((SelectCenterDialogFragment.DialogListener) caller).navigateToQr();
				return;

			// Sends an Intent that carries only a fixed action string, from the chat component's
			// root view context. No component or package is set, so any receiver registered for
			// that action gets it.
			case 9:
				((ChatComponent) caller).binding.root.getContext()
						.sendBroadcast(new Intent("com.Zaltalin.TgApp.NAV_TO_CHAT"));
				return;

			// Navigates to self-training only while the current destination is the diary screen,
			// because NavController throws when an action id can't be resolved from the current
			// destination. The analytics event is logged on every click, whether or not it
			// navigates.
			case 10: {
				TrainingPlanComponent component = (TrainingPlanComponent) caller;
				NavController navController = component.navController;
				NavDestination destination = navController.getCurrentDestination();
				if (destination != null && R.id.main_diary == destination.getId()) {
					navController.navigate(R.id.nav_to_self_training, null, null);
				}
				Context context = component.binding.root.getContext();
				FirebaseAnalytics.getInstance(context).logEvent("Evnt_Btn_HomeScreen_EntrenoLibre", null);
				return;
			}

			case 11:
				((MainDiaryFragment) caller).navController.navigate(R.id.nav_to_settings, null, null);
				return;

			// As for the group video call, the host activity is finished only while the fragment
			// is attached.
			case 12: {
				GenerateDietFragment fragment = (GenerateDietFragment) caller;
				Activity activity = fragment.getActivity();
				if (activity != null) {
					activity.finish();
				}
				return;
			}

			case 13: {
				WeighFragment fragment = (WeighFragment) caller;
				Activity activity = fragment.getActivity();
				if (activity != null) {
					activity.finish();
				}
				return;
			}

			// Toggles the result table. When the table is GONE, the arrow rotates right and the
			// open animation starts on content that is made VISIBLE at once. Otherwise the arrow
			// rotates left and the close animation starts with a CardCollapseListener given the
			// content view; visibility is not changed here.
			case 14: {
				TestResultViewHolder holder = (TestResultViewHolder) caller;
				if (((LinearLayout) holder.itemBinding.layoutContentTable).getVisibility() == View.GONE) {
					View arrow = (ImageView) holder.itemBinding.ivTableTestInfoArrow;
					arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
					View content = (LinearLayout) holder.itemBinding.layoutContentTable;
					content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_translate_open_card));
					content.setVisibility(View.VISIBLE);
				} else {
					View arrow = (ImageView) holder.itemBinding.ivTableTestInfoArrow;
					arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
					View content = (LinearLayout) holder.itemBinding.layoutContentTable;
					Animation animation = AnimationUtils.loadAnimation(content.getContext(),
							R.anim.anim_translate_close_card);
					animation.setAnimationListener(new CardCollapseListener(content));
					content.startAnimation(animation);
				}
				return;
			}

			case 15:
				((TestHeaderViewHolder) caller).listener.onHeaderClicked();
				return;

			case 16: {
				InductionAssistantListFragment fragment = (InductionAssistantListFragment) caller;
				ComponentActivity activity = fragment.getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				return;
			}

			// Validates the whole form on every click. The email, password and center checks run
			// one after another without stopping at the first failure, so each field's error is
			// updated together.
			case 17: {
				RegisterFragment fragment = (RegisterFragment) caller;
				String email = String.valueOf(((TextInputEditText) fragment.binding.emailEditText).getText());
				String confirmEmail = String.valueOf(((TextInputEditText) fragment.binding.confirmEmailEditText).getText());

				Matcher emailMatcher = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.]{2,}").matcher(email);
				String emailMatch = emailMatcher.find(0) ? emailMatcher.group() : null;
				String confirmMatch = null;
				// The confirmation is checked only when the first address yields a non-empty
				// match; otherwise confirmMatch stays null and both fields get the format error.
				if (emailMatch != null && emailMatch.length() != 0) {
					Matcher confirmMatcher = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9]+[.][a-zA-Z0-9.]{2,}")
							.matcher(confirmEmail);
					confirmMatch = confirmMatcher.find(0) ? confirmMatcher.group() : null;
				}

				boolean isEmailsMatch;
				if (confirmMatch != null && confirmMatch.length() != 0) {
					// Equality compares the raw field texts, not the matched parts, so both fields
					// must be typed identically, including any characters around the address.
					if (email.equals(confirmEmail)) {
						((TextInputLayout) fragment.binding.emailLayout).setError(null);
						((TextInputLayout) fragment.binding.confirmEmailLayout).setError(null);
						isEmailsMatch = true;
					} else {
						((TextInputLayout) fragment.binding.emailLayout).setError(fragment.getString(R.string.txt_email_do_not_match));
						((TextInputLayout) fragment.binding.confirmEmailLayout).setError(fragment.getString(R.string.txt_email_do_not_match));
						isEmailsMatch = false;
					}
				} else {
					((TextInputLayout) fragment.binding.emailLayout).setError(fragment.getString(R.string.error_email));
					((TextInputLayout) fragment.binding.confirmEmailLayout).setError(fragment.getString(R.string.error_email));
					isEmailsMatch = false;
				}

				String password = String.valueOf(((TextInputEditText) fragment.binding.passwordEditText).getText());
				String confirmPassword = String.valueOf(((TextInputEditText) fragment.binding.confirmPasswordEditText).getText());

				boolean isPasswordsMatch;
				// Each password must be 8 to 15 characters with at least one digit and one letter.
				// "abc12345" passes, "abcdefgh" fails for lack of a digit, and "a1b2" fails on
				// length. Equality is checked only once both pass.
				if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(password).matches()
						&& Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(confirmPassword).matches()) {
					if (password.equals(confirmPassword)) {
						((TextInputLayout) fragment.binding.passwordLayout).setError(null);
						((TextInputLayout) fragment.binding.confirmPasswordLayout).setError(null);
						isPasswordsMatch = true;
					} else {
						((TextInputLayout) fragment.binding.passwordLayout).setError(fragment.getString(R.string.txt_passwords_do_not_match));
						((TextInputLayout) fragment.binding.confirmPasswordLayout).setError(fragment.getString(R.string.txt_passwords_do_not_match));
						isPasswordsMatch = false;
					}
				} else {
					((TextInputLayout) fragment.binding.passwordLayout).setError(fragment.getString(R.string.txt_format_password_not_valid));
					((TextInputLayout) fragment.binding.confirmPasswordLayout).setError(fragment.getString(R.string.txt_format_password_not_valid));
					isPasswordsMatch = false;
				}

				((TextInputLayout) fragment.binding.centerLayout).setError(
						fragment.selectedCenter == null ? fragment.getString(R.string.txt_must_center_selected) : null);

				// Registration starts only when all three checks pass; the form is hidden and the
				// loading view shown before the task is launched.
				if (isEmailsMatch && isPasswordsMatch && fragment.selectedCenter != null) {
					fragment.binding.formLayout.setVisibility(View.GONE);
					((FrameLayout) fragment.binding.loadingLayout).setVisibility(View.VISIBLE);
					RegisterViewModel viewModel = fragment.getViewModel();
					CentersToRegisterItem selectedCenter = fragment.selectedCenter;
					String publicToken = selectedCenter.getPublicToken();
					// The task runs in the view model's scope with the default start, so it is
					// cancelled if the view model is cleared. It receives the view model, the
					// email text and the selected center's public token.
					BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterCenterTask(viewModel, email, publicToken, null));
				}
				return;
			}

			case 18: {
				ResetPasswordFragment fragment = (ResetPasswordFragment) caller;
				// Like the other back buttons, this calls onBackPressed() only when getActivity()
				// returns an activity.
				ComponentActivity activity = fragment.getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				return;
			}

			case 19: {
				SignUpTermsConditionsFragment fragment = (SignUpTermsConditionsFragment) caller;
				ComponentActivity activity = fragment.getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				return;
			}

			case 20: {
				StepsDateBirthdayFragment fragment = (StepsDateBirthdayFragment) caller;
				ComponentActivity activity = fragment.getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				return;
			}

			// Shows an information dialog about the requested data, built from four string
			// resources and shown under its own tag in the child fragment manager.
			case 21: {
				StepsGenderFragment fragment = (StepsGenderFragment) caller;
				InfoDataModel model = new InfoDataModel(fragment.getString(R.string.txt_information_label),
						fragment.getString(R.string.txt_requested_data), fragment.getString(R.string.txt_requested_data_explain),
						fragment.getString(R.string.txt_i_understand));
				InfoDialogFragment2 dialog = new InfoDialogFragment2();
				dialog.infoData = model;
				dialog.show(fragment.getChildFragmentManager(), "INFO_DATA_REQUEST");
				return;
			}

			case 22: {
				VerifyEmailFragment fragment = (VerifyEmailFragment) caller;
				ComponentActivity activity = fragment.getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				return;
			}

			// Closing is left to the dialog's view model; the click does not dismiss the fragment
			// directly.
			case 23:
				((GoogleFitDialogFragment) caller).getViewModel().dismiss();
				return;

			// Each click rotates the crop image a further 90 degrees, so four clicks bring it back
			// to its starting orientation.
			case 24:
				((CropImageView) ((EditPhotoProfileActivity) caller).binding.cropImageView).rotateImage(90);
				return;

			case 25:
				((ReadQrFragment) caller).startScan();
				return;

			case 26: {
				DeleteAccountSettingsFragment fragment = (DeleteAccountSettingsFragment) caller;
				ComponentActivity activity = fragment.getActivity();
				if (activity != null) {
					activity.onBackPressed();
				}
				return;
			}

			// Same open and close toggle as the test result table, here for a shop sub-filter,
			// except that the content animates before the arrow.
			case 27: {
				ItemSubfilterInCategoryBinding subFilterView = (ItemSubfilterInCategoryBinding) caller;
				if (((LinearLayout) subFilterView.contentSubsubfilterShopCategory).getVisibility() == View.GONE) {
					View content = (LinearLayout) subFilterView.contentSubsubfilterShopCategory;
					content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_translate_open_card));
					content.setVisibility(View.VISIBLE);
					View arrow = subFilterView.ivItemIntakeArrowSubFilter;
					arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
				} else {
					View content = (LinearLayout) subFilterView.contentSubsubfilterShopCategory;
					Animation animation = AnimationUtils.loadAnimation(content.getContext(),
							R.anim.anim_translate_close_card);
					animation.setAnimationListener(new CardCollapseListener(content));
					content.startAnimation(animation);
					View arrow = subFilterView.ivItemIntakeArrowSubFilter;
					arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
				}
				return;
			}

			// The category filter dialog opens only when a category is selected; with none, the
			// click does nothing. The dialog reuses the holder's filter listener and child
			// fragment manager.
			case 28: {
				HeaderShopViewHolder holder = (HeaderShopViewHolder) caller;
				ShopCategoryItemDto selectedItem = holder.categorySelection.category;
				if (selectedItem != null) {
					ShopCategoryFilterFragment dialog = new ShopCategoryFilterFragment();
					dialog.selectedCategory = selectedItem;
					dialog.listener = holder.listenerFilterBy;
					dialog.show(holder.childFragmentManager, "Shop_FILTER_IN_CATEGORY");
				}
				return;
			}

			// Reached by any whenId outside 1 to 28, including 0 and negative values, all of which
			// dismiss a ShopFilterDialog.
			default:
				((ShopFilterDialog) caller).dismiss();
				return;
		}
	}
}
