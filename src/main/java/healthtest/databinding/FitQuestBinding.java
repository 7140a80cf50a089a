/*
 * View binding for fragment_fitquest: inflate builds the view, attaches it if asked to, and looks
 * up the header values, the chart and the list once. Header reads its four TextViews from inside
 * the fit_quest_header view, not from the root.
 */
package healthtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.healthtest.graphs.LineChartExt;

/** View binding of fragment_fitquest: the last values, the chart and the measurements. */
public final class FitQuestBinding implements ViewBinding {
    public final LinearLayout root;
    public final Header fitQuestHeader;
    public final LineChartExt lineChart;
    public final RecyclerView fitQuestRecycler;

    /** The last measurement's values. */
    public static final class Header {
        public final TextView tvWeightValue;
        public final TextView tvMuscleValue;
        public final TextView tvGreaseValue;
        public final TextView tvWaterValue;

        Header(View view) {
            // findViewById returns null for an id missing from the header, so these fields can be
            // null.
            tvWeightValue = view.findViewById(R.id.tv_fit_quest_weight_value);
            tvMuscleValue = view.findViewById(R.id.tv_fit_quest_muscle_value);
            tvGreaseValue = view.findViewById(R.id.tv_fit_quest_grease_value);
            tvWaterValue = view.findViewById(R.id.tv_fit_quest_water_value);
        }
    }

    private FitQuestBinding(View view) {
        // The cast requires the layout's root to be a LinearLayout, or it throws
        // ClassCastException.
        root = (LinearLayout) view;
        // A missing fit_quest_header gives null here, and Header's constructor then throws
        // NullPointerException.
        fitQuestHeader = new Header(view.findViewById(R.id.fit_quest_header));
        lineChart = view.findViewById(R.id.line_chart);
        fitQuestRecycler = view.findViewById(R.id.fit_quest_recycler);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FitQuestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand returns the inflated view rather
        // than parent, so root is always the layout's own root.
        View view = inflater.inflate(R.layout.fragment_fitquest, parent, false);
        if (attachToParent) parent.addView(view);
        return new FitQuestBinding(view);
    }
}
