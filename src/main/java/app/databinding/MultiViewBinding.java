/*
 * Wraps several screen and list-item layouts in one class. The variant fixed at construction tells
 * which layout the seven shared fields came from and which type each one holds. bind builds the
 * series row (6), the two-argument inflate builds the add-or-replace item (5) and the
 * three-argument inflate builds an account row (3). Public constructors cover variants 2, 4 and 7.
 * The named getters cast a shared field back to the type one layout stored there, so each is
 * meaningful only for its variant, and getRoot uses variant to choose the root field and its cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

import androidx.viewbinding.ViewBindings;

public final class MultiViewBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    /**
     * Holds the layout root for most variants. In variant 3 it holds the clickable overlay and in
     * variant 6 the delete button; those variants keep their roots in frameView and guidelineView
     * instead.
     */
    public final View root;
    public final View cardView;
    public final View frameView;
    public final View guidelineView;
    public final View imageView;
    public final View switchView;
    /**
     * Typed Object because variant 4 stores a BookingDetailBinding here rather than a view.
     * getTitle casts it to TextView.
     */
    public final Object titleView;
    // The loading frame, read as a field by the wallet's branch and by the QR reader (variant 4).
    public View frameLoading;
    // wallet, variant 8: fragment_wallet, the credits and the active plan
    public View frameContent;
    /**
     * This field and those below it are set only by inflateWallet and stay null in every other
     * variant.
     */
    public View creditsText;
    public View recyclerSubscriptions;
    public View subscriptionContainer;
    public ToolbarComponent toolbar;
    public View balanceButton;
    public View pointsButton;
    public View benefitsButton;

    /**
     * Stores the six views by position and takes the variant from i. The two-argument inflate uses
     * it with 5, and inflateWallet uses it with 8 and null views.
     */
    public MultiViewBinding(ViewGroup root, View cardView, View frameView, View guidelineView, View imageView, View switchView, View titleView, int i) {
        this.variant = i;
        this.root = root;
        this.cardView = cardView;
        this.frameView = frameView;
        this.guidelineView = guidelineView;
        this.imageView = imageView;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    /**
     * Binds the series row: six lookups from a FrameLayout root in a fixed order, throwing with
     * the id of the first one that is absent.
     */
    public static MultiViewBinding bind(View view) {
        int i = R.id.btn_delete_serie;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_delete_serie);
        if (linearLayout != null) {
            i = R.id.iv_delete_series;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete_series);
            if (imageView != null) {
                i = R.id.ly_contents;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ly_contents);
                if (linearLayout2 != null) {
                    i = R.id.separator;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.separator);
                    if (linearLayout3 != null) {
                        i = R.id.tv_delete_series;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete_series);
                        if (textView != null) {
                            i = R.id.tv_series_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_series_name);
                            if (textView2 != null) {
                                // This seven-argument call resolves to the variant 6 constructor
                                // by its FrameLayout and LinearLayout parameter types.
                                return new MultiViewBinding((FrameLayout) view, linearLayout, imageView, linearLayout2, linearLayout3, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MultiViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The item is never attached here; with attach set to false, viewGroup only supplies
        // layout parameters for the inflated root.
        View inflate = layoutInflater.inflate(R.layout.item_add_or_replace_element, viewGroup, false);
        // i tracks the id being looked up so the throw below can name the first absent view.
        int i = R.id.cardview_add_or_replace_exercise;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cardview_add_or_replace_exercise);
        if (materialCardView != null) {
            i = R.id.frame_replace_unit_element;
            View replaceFrame = ViewBindings.findChildViewById(inflate, R.id.frame_replace_unit_element);
            if (replaceFrame != null) {
                i = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline);
                if (guideline != null) {
                    i = R.id.iv_add_or_replace_element;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_add_or_replace_element);
                    if (imageView != null) {
                        i = R.id.switch_add_or_replace_element;
                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switch_add_or_replace_element);
                        if (switchCompat != null) {
                            i = R.id.tv_add_or_replace_element;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_add_or_replace_element);
                            if (textView != null) {
                                // Passing 5 makes getRoot treat this root as a CoordinatorLayout.
                                return new MultiViewBinding((CoordinatorLayout) inflate, materialCardView, replaceFrame, guideline, imageView, switchCompat, textView, 5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Variant 3, one account of the account selector. The clickable overlay goes into root and the
     * ConstraintLayout root into frameView, as the variant 3 constructor stores them.
     */
    public static MultiViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_account_selector, viewGroup, false);
        if (attachToParent) {
            // The view is attached before the lookups. inflate was called with false, so it
            // returned the item root rather than viewGroup.
            viewGroup.addView(inflate);
        }
        int i = R.id.item_login_click_account_selector;
        View clickView = ViewBindings.findChildViewById(inflate, R.id.item_login_click_account_selector);
        if (clickView != null) {
            i = R.id.iv_login_account_selector;
            ShapeableImageView photoView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_login_account_selector);
            if (photoView != null) {
                i = R.id.rb_login_account_selector;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_login_account_selector);
                if (radioButton != null) {
                    i = R.id.separator_login_account_selector;
                    View separator = ViewBindings.findChildViewById(inflate, R.id.separator_login_account_selector);
                    if (separator != null) {
                        i = R.id.tv_login_account_selector_center;
                        TextView centerText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_login_account_selector_center);
                        if (centerText != null) {
                            i = R.id.tv_login_account_selector_name;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_login_account_selector_name);
                            if (nameText != null) {
                                // Resolves to the variant 3 constructor through its
                                // ConstraintLayout, ShapeableImageView and RadioButton parameter
                                // types.
                                return new MultiViewBinding((ConstraintLayout) inflate, clickView, photoView, radioButton, separator, centerText, nameText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** Variant 8, the wallet screen; every view is required. */
    public static MultiViewBinding inflateWallet(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_wallet, viewGroup, false);
        // The six general view fields stay null for this variant; only frameLoading and the wallet
        // fields are filled below.
        MultiViewBinding binding = new MultiViewBinding((CoordinatorLayout) view, null, null, null, null, null, null, 8);
        // ViewCompat.requireViewById throws IllegalArgumentException instead of returning null, so
        // binding stops at the first absent id.
        binding.frameLoading = ViewCompat.requireViewById(view, R.id.frame_wallet_loading);
        binding.frameContent = ViewCompat.requireViewById(view, R.id.frame_wallet_content);
        binding.creditsText = ViewCompat.requireViewById(view, R.id.tv_wallet_credits);
        binding.recyclerSubscriptions = ViewCompat.requireViewById(view, R.id.rv_wallet_subscriptions);
        binding.subscriptionContainer = ViewCompat.requireViewById(view, R.id.ll_wallet_subscriptions);
        // The target type is inferred from the field, so a view of another class under this id
        // fails with ClassCastException.
        binding.toolbar = ViewCompat.requireViewById(view, R.id.toolbar_wallet);
        binding.balanceButton = ViewCompat.requireViewById(view, R.id.btn_wallet_balance);
        binding.pointsButton = ViewCompat.requireViewById(view, R.id.btn_wallet_points);
        binding.benefitsButton = ViewCompat.requireViewById(view, R.id.btn_wallet_benefits);
        return binding;
    }

    // Views under the names the holders use: variant 5 (an activity or sport to add) and variant 3
    // (an account).
    public ImageView getIvAddOrReplaceElement() {
        // Meaningful for variant 5, where imageView holds the ImageView. Variants 3 and 6 keep a
        // separator View and a LinearLayout in this field.
        return (ImageView) this.imageView;
    }

    public TextView getTitle() {
        // Works for variants 3, 5, 6 and 7, which store a TextView in titleView. Variant 4 stores
        // a BookingDetailBinding there and variant 2 a SwipeRefreshLayout.
        return (TextView) this.titleView;
    }

    public View getItemLoginClickAccountSelector() {
        // In variant 3, root holds the clickable overlay rather than the row root.
        return this.root;
    }

    public ImageView getIvLoginAccountSelector() {
        // Variant 3 stores the ShapeableImageView, an ImageView subclass, in cardView.
        return (ImageView) this.cardView;
    }

    // Variant 4 (the QR reader) under the names its fragment uses.
    public FloatingActionButton getBtnFloatingScanQr() {
        return (FloatingActionButton) this.cardView;
    }

    public ImageView getBtnScanQr() {
        return (ImageView) this.frameView;
    }

    public FrameLayout getFrameLoading() {
        // For variant 4, this is the same FrameLayout that the constructor also stores in
        // frameLoading.
        return (FrameLayout) this.guidelineView;
    }

    public View getRootView() {
        // Only delegates to getRoot, so it follows the same variant rules.
        return getRoot();
    }

    public final CoordinatorLayout getCoordinatorRoot() {
        // Every branch casts root to CoordinatorLayout. That holds for variants 2, 4, 5, 7 and 8,
        // whose constructors or factories store one there.
        switch (this.variant) {
            case 5:
                return (CoordinatorLayout) this.root;
            case 2:
                return (CoordinatorLayout) this.root;
            case 4:
                return (CoordinatorLayout) this.root;
            case 0:
                return (CoordinatorLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 3 and 6 read the root from frameView and guidelineView, because their
        // constructors keep other views in root. Variant 1 expects a LinearLayout root. Variants 7
        // and 8, and any unlisted value, fall through to the CoordinatorLayout cast.
        switch (this.variant) {
            case 0:
                return getCoordinatorRoot();
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return getCoordinatorRoot();
            case 3:
                return (ConstraintLayout) this.frameView;
            case 4:
                return getCoordinatorRoot();
            case 5:
                return getCoordinatorRoot();
            case 6:
                return (FrameLayout) this.guidelineView;
            default:
                return getCoordinatorRoot();
        }
    }

    public MultiViewBinding(FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2) {
        // Variant 6, the series row: the FrameLayout root goes to guidelineView, the delete button
        // to root and its icon to cardView. The contents go to frameView, the separator to
        // imageView, the delete label to switchView and the series name to titleView.
        this.variant = 6;
        this.guidelineView = frameLayout;
        this.root = linearLayout;
        this.cardView = imageView;
        this.frameView = linearLayout2;
        this.imageView = linearLayout3;
        this.switchView = textView;
        this.titleView = textView2;
    }

    /** Variant 6 under the names the self-training series list reads: the row and its delete button. */
    public View getContainer() {
        return guidelineView;
    }

    public View getActionLayout() {
        return root;
    }

    public View getActionIcon() {
        return cardView;
    }

    /**
     * switchView holds the delete label in variant 6.
     */
    public View getActionText() {
        return switchView;
    }

    public MultiViewBinding(CoordinatorLayout coordinatorLayout, ImageView imageView, ImageView imageView3, TabLayout tabLayout, ToolbarComponent toolbarComponent, TextView textView, TextView textView2) {
        // Variant 7: a CoordinatorLayout screen with two images, tabs, a toolbar and two texts.
        // The TabLayout sits in guidelineView and the ToolbarComponent in switchView.
        this.variant = 7;
        this.root = coordinatorLayout;
        this.cardView = imageView;
        this.frameView = imageView3;
        this.guidelineView = tabLayout;
        this.switchView = toolbarComponent;
        this.imageView = textView;
        this.titleView = textView2;
    }

    public MultiViewBinding(ConstraintLayout constraintLayout, View view, ShapeableImageView shapeableImageView, RadioButton radioButton, View view3, TextView textView, TextView textView2) {
        // Variant 3: the RadioButton goes to guidelineView, the separator to imageView, the center
        // text to switchView and the name to titleView.
        this.variant = 3;
        this.frameView = constraintLayout;
        this.root = view;
        this.cardView = shapeableImageView;
        this.guidelineView = radioButton;
        this.imageView = view3;
        this.switchView = textView;
        this.titleView = textView2;
    }

    public MultiViewBinding(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, ImageView imageView, CoordinatorLayout coordinatorLayout3, FrameLayout frameLayout, ProgressBar progressBar, BookingDetailBinding bookingDetailBinding) {
        // Variant 4, the QR reader: the loading FrameLayout is stored twice, in guidelineView for
        // getFrameLoading and in frameLoading for direct field reads. The nested
        // BookingDetailBinding goes into titleView.
        this.variant = 4;
        this.root = coordinatorLayout;
        this.cardView = floatingActionButton;
        this.frameView = imageView;
        this.imageView = coordinatorLayout3;
        this.guidelineView = frameLayout;
        this.switchView = progressBar;
        this.titleView = bookingDetailBinding;
        this.frameLoading = frameLayout;
    }

    public MultiViewBinding(CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout, FrameLayout frameLayout, HeaderAssistant headerAssistant, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Variant 2: a CoordinatorLayout root, with the RelativeLayout, FrameLayout,
        // HeaderAssistant, ProgressBar, RecyclerView and SwipeRefreshLayout placed in cardView,
        // guidelineView, frameView, imageView, switchView and titleView.
        this.variant = 2;
        this.root = coordinatorLayout;
        this.cardView = relativeLayout;
        this.guidelineView = frameLayout;
        this.frameView = headerAssistant;
        this.imageView = progressBar;
        this.switchView = recyclerView;
        this.titleView = swipeRefreshLayout;
    }
}
