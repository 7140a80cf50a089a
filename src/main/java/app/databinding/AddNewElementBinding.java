/*
 * Holds the views of several layouts in one binding class, storing each layout's views in the same
 * few slots (rootView, contentLayout, tvAddNewElement, btnAddNewElement) and recording in
 * bindingType which layout filled them. Each static factory inflates its layout, looks up the
 * required children in order, throws NullPointerException naming the first id not found, and picks
 * a constructor and type number. getRoot then routes through the typed root getters by that
 * number. The named getters cast a slot back to the view type one layout keeps there, so a getter
 * is only valid on a binding of the matching type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import androidx.viewbinding.ViewBindings;

public final class AddNewElementBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int bindingType;

  public final ViewGroup rootView;

  /**
   * Holds a different view per layout: the ConstraintLayout root for type 0, the month's row
   * container for type 4, the toolbar for type 9, and for type 11 the FrameLayout that getRoot
   * returns.
   */
  public final Object contentLayout;

  public final View tvAddNewElement;

  public final Object btnAddNewElement;

  /**
   * The same view as contentLayout, under the name the account screens read (their main button).
   */
  public final Object primaryView;

  public AddNewElementBinding(ViewGroup rootView, View contentLayout, TextView tvAddNewElement,
      View btnAddNewElement, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    // Every constructor assigns primaryView in the same chain as contentLayout, so the two fields
    // always hold the same reference.
    this.contentLayout = this.primaryView = contentLayout;
    this.tvAddNewElement = tvAddNewElement;
    this.btnAddNewElement = btnAddNewElement;
  }

  /**
   * Java picks the most specific applicable overload, so a call whose slot arguments are all views
   * lands on the first constructor. This one is reached when a slot argument is typed Object, as
   * in inflateGenericTextSettings. Its button parameter comes before its text parameter, the
   * reverse of the first constructor.
   */
  public AddNewElementBinding(ViewGroup rootView, Object contentLayout, Object btnAddNewElement,
      View tvAddNewElement, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.contentLayout = this.primaryView = contentLayout;
    this.btnAddNewElement = btnAddNewElement;
    this.tvAddNewElement = tvAddNewElement;
  }

  public AddNewElementBinding(FrameLayout rootView, TextView tvAddNewElement,
      TextView contentLayout, TextView btnAddNewElement) {
    this.bindingType = 5;
    this.rootView = rootView;
    this.tvAddNewElement = tvAddNewElement;
    this.contentLayout = this.primaryView = contentLayout;
    this.btnAddNewElement = btnAddNewElement;
  }

  public AddNewElementBinding(ConstraintLayout rootView, FloatingActionButton btnAddNewElement,
      ConstraintLayout contentLayout, TextView tvAddNewElement) {
    this.bindingType = 0;
    this.rootView = rootView;
    this.btnAddNewElement = btnAddNewElement;
    this.contentLayout = this.primaryView = contentLayout;
    this.tvAddNewElement = tvAddNewElement;
  }

  /**
   * Type 11 keeps the FrameLayout in contentLayout and a ConstraintLayout in rootView. getRoot's
   * default reaches getRootFrameLayout, whose default returns contentLayout, so for this type
   * getRoot gives the FrameLayout, not rootView.
   */
  public AddNewElementBinding(FrameLayout contentLayout, ConstraintLayout rootView,
      LinearLayout btnAddNewElement, TextView tvAddNewElement) {
    this.bindingType = 11;
    this.contentLayout = this.primaryView = contentLayout;
    this.rootView = rootView;
    this.btnAddNewElement = btnAddNewElement;
    this.tvAddNewElement = tvAddNewElement;
  }

  @Override
  public View getRoot() {
    // Each case must match the class of the root the factory stored: types 0, 1, 7 and 8 need a
    // ConstraintLayout, 2, 6, 9 and 10 a CoordinatorLayout, 3 and 5 a FrameLayout, and 4 a
    // LinearLayout. A mismatched pairing throws ClassCastException here.
    switch (bindingType) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootCoordinatorLayout();
      case 3:
        return getRootFrameLayout();
      case 4:
        return (LinearLayout) rootView;
      case 5:
        return getRootFrameLayout();
      case 6:
        return getRootCoordinatorLayout();
      case 7:
        return getRootLayout();
      case 8:
        return getRootLayout();
      case 9:
        return getRootCoordinatorLayout();
      case 10:
        return getRootCoordinatorLayout();
      default:
        return getRootFrameLayout();
    }
  }

  public ConstraintLayout getRootLayout() {
    switch (bindingType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 7:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public FrameLayout getRootFrameLayout() {
    switch (bindingType) {
      case 3:
        return (FrameLayout) rootView;
      case 5:
        return (FrameLayout) rootView;
      default:
        // Only types 3 and 5 read rootView in this getter; any other type reads the content slot,
        // so that slot must hold a FrameLayout.
        return (FrameLayout) contentLayout;
    }
  }

  public CoordinatorLayout getRootCoordinatorLayout() {
    switch (bindingType) {
      case 2:
        return (CoordinatorLayout) rootView;
      case 6:
        return (CoordinatorLayout) rootView;
      case 9:
        return (CoordinatorLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  public static AddNewElementBinding inflateAddNewElement(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.content_add_new_element, parent, false);
    int id;
    // The labeled block sends every failed lookup to one error path, with id still set to the view
    // that was not found. Example: if the button is found but the label is not, id is
    // R.id.tv_add_new_element when the block is left, and the message names that view.
    missingId: {
      id = R.id.btn_add_new_element;
      FloatingActionButton btnAddNewElement = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewElement == null) {
        break missingId;
      }
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.tv_add_new_element;
      TextView tvAddNewElement = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewElement == null) {
        break missingId;
      }
      return new AddNewElementBinding(layout, btnAddNewElement, layout, tvAddNewElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The month row of the session history (type 4): the month name over the container that takes
   * one row per group of sessions.
   */
  public static AddNewElementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_session_history_month, parent, false);
    // The root is added to parent before the child lookups, so if a view is missing the exception
    // comes after the root is already attached.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.ly_contents;
      LinearLayout lyContents = ViewBindings.findChildViewById(rootView, id);
      if (lyContents == null) {
        break missingId;
      }
      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }
      // The layout has two views, so the root fills the third slot.
      return new AddNewElementBinding((LinearLayout) rootView, lyContents, tvSeriesName, rootView,
          4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Type 0 (the add row) under the names its adapters use.
  public TextView getTvText() {
    return (TextView) tvAddNewElement;
  }

  public View getView() {
    return tvAddNewElement;
  }

  public View getLabelView() {
    return tvAddNewElement;
  }

  /**
   * Only type 0 keeps a FloatingActionButton in this slot; type 4 keeps its LinearLayout root
   * here, so the cast would throw ClassCastException on that type.
   */
  public FloatingActionButton getFabEnable() {
    return (FloatingActionButton) btnAddNewElement;
  }

  public View getSecondaryView() {
    return (View) btnAddNewElement;
  }

  public View getAddButton() {
    return (View) btnAddNewElement;
  }

  public ConstraintLayout getConstraintRoot() {
    return getRootLayout();
  }

  public CoordinatorLayout getCoordinatorRoot() {
    return getRootCoordinatorLayout();
  }

  // Type 4 (a month of the session history).
  public TextView getTvSeriesName() {
    return (TextView) tvAddNewElement;
  }

  public LinearLayout getLyContents() {
    return (LinearLayout) contentLayout;
  }

  // Type 8 (a notification row).
  public ImageView getIvNotificationsState() {
    return (ImageView) contentLayout;
  }

  public TextView getTvNotificationsTitle() {
    return (TextView) btnAddNewElement;
  }

  public static AddNewElementBinding inflateGenericTextSettings(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.generic_text_settings_layout, null, false);
    int id;
    missingId: {
      id = R.id.toolbar_component;
      ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComponent == null) {
        break missingId;
      }
      id = R.id.tv_settings_generic_text_message;
      TextView tvSettingsGenericTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsGenericTextMessage == null) {
        break missingId;
      }
      id = R.id.tv_settings_generic_text_title;
      TextView tvSettingsGenericTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsGenericTextTitle == null) {
        break missingId;
      }
      // Because the toolbar and the message are cast to Object, the second constructor is chosen.
      // The toolbar lands in contentLayout and primaryView, the message in btnAddNewElement, and
      // the title in tvAddNewElement.
      return new AddNewElementBinding((CoordinatorLayout) rootView, (Object) toolbarComponent,
          (Object) tvSettingsGenericTextMessage, tvSettingsGenericTextTitle, 9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
