/*
 * Wraps an already inflated fragment_selector_center view. The class has no inflate method, so the
 * caller inflates the layout and passes its root to the public constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** The content of fragment_selector_center: toolbar, header, search box and the centers. */
public final class SelectorCenterContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarComponent toolbarComponent;
    /** The HeaderDoubleText. */
    public final View headerComponent;
    public final EditText etLoginSearchCenter;
    public final RecyclerView rvLoginListSelectorCenter;

    public SelectorCenterContentBinding(View view) {
        // The root must be a LinearLayout, and all four children must exist, because
        // requireViewById throws on a missing id.
        root = (LinearLayout) view;
        toolbarComponent = ViewCompat.requireViewById(view, R.id.toolbar_component);
        // headerComponent is kept as a plain View, so only View methods are reachable through this
        // field.
        headerComponent = ViewCompat.requireViewById(view, R.id.headerComponent);
        etLoginSearchCenter = ViewCompat.requireViewById(view, R.id.et_login_search_center);
        rvLoginListSelectorCenter = ViewCompat.requireViewById(view, R.id.rv_login_list_selector_center);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
