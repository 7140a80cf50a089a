/*
 * Looks up the strength test header layout's views once, like the flexibility binding, plus the
 * TabLayout for picking the exercise. inflate inflates detached, adds to parent only when asked,
 * then wraps. The fields are final and keep the same views for the binding's whole life.
 */
package testbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

/** View binding of item_strength_test_header: the strength test's header, exercise tabs, chart and legend. */
public final class StrengthTestBinding implements ViewBinding {
    public final LinearLayout root;
    public final HeaderAssistant headerAssistant;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView notDataText;
    public final LineChartExt lineChart;
    public final LinearLayout legendLayout;
    public final TextView weightLegendText;

    private StrengthTestBinding(View view) {
        // The cast requires the layout's root to be a LinearLayout; otherwise construction throws.
        root = (LinearLayout) view;
        headerAssistant = view.findViewById(R.id.header_assistant);
        // The title, chart and legend ids are the same ones the flexibility header uses, so each
        // layout must define them for its fields to be non-null.
        tabLayout = view.findViewById(R.id.tab_layout);
        titleText = view.findViewById(R.id.tv_health_test_title);
        notDataText = view.findViewById(R.id.tv_health_test_not_data);
        lineChart = view.findViewById(R.id.line_chart);
        legendLayout = view.findViewById(R.id.ly_legend);
        weightLegendText = view.findViewById(R.id.tv_legend);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StrengthTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new view, not parent.
        View view = inflater.inflate(R.layout.item_strength_test_header, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return new StrengthTestBinding(view);
    }
}
