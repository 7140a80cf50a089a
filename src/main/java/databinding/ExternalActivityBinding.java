/*
 * Inflates external_activity and collects its views by id into public final fields once, in the
 * constructor, so the screen reads each view without further lookups. The constructor is private,
 * so inflate is the only way to build one, and inflate decides whether the root joins the given
 * parent. The root is kept privately and returned by getRoot as its concrete LinearLayout type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of external_activity. */
public final class ExternalActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final SwipeRefreshLayout swipeExternalActivity;
    public final FrameLayout frameLoading;
    public final LinearLayout layoutContent;
    public final ImageView imageExternalActivity;
    public final TabLayout tabLayoutTabsFragment;
    public final TextView tvExternalActivityTitle;
    public final TextView txtExternalActivityType;
    public final TextView tvExternalActivityRow1;
    public final TextView tvExternalActivityRow2;
    public final TextView tvExternalActivityRow3;
    public final TextView tvExternalActivityRow4;
    public final LinearLayout layoutCredits;
    public final ImageView ivExternalActivityCredits;
    public final TextView tvExternalActivityCredits;
    public final Button btnCancelExternalActivity;

    private ExternalActivityBinding(View root) {
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id absent from this layout, so any of these fields can
        // be null and fails only when first used.
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        swipeExternalActivity = root.findViewById(R.id.swipe_external_activity);
        frameLoading = root.findViewById(R.id.frame_loading);
        layoutContent = root.findViewById(R.id.layout_content);
        imageExternalActivity = root.findViewById(R.id.image_external_activity);
        tabLayoutTabsFragment = root.findViewById(R.id.tab_layout_tabs_fragment);
        tvExternalActivityTitle = root.findViewById(R.id.tv_external_activity_title);
        txtExternalActivityType = root.findViewById(R.id.txt_external_activity_type);
        tvExternalActivityRow1 = root.findViewById(R.id.tv_external_activity_row1);
        tvExternalActivityRow2 = root.findViewById(R.id.tv_external_activity_row2);
        tvExternalActivityRow3 = root.findViewById(R.id.tv_external_activity_row3);
        tvExternalActivityRow4 = root.findViewById(R.id.tv_external_activity_row4);
        layoutCredits = root.findViewById(R.id.layout_credits);
        ivExternalActivityCredits = root.findViewById(R.id.iv_external_activity_credits);
        tvExternalActivityCredits = root.findViewById(R.id.tv_external_activity_credits);
        btnCancelExternalActivity = root.findViewById(R.id.btn_cancel_external_activity);
    }

    /**
     * The covariant return type lets callers use the LinearLayout without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExternalActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while never attaching lets the inflater give the root layout params
        // suited to that parent. With a null parent those XML params are dropped.
        View root = inflater.inflate(R.layout.external_activity, parent, false);
        // The root is added only when asked; a null parent with attachToParent true throws
        // NullPointerException here.
        if (attachToParent) parent.addView(root);
        return new ExternalActivityBinding(root);
    }
}
