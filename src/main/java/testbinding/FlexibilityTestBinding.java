/*
 * Looks up the flexibility test header layout's views once, at construction, so holders read
 * fields instead of searching the tree again. inflate builds the view detached from parent, adds
 * it to parent only when asked, then wraps it. The constructor expects a LinearLayout root and
 * every id present in it.
 */
package testbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

/** View binding of item_flexibility_test_header: the flexibility test's header, chart and legend. */
public final class FlexibilityTestBinding implements ViewBinding {
    public final LinearLayout root;
    public final HeaderAssistant headerAssistant;
    public final TextView tvHealthTestTitle;
    public final TextView tvHealthTestNotData;
    public final LineChartExt lineChartFlexibilityTest;
    public final LinearLayout lyLegend;
    public final TextView tvLegendFlexibilityTest;

    private FlexibilityTestBinding(View view) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        root = (LinearLayout) view;
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null; nothing here checks.
        headerAssistant = view.findViewById(R.id.header_assistant);
        tvHealthTestTitle = view.findViewById(R.id.tv_health_test_title);
        tvHealthTestNotData = view.findViewById(R.id.tv_health_test_not_data);
        lineChartFlexibilityTest = view.findViewById(R.id.line_chart);
        lyLegend = view.findViewById(R.id.ly_legend);
        tvLegendFlexibilityTest = view.findViewById(R.id.tv_legend);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FlexibilityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new view itself rather than parent, which
        // the constructor needs as its root.
        View view = inflater.inflate(R.layout.item_flexibility_test_header, parent, false);
        // Adding by hand attaches the view without changing what inflate returned; parent must be
        // non-null when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return new FlexibilityTestBinding(view);
    }
}
