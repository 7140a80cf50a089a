/*
 * Binds a two-product shop row (type 10) and a single-selector row (type 3) into four shared
 * slots, with bindingType deciding which slot holds the root. Some types keep the root in
 * rootView, while types 3, 7 and 9 keep it in guideline. The factories check every required child,
 * throw NullPointerException naming the first missing id, and choose a constructor. The
 * three-argument inflate builds the binding first and only then attaches it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import selector.ItemSelectorView;
import shop.ProductItemBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductsShopRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int bindingType;

  public final ViewGroup rootView;

  public final Object guideline;

  /**
   * Declared Object because the shop row stores a ProductItemBinding here, while other types store
   * views.
   */
  public final Object productLeft;

  public final Object productRight;

  public ProductsShopRowBinding(ViewGroup rootView, Object guideline, Object productLeft,
      Object productRight, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.guideline = guideline;
    this.productLeft = productLeft;
    this.productRight = productRight;
  }

  /**
   * This constructor and the next two (types 3, 7 and 9) put the ConstraintLayout root in
   * guideline and another view in rootView. That is why getRootLayout reads guideline for these
   * types.
   */
  public ProductsShopRowBinding(ConstraintLayout selectorRoot, LinearLayout separator,
      RadioButton radioButton, View clicker) {
    this.bindingType = 3;
    this.guideline = selectorRoot;
    this.rootView = separator;
    this.productLeft = radioButton;
    this.productRight = clicker;
  }

  public ProductsShopRowBinding(ConstraintLayout root, Button button, ItemSelectorView selector,
      LinearLayout layout) {
    this.bindingType = 7;
    this.guideline = root;
    this.productLeft = button;
    this.productRight = selector;
    this.rootView = layout;
  }

  public ProductsShopRowBinding(ConstraintLayout root, FrameLayout frame, LinearLayout layout,
      RadioButton radioButton) {
    this.bindingType = 9;
    this.guideline = root;
    this.productLeft = frame;
    this.rootView = layout;
    this.productRight = radioButton;
  }

  @Override
  public View getRoot() {
    // Types 0, 2 and 6 need a LinearLayout in rootView, and type 5 a FrameLayout. The rest go
    // through getRootLayout, including type 10 from inflate, which falls to that getter's default.
    switch (bindingType) {
      case 0:
        return getRootLinearLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootLinearLayout();
      case 3:
        return getRootLayout();
      case 4:
        return getRootLayout();
      case 5:
        return (FrameLayout) rootView;
      case 6:
        return getRootLinearLayout();
      case 7:
        return getRootLayout();
      case 8:
        return getRootLayout();
      case 9:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public LinearLayout getRootLinearLayout() {
    switch (bindingType) {
      case 0:
        return (LinearLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public ConstraintLayout getRootLayout() {
    switch (bindingType) {
      case 1:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) guideline;
      case 4:
        return (ConstraintLayout) rootView;
      case 7:
        return (ConstraintLayout) guideline;
      case 8:
        return (ConstraintLayout) rootView;
      case 9:
        return (ConstraintLayout) guideline;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public static ProductsShopRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.layout_products_shop_row, parent, false);
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.product_left;
      View productLeft = ViewBindings.findChildViewById(rootView, id);
      if (productLeft == null) {
        break missingId;
      }
      // productLeft and productRight end up holding these bindings, not the views found by the
      // lookups.
      ProductItemBinding productLeftBinding = ProductItemBinding.bind(productLeft);
      id = R.id.product_right;
      View productRight = ViewBindings.findChildViewById(rootView, id);
      if (productRight == null) {
        break missingId;
      }
      ProductItemBinding productRightBinding = ProductItemBinding.bind(productRight);
      // For type 10, getRoot reaches the default branch of getRootLayout, which casts rootView,
      // the ConstraintLayout passed here.
      return new ProductsShopRowBinding((ConstraintLayout) rootView, guideline,
          productLeftBinding, productRightBinding, 10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductsShopRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching after the lookups means a failed lookup throws before anything is added to parent.
    // getRoot returns the same view the two-argument inflate inflated.
    ProductsShopRowBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  // Type 8 (the notification history footer) under the names its adapter uses: the show-more
  // button and its text.
  public ImageView getPrimary() {
    // Reads the guideline slot, so it only works for a type 8 binding built with an ImageView
    // there; types 3, 7 and 9 keep their root in that slot.
    return (ImageView) guideline;
  }

  public TextView getTertiary() {
    return (TextView) productRight;
  }

  public static ProductsShopRowBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so the exception names the first of the three views that is
    // missing.
    missingId: {
      id = R.id.ly_separator;
      LinearLayout lySeparator = ViewBindings.findChildViewById(rootView, id);
      if (lySeparator == null) {
        break missingId;
      }
      id = R.id.rb_single_selector;
      RadioButton rbSingleSelector = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleSelector == null) {
        break missingId;
      }
      id = R.id.single_selector_clicker;
      View singleSelectorClicker = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectorClicker == null) {
        break missingId;
      }
      return new ProductsShopRowBinding((ConstraintLayout) rootView, lySeparator,
          rbSingleSelector, singleSelectorClicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
