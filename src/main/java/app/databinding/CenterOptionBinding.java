/*
 * Binds four layouts into one set of view slots: a MaterialCardView layout passed to bind (type
 * 3), a center option row (type 1), a member's chat message (type 5) and a training sessions
 * summary (type 4). bindingType decides how getRoot finds the root. The factories inflate a layout
 * or take one, look up each required child and pick a constructor. The checked factories throw
 * NullPointerException naming the first missing id, while the message factory relies on
 * requireViewById to throw. The named getters cast slots back to the view types one layout keeps
 * there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import androidx.viewbinding.ViewBindings;

public final class CenterOptionBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int bindingType;

  /**
   * This is not always the root: type 4 keeps its description text here and its LinearLayout root
   * in tvDiaryItemBasicDiarySubtitle.
   */
  public final View rootView;

  public final View guideline4;

  public final AppCompatImageView ivDiaryItemBasicDiaryImage;

  public final View tvDiaryItemBasicDiarySubtitle;

  public final View tvDiaryItemBasicDiaryTitle;

  public CenterOptionBinding(ViewGroup rootView, View guideline4,
      AppCompatImageView ivDiaryItemBasicDiaryImage, View tvDiaryItemBasicDiarySubtitle,
      View tvDiaryItemBasicDiaryTitle, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivDiaryItemBasicDiaryImage = ivDiaryItemBasicDiaryImage;
    this.tvDiaryItemBasicDiarySubtitle = tvDiaryItemBasicDiarySubtitle;
    this.tvDiaryItemBasicDiaryTitle = tvDiaryItemBasicDiaryTitle;
  }

  /**
   * Type 4 shuffles the slots. The root goes into the subtitle slot, the toolbar into the title
   * slot, the description into rootView and the title text into guideline4. The type 4 getters
   * below undo this mapping.
   */
  public CenterOptionBinding(LinearLayout root, AppCompatImageView imageTraining,
      ToolbarComponent toolbarComponent, TextView tvTrainingDescription, TextView tvTrainingTitle) {
    this.bindingType = 4;
    this.tvDiaryItemBasicDiarySubtitle = root;
    this.ivDiaryItemBasicDiaryImage = imageTraining;
    this.tvDiaryItemBasicDiaryTitle = toolbarComponent;
    this.rootView = tvTrainingDescription;
    this.guideline4 = tvTrainingTitle;
  }

  @Override
  public View getRoot() {
    // Types 0, 1, 2 and 5 need a ConstraintLayout in rootView, and type 3 a MaterialCardView. Type
    // 4 and any unlisted type fall to the default, which returns the subtitle slot as a
    // LinearLayout.
    switch (bindingType) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      case 3:
        return (MaterialCardView) rootView;
      case 5:
        return getRootLayout();
      default:
        return (LinearLayout) tvDiaryItemBasicDiarySubtitle;
    }
  }

  public ConstraintLayout getRootLayout() {
    switch (bindingType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static CenterOptionBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_option_main_center, null, false);
    // The cast comes before the lookups, so a root of another class throws ClassCastException, not
    // the missing-view error.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_center_icon_option;
      AppCompatImageView ivCenterIconOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIconOption == null) {
        break missingId;
      }
      id = R.id.iv_center_photo_option;
      ShapeableImageView ivCenterPhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterPhotoOption == null) {
        break missingId;
      }
      id = R.id.tv_center_option_main;
      TextView tvCenterOptionMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterOptionMain == null) {
        break missingId;
      }
      // The root doubles as guideline4, the icon goes to the image slot, the photo to the subtitle
      // slot and the option text to the title slot.
      return new CenterOptionBinding(layout, layout, ivCenterIconOption, ivCenterPhotoOption,
          tvCenterOptionMain, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // chat: type 5, a message of the member (item_input_message): the open-file button in
  // guideline4, the avatar, the message in the subtitle and its date in the title.
  public static CenterOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // requireViewById throws IllegalArgumentException for an id it cannot find, so no null check
    // follows the lookups.
    View view = inflater.inflate(R.layout.item_input_message, parent, attachToParent);
    return new CenterOptionBinding((ViewGroup) view,
        ViewCompat.requireViewById(view, R.id.btn_input_message_open_file),
        ViewCompat.<AppCompatImageView>requireViewById(view, R.id.iv_input_message_avatar),
        ViewCompat.requireViewById(view, R.id.tv_input_message_message),
        ViewCompat.requireViewById(view, R.id.tv_input_message_date), 5);
  }

  /**
   * Valid only for type 5; on type 1 this slot is the ConstraintLayout root, so the Button cast
   * throws ClassCastException.
   */
  public Button getBtnInputMessageOpenFile() {
    return (Button) guideline4;
  }

  public AppCompatImageView getIvInputMessageAvatar() {
    return ivDiaryItemBasicDiaryImage;
  }

  public TextView getTvInputMessageMessage() {
    return (TextView) tvDiaryItemBasicDiarySubtitle;
  }

  public TextView getTvInputMessageDate() {
    return (TextView) tvDiaryItemBasicDiaryTitle;
  }

  // Type 4 (the routine summary of the training sessions) under the names its holder uses.
  public ToolbarComponent getToolbar() {
    return (ToolbarComponent) tvDiaryItemBasicDiaryTitle;
  }

  public TextView getTvTitle() {
    return (TextView) guideline4;
  }

  public TextView getTvWorkoutName() {
    // For type 4, rootView holds the description text, so this reads the same field that getRoot
    // casts for the other types.
    return (TextView) rootView;
  }

  /**
   * This is the same slot that getRoot returns for type 4.
   */
  public LinearLayout getLyContainer() {
    return (LinearLayout) tvDiaryItemBasicDiarySubtitle;
  }

  public AppCompatImageView getImageTraining() {
    return ivDiaryItemBasicDiaryImage;
  }

  public static CenterOptionBinding inflateSessionsTraining(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.content_sessions_training, parent, false);
    int id;
    // Each failed lookup exits with id set to that view's id, so the message names the first of
    // the four that is missing.
    missingId: {
      id = R.id.image_training;
      AppCompatImageView imageTraining = ViewBindings.findChildViewById(rootView, id);
      if (imageTraining == null) {
        break missingId;
      }
      id = R.id.toolbar_component;
      ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComponent == null) {
        break missingId;
      }
      id = R.id.tv_training_description;
      TextView tvTrainingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDescription == null) {
        break missingId;
      }
      id = R.id.tv_training_title;
      TextView tvTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingTitle == null) {
        break missingId;
      }
      return new CenterOptionBinding((LinearLayout) rootView, imageTraining, toolbarComponent,
          tvTrainingDescription, tvTrainingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds an already inflated view instead of inflating one. The root must be a MaterialCardView,
   * or the cast at the end throws ClassCastException after all four lookups have succeeded.
   */
  public static CenterOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }
      id = R.id.iv_diary_item_basic_diary_image;
      AppCompatImageView ivDiaryItemBasicDiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiaryItemBasicDiaryImage == null) {
        break missingId;
      }
      id = R.id.tv_diary_item_basic_diary_subtitle;
      TextView tvDiaryItemBasicDiarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemBasicDiarySubtitle == null) {
        break missingId;
      }
      id = R.id.tv_diary_item_basic_diary_title;
      TextView tvDiaryItemBasicDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemBasicDiaryTitle == null) {
        break missingId;
      }
      return new CenterOptionBinding((MaterialCardView) rootView, guideline4,
          ivDiaryItemBasicDiaryImage, tvDiaryItemBasicDiarySubtitle, tvDiaryItemBasicDiaryTitle, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
