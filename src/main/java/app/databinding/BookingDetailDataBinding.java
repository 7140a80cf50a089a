/*
 * Binds a booking detail row (type 3) and a questionnaire screen (type 4), aliasing fields so each
 * layout's views can be read under either set of names. The booking factory checks every child and
 * throws NullPointerException naming the first missing id. The questionnaire factory passes its
 * lookups straight to the constructor. getRoot then casts rootView by bindingType.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import androidx.viewbinding.ViewBindings;

public final class BookingDetailDataBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int bindingType;

  public final ViewGroup rootView;

  public final View icon;

  public final View layout;

  /**
   * Declared Object so the questionnaire can store the result of bindQuestionnaire here.
   */
  public final Object infoText;

  public final View titleText;

  /**
   * The same objects as infoText and titleText, under the names the questionnaire screen's
   * listeners read.
   */
  public final Object content;

  public final View layoutButtons;

  // diary: the questionnaire screen (type 4): its content under the name the questionnaire's
  // observer reads, and its buttons.
  public final Object pagerLayout;

  public final View finishButton;

  public final View nextButton;

  public final View previousButton;

  public final View backButton;

  public BookingDetailDataBinding(ViewGroup rootView, View icon, View layout, Object infoText,
      View titleText, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    // The chained assignments make content and pagerLayout mirror infoText and layoutButtons
    // mirror titleText; the questionnaire's four buttons are left null.
    this.infoText = this.content = infoText;
    this.titleText = this.layoutButtons = titleText;
    this.pagerLayout = infoText;
    this.finishButton = this.nextButton = this.previousButton = this.backButton = null;
  }

  /** Type 4, fragment_questionnaire: the toolbar's back, the content, and the row of buttons. */
  public BookingDetailDataBinding(ViewGroup rootView, View backButton, Object content, LinearLayout layoutButtons,
      View previousButton, View nextButton, View finishButton) {
    this.bindingType = 4;
    this.rootView = rootView;
    // The booking-row slots have no counterpart in this layout and stay null, so icon and layout
    // must not be read on type 4.
    this.icon = this.layout = null;
    this.infoText = this.content = this.pagerLayout = content;
    this.titleText = this.layoutButtons = layoutButtons;
    this.backButton = backButton;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.finishButton = finishButton;
  }

  public static BookingDetailDataBinding inflateQuestionnaire(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    // None of these lookups is checked: findViewById returns null for an id absent from the
    // layout, and that null is stored in the field instead of throwing as inflateBookingDetailData
    // does.
    return new BookingDetailDataBinding((ViewGroup) rootView, rootView.findViewById(R.id.btn_questionnaire_back),
        layouts.EditPhotoBinding.bindQuestionnaire(rootView.findViewById(R.id.content_questionnaire)),
        rootView.findViewById(R.id.layout_questionnaire_buttons), rootView.findViewById(R.id.btn_questionnaire_previous),
        rootView.findViewById(R.id.btn_questionnaire_next), rootView.findViewById(R.id.btn_questionnaire_finish));
  }

  @Override
  public View getRoot() {
    // Type 3 comes from inflateBookingDetailData, so it falls into getRootLayout and casts to
    // ConstraintLayout; any type not listed ends in the CoordinatorLayout cast and throws
    // ClassCastException if the root is not one.
    switch (bindingType) {
      case 0:
        return getRootLayout();
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return getRootLayout();
      case 3:
        return getRootLayout();
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  /**
   * The cases differ only in which types they list; every branch casts rootView to
   * ConstraintLayout.
   */
  public ConstraintLayout getRootLayout() {
    switch (bindingType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static BookingDetailDataBinding inflateBookingDetailData(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_booking_detail_data, null, false);
    int id;
    // id tracks the lookup in progress, so after a break it names the first of the four views that
    // is missing. Example: if the icon and linearLayout are found but the info text is not, the
    // message names tv_booking_detail_data_info.
    missingId: {
      id = R.id.iv_booking_detail_data_icon;
      AppCompatImageView ivBookingDetailDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingDetailDataIcon == null) {
        break missingId;
      }
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.tv_booking_detail_data_info;
      AppCompatTextView tvBookingDetailDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailDataInfo == null) {
        break missingId;
      }
      id = R.id.tv_booking_detail_data_title;
      AppCompatTextView tvBookingDetailDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailDataTitle == null) {
        break missingId;
      }
      // Four views plus a type match only the six-argument constructor, so the title text also
      // becomes layoutButtons and the info text becomes content and pagerLayout.
      return new BookingDetailDataBinding((ConstraintLayout) rootView, ivBookingDetailDataIcon,
          linearLayout, tvBookingDetailDataInfo, tvBookingDetailDataTitle, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
