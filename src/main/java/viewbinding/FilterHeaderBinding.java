/*
 * Binds the filter header layout by looking up each view once in the constructor. The type
 * buttons, the sub-filter card, the search box and the count label are reached both by their
 * layout names and by the alias names the calendar list uses. The aliases and the layout names
 * point to the same view objects, so a change made through either name acts on one view. Only
 * inflate creates it, and the caller adds the root to its parent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.SelectorButtonCustom;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of item_filter_header, the add-or-replace list's header: the type buttons, the
 * sub-filter card, the search box and the label of what is shown.
 */
public final class FilterHeaderBinding implements ViewBinding {
    /** The sub-filter card: the card, its icon and its label. */
    public static final class IncludeFilter {
        /**
         * The sub-filter card's views are held as plain View, with no narrower type.
         */
        public final View cardFilter;
        public final View ivFilter;
        public final View tvFilter;

        IncludeFilter(View cardFilter, View ivFilter, View tvFilter) {
            this.cardFilter = cardFilter;
            this.ivFilter = ivFilter;
            this.tvFilter = tvFilter;
        }

        /**
         * The card view serves as the root of this group.
         */
        public View getRoot() {
            return cardFilter;
        }
    }

    public final View root;
    public final ToolbarComponent toolbar;
    public final SelectorButtonCustom btnFilterStrength;
    public final SelectorButtonCustom btnFilterCardio;
    public final SelectorButtonCustom btnFilterMovility;
    public final SelectorButtonCustom btnFilterActivity;
    public final IncludeFilter includeFilter;
    public final EditText etSearch;
    public final View layoutCountExercises;
    public final TextView tvShowingExercises;
    /** The names the calendar's activity list reads: the type buttons, the card, the search and the label. */
    public final View filterPanel;
    public final IncludeFilter subFilterBinding;
    public final EditText searchField;
    public final TextView subFilterText;

    /**
     * Private, so inflate is the only way to build one. findViewById returns null for any id the
     * layout lacks, and the constructor does not check for null.
     */
    private FilterHeaderBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar_filter_header);
        btnFilterStrength = root.findViewById(R.id.btn_filter_strength);
        btnFilterCardio = root.findViewById(R.id.btn_filter_cardio);
        btnFilterMovility = root.findViewById(R.id.btn_filter_movility);
        btnFilterActivity = root.findViewById(R.id.btn_filter_activity);
        // The card, icon and label are all found under the header root; they are not found under a
        // separate include root.
        includeFilter = new IncludeFilter(root.findViewById(R.id.card_filter), root.findViewById(R.id.iv_filter),
                root.findViewById(R.id.tv_filter));
        etSearch = root.findViewById(R.id.et_search);
        layoutCountExercises = root.findViewById(R.id.layout_count_exercises);
        tvShowingExercises = root.findViewById(R.id.tv_showing_exercises);
        // filterPanel is the only alias with a view of its own. The other three aliases are the
        // same objects as includeFilter, etSearch and tvShowingExercises.
        filterPanel = root.findViewById(R.id.layout_filter_buttons);
        subFilterBinding = includeFilter;
        searchField = etSearch;
        subFilterText = tvShowingExercises;
    }

    public static FilterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout parameters only. attachToRoot false leaves adding the view to the
        // caller.
        return new FilterHeaderBinding(inflater.inflate(R.layout.item_filter_header, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
