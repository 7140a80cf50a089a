/*
 * Binds item_shop_header, the head of a shop category's product list. It covers the search box and
 * results, the category tabs, the highlights, the filter-by card, the selected-filters and sort
 * row, and the products title. The constructor looks up every view once with requireViewById, so
 * any missing id fails at construction. Each chained assignment stores one view under two or three
 * names, so a change made through any alias reaches the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.SearchComponent;

/**
 * View binding of item_shop_header, the head of a category's products. The adapter, the holder and
 * the click branches name some views two ways; both names are given here.
 */
public final class RegisterBinding implements ViewBinding {
    /** The "filter by" card: the included item_option_button_with_text. */
    public static final class FilterOption {
        public final MaterialCardView cardView;
        public final ImageView iconView;
        public final TextView nameText;

        /**
         * Finds the card, icon and name inside the included option layout. Here root is the
         * include's own view, not the header's root.
         */
        FilterOption(View root) {
            cardView = ViewCompat.requireViewById(root, R.id.cardview_item_option);
            iconView = ViewCompat.requireViewById(root, R.id.iv_icon_option);
            nameText = ViewCompat.requireViewById(root, R.id.tv_name_option);
        }
    }

    public final LinearLayout root;
    public final View focusTarget;
    public final SearchComponent searchComponent;
    public final LinearLayout resultsLayout;
    public final TextView resultsTitle;
    public final TextView searchQueryText;
    public final Button resetButton;
    public final TabLayout tabs;
    public final TabLayout tabLayout;
    public final TextView highlightsTitle;
    public final TextView categoryName;
    public final RecyclerView highlightsRecycler;
    public final RecyclerView productsList;
    public final View highlightsSeparator;
    public final FilterOption filterByOption;
    public final FilterOption optionCard;
    /** The same card, bound as the shared option item. */
    public final OptionItemBinding optionItem;
    public final ConstraintLayout filtersSelectedLayout;
    public final ConstraintLayout filtersView;
    public final ConstraintLayout selectedCategoryLayout;
    public final TextView filterByLabel;
    public final TextView filterLabel;
    public final TextView filtersNamesText;
    public final ImageView filtersArrow;
    public final TextView sortedForTitle;
    public final TextView sortedNameText;
    public final Button sortForButton;
    public final Button sortLabel;
    public final LinearLayout productsView;
    public final TextView productsTitle;
    public final TextView productsLabel;

    private RegisterBinding(LinearLayout root) {
        this.root = root;
        focusTarget = ViewCompat.requireViewById(root, R.id.v_shop_focus);
        searchComponent = ViewCompat.requireViewById(root, R.id.search_component);
        resultsLayout = ViewCompat.requireViewById(root, R.id.ll_shop_search_results);
        resultsTitle = ViewCompat.requireViewById(root, R.id.tv_shop_results_title);
        searchQueryText = ViewCompat.requireViewById(root, R.id.tv_shop_search_query);
        resetButton = ViewCompat.requireViewById(root, R.id.btn_shop_search_reset);
        // tabs and tabLayout hold the same TabLayout. Likewise, highlightsTitle and categoryName
        // share one TextView, and highlightsRecycler and productsList share one RecyclerView.
        tabs = tabLayout = ViewCompat.requireViewById(root, R.id.tl_shop_categories);
        highlightsTitle = categoryName = ViewCompat.requireViewById(root, R.id.tv_shop_highlights_category);
        highlightsRecycler = productsList = ViewCompat.requireViewById(root, R.id.rv_shop_category_highlights);
        highlightsSeparator = ViewCompat.requireViewById(root, R.id.v_shop_highlights_separator);
        // The include is looked up once, and that same view is wrapped twice, as a FilterOption
        // and through OptionItemBinding.bind. Both wrappers therefore start from one view.
        View option = ViewCompat.requireViewById(root, R.id.include_shop_filter_by);
        // filterByOption and optionCard are a single FilterOption instance, not two.
        filterByOption = optionCard = new FilterOption(option);
        optionItem = OptionItemBinding.bind(option);
        // This is one ConstraintLayout under three names, so hiding filtersView also hides
        // filtersSelectedLayout and selectedCategoryLayout.
        filtersSelectedLayout = filtersView = selectedCategoryLayout = ViewCompat.requireViewById(root, R.id.cl_shop_filters_selected);
        // filterByLabel and filterLabel are the same TextView.
        filterByLabel = filterLabel = ViewCompat.requireViewById(root, R.id.tv_shop_filter_by);
        filtersNamesText = ViewCompat.requireViewById(root, R.id.tv_shop_filters_names);
        filtersArrow = ViewCompat.requireViewById(root, R.id.iv_shop_filters_arrow);
        sortedForTitle = ViewCompat.requireViewById(root, R.id.tv_shop_sorted_for);
        sortedNameText = ViewCompat.requireViewById(root, R.id.tv_shop_sorted_name);
        // sortForButton and sortLabel are the same Button, so its text and click listener are
        // shared.
        sortForButton = sortLabel = ViewCompat.requireViewById(root, R.id.btn_shop_sort_for);
        productsView = ViewCompat.requireViewById(root, R.id.ll_shop_products_title);
        // productsTitle and productsLabel name one TextView.
        productsTitle = productsLabel = ViewCompat.requireViewById(root, R.id.tv_shop_products_title);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the header unattached so that root is the header itself, then casts it to
     * LinearLayout. It is added to parent only when attachToParent is true, and parent must then
     * be non-null.
     */
    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_header, parent, false);
        if (attachToParent) parent.addView(root);
        return new RegisterBinding((LinearLayout) root);
    }
}
