package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_notification_notices_settings; loadingFrame, loadingLayout and progressLayout are one overlay. */
public final class NotificationNoticesBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final SwitchCompat switchNotices;
    public final FrameLayout loadingFrame;
    public final FrameLayout loadingLayout;
    public final FrameLayout progressLayout;

    private NotificationNoticesBinding(View root) {
        this.root = root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        switchNotices = root.findViewById(R.id.switch_notification_notices);
        loadingFrame = loadingLayout = progressLayout = root.findViewById(R.id.frame_loading_notices);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NotificationNoticesBinding inflate(LayoutInflater inflater) {
        return new NotificationNoticesBinding(inflater.inflate(R.layout.fragment_notification_notices_settings, null, false));
    }
}
