/*
 * Hand-written view binding. inflate builds the layout without a parent, and the constructor looks
 * up the list and the loading frame once, exposing them as final fields.
 */
package notificationui;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of fragment_notification_history: the list and the loading frame over it. */
public final class NotificationHistoryBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvNotifications;
    public final FrameLayout loadingView;

    private NotificationHistoryBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, so a field can end up null
        // instead of the constructor failing.
        this.rvNotifications = root.findViewById(R.id.rv_notifications);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static NotificationHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout_ attributes of the root tag are ignored until
        // a caller adds the view to a container.
        return new NotificationHistoryBinding((FrameLayout) inflater.inflate(R.layout.fragment_notification_history, null, false));
    }
}
