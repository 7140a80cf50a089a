/*
 * Binds one of several panel layouts, with the int variant choosing where getRoot finds the root.
 * inflateBalance builds variant 3: it creates the binding with only its CoordinatorLayout root and
 * then fills four named fields through required lookups. The typed constructor builds variant 2.
 * For the balance screen the positional fields stay null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

public final class PanelBinding implements ViewBinding {

    // Selects which layout this binding was created for, and so which field holds the root view.
    public final int variant;
    public final ViewGroup container;
    public final View view1;
    /**
     * Object-typed so the same slot can hold a layout or a TextView, as variant 2 does with data1
     * and data2.
     */
    public final Object data1;
    public final Object data2;
    public final View view2;
    public final TextView text1;
    public final TextView text2;
    // wallet, variant 3: fragment_balance, the credits left
    public View frameLoading;
    public View frameContent;
    public TextView valueText;
    public ToolbarComponent toolbar;

    /** Variant 3, the balance screen; every view is required. */
    public static PanelBinding inflateBalance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_balance, parent, false);
        // The binding is built first with every positional field null. The lookups below throw
        // IllegalArgumentException on a missing ID, so no half-filled binding is returned.
        PanelBinding binding = new PanelBinding((CoordinatorLayout) view, null, null, null, null, null, null, 3);
        binding.frameLoading = ViewCompat.requireViewById(view, R.id.frame_balance_loading);
        binding.frameContent = ViewCompat.requireViewById(view, R.id.frame_balance_content);
        // The generic result is inferred from the field type, so a view of another class here
        // fails with ClassCastException.
        binding.valueText = ViewCompat.requireViewById(view, R.id.tv_balance_value);
        binding.toolbar = ViewCompat.requireViewById(view, R.id.toolbar_balance);
        return binding;
    }

    public PanelBinding(ViewGroup limitedSize, View footerContainer, Object userSelection, Object endDateGridView, View headerLayout, TextView overlayItemList, TextView endDateLabelList, int variant) {
        this.variant = variant;
        this.container = limitedSize;
        this.view1 = footerContainer;
        this.data1 = userSelection;
        this.data2 = endDateGridView;
        this.view2 = headerLayout;
        this.text1 = overlayItemList;
        this.text2 = endDateLabelList;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (LinearLayout) this.container;
            case 2:
                return (FrameLayout) this.view1;
            default:
                return (CoordinatorLayout) this.container;
        }
    }

    /**
     * Variant 2: the FrameLayout root goes to view1 and the ConstraintLayout to container, which
     * is why getRoot reads view1 for this variant.
     */
    public PanelBinding(FrameLayout panelLl, ConstraintLayout viewPager, LinearLayout tabDots, TextView dialogCounter, TextView dialogCategory, TextView tabCategoryFarmacologicos, TextView tabCategoryAnalitica) {
        this.variant = 2;
        this.view1 = panelLl;
        this.container = viewPager;
        this.data1 = tabDots;
        this.text1 = dialogCounter;
        this.text2 = dialogCategory;
        this.data2 = tabCategoryFarmacologicos;
        this.view2 = tabCategoryAnalitica;
    }
}
