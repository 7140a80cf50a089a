/*
 * The binding for the class description dialog: inflate creates the layout and looks up its five
 * child views by id once, and getRoot returns the LinearLayout root.
 */
package scheduleviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of dialog_schedule_description. */
public final class ScheduleDescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final ImageView ivScheduleDescription;
    public final TextView tvScheduleTitle;
    public final TextView tvDescription;
    public final Button btnClose;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ScheduleDescriptionBinding(LinearLayout rootView, ToolbarComponent toolbarComponent, ImageView ivScheduleDescription,
            TextView tvScheduleTitle, TextView tvDescription, Button btnClose) {
        this.rootView = rootView;
        this.toolbarComponent = toolbarComponent;
        this.ivScheduleDescription = ivScheduleDescription;
        this.tvScheduleTitle = tvScheduleTitle;
        this.tvDescription = tvDescription;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScheduleDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent can still supply layout params, then added by
        // hand only when asked.
        View root = inflater.inflate(R.layout.dialog_schedule_description, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a LinearLayout or the cast throws; findChildViewById returns null for a
        // missing id instead of throwing, so a field is null when the layout lacks that view.
        return new ScheduleDescriptionBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.toolbar_component),
                ViewBindings.findChildViewById(root, R.id.iv_schedule_description),
                ViewBindings.findChildViewById(root, R.id.tv_schedule_title),
                ViewBindings.findChildViewById(root, R.id.tv_description),
                ViewBindings.findChildViewById(root, R.id.btn_schedule_description_close));
    }
}
