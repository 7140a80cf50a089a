/*
 * View binding for fragment_health_test_list: it exposes the list and the progress bar, and gives
 * the list a vertical LinearLayoutManager when built, so callers only need to set an adapter.
 */
package healthtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of fragment_health_test_list: a health test's result list and its loading. */
public final class HealthTestListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvParQ;
    public final ProgressBar progressBar;

    private HealthTestListBinding(View view) {
        // The cast requires the layout's root to be a FrameLayout.
        root = (FrameLayout) view;
        rvParQ = view.findViewById(R.id.rv_health_test);
        progressBar = view.findViewById(R.id.progress_bar);
        // rv_health_test must exist, or this call throws NullPointerException while the binding is
        // built.
        rvParQ.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** The list, under the name the nutritional analysis uses. */
    public RecyclerView getRvNutritionalAnalysis() {
        // The same RecyclerView as rvParQ, not a second list.
        return rvParQ;
    }

    public static HealthTestListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps the returned view the layout's root and not parent.
        View view = inflater.inflate(R.layout.fragment_health_test_list, parent, false);
        if (attachToParent) parent.addView(view);
        return new HealthTestListBinding(view);
    }
}
