/*
 * Binds three small layouts into two shared view slots plus a root: a dynamic form block (type 0),
 * a check selector row (type 1) and a two-column header row (type 4). Each factory looks up its
 * required children, throws NullPointerException naming the first missing id and chooses a
 * constructor. getRoot casts by bindingType, and the getters cast a slot back to what one layout
 * stored there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import androidx.viewbinding.ViewBindings;

public final class FormDynamicBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int bindingType;

  /**
   * For type 4 this holds the first column header, not the root; that row itself is in
   * layout_dynamic_form.
   */
  public final View rootView;

  public final View item_form_title;

  /**
   * Declared Object so it can hold a LinearLayout container for type 0, a TextView for type 1 and
   * the row root for type 4.
   */
  public final Object layout_dynamic_form;

  public FormDynamicBinding(ViewGroup rootView, View item_form_title,
      Object layout_dynamic_form, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.item_form_title = item_form_title;
    this.layout_dynamic_form = layout_dynamic_form;
  }

  public FormDynamicBinding(LinearLayout root, TextView tvColumnHeader1,
      TextView tvColumnHeader2) {
    this.bindingType = 4;
    this.layout_dynamic_form = root;
    this.rootView = tvColumnHeader1;
    this.item_form_title = tvColumnHeader2;
  }

  @Override
  public View getRoot() {
    // Type 4 returns the row kept in layout_dynamic_form, while types 0, 1 and any unlisted type
    // need a ConstraintLayout in rootView.
    switch (bindingType) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return (FrameLayout) rootView;
      case 3:
        return (CoordinatorLayout) rootView;
      case 4:
        return (LinearLayout) layout_dynamic_form;
      case 5:
        return (RelativeLayout) rootView;
      default:
        return getRootLayout();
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

  // The two shared views under the names the adapters use: the title, checkbox or second header,
  // and the form container, direction text or header row.
  public TextView getView() {
    // CheckBox is a TextView subclass, so this cast holds for type 1's checkbox as well as for the
    // form title and the second header.
    return (TextView) item_form_title;
  }

  /**
   * Only types 0 and 4 keep a LinearLayout here. For type 1 this slot is the direction text and
   * the cast throws ClassCastException, while getLayout returns that slot without a cast.
   */
  public LinearLayout getLayoutDynamicForm() {
    return (LinearLayout) layout_dynamic_form;
  }

  public View getLayout() {
    return (View) layout_dynamic_form;
  }

  public static FormDynamicBinding inflateDynamicForm(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.component_form_dinamyc, parent, false);
    int id;
    // id names the lookup in progress, so a break reports the first of the two views that is
    // missing.
    missingId: {
      id = R.id.item_form_title;
      AppCompatTextView itemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTitle == null) {
        break missingId;
      }
      id = R.id.layout_dynamic_form;
      LinearLayout layoutDynamicForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicForm == null) {
        break missingId;
      }
      return new FormDynamicBinding((ConstraintLayout) rootView, itemFormTitle, layoutDynamicForm,
          0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormDynamicBinding inflateDoubleHeader(LayoutInflater inflater) {
    // Inflated without a parent. The first header is reachable only through the rootView field,
    // since no getter reads it.
    View rootView = inflater.inflate(R.layout.item_row_double_header, null, false);
    int id;
    missingId: {
      id = R.id.tv_column_header_1;
      TextView tvColumnHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader1 == null) {
        break missingId;
      }
      id = R.id.tv_column_header_2;
      TextView tvColumnHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader2 == null) {
        break missingId;
      }
      return new FormDynamicBinding((LinearLayout) rootView, tvColumnHeader1, tvColumnHeader2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FormDynamicBinding inflateCheckSelector(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_check_selector, parent, false);
    int id;
    missingId: {
      id = R.id.cb_selector;
      CheckBox cbSelector = ViewBindings.findChildViewById(rootView, id);
      if (cbSelector == null) {
        break missingId;
      }
      id = R.id.tv_direction_selector;
      TextView tvDirectionSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionSelector == null) {
        break missingId;
      }
      return new FormDynamicBinding((ConstraintLayout) rootView, cbSelector, tvDirectionSelector,
          1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
