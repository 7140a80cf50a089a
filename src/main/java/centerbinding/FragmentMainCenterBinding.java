/*
 * Holds the center home's views, found once by id under a FrameLayout root inflated from
 * fragment_main_center. Unlike requireViewById, findViewById gives null for a missing id, so a
 * field can be null if the layout drops that view.
 */
package centerbinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.GridViewDynamic;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/** View binding of fragment_main_center: the center home. */
public final class FragmentMainCenterBinding implements ViewBinding {
    public final FrameLayout root;
    public final HeaderAssistant headerAssistant;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout layoutContent;
    public final LinearLayout cardNotice;
    public final TextView tvNoticeTitle;
    public final TextView tvNoticeText;
    public final GridViewDynamic gridView;
    public final GridViewDynamic listSecondaryMenu;
    public final LinearLayout cardContacts;
    public final LinearLayout containerContact;
    public final FrameLayout frameLoading;

    /**
     * Private, so instances come only from inflate.
     */
    private FragmentMainCenterBinding(FrameLayout root) {
        this.root = root;
        // findViewById searches the whole tree below root, so these views may sit at any depth.
        this.headerAssistant = root.findViewById(R.id.header_assistant);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.layoutContent = root.findViewById(R.id.layout_content);
        this.cardNotice = root.findViewById(R.id.card_notice);
        this.tvNoticeTitle = root.findViewById(R.id.tv_notice_title);
        this.tvNoticeText = root.findViewById(R.id.tv_notice_text);
        this.gridView = root.findViewById(R.id.grid_view);
        this.listSecondaryMenu = root.findViewById(R.id.list_secondary_menu);
        this.cardContacts = root.findViewById(R.id.card_contacts);
        this.containerContact = root.findViewById(R.id.container_contact);
        this.frameLoading = root.findViewById(R.id.frame_loading);
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root tag's layout_ attributes get no layout params until the
     * view is added somewhere. The layout root must be a FrameLayout, or the cast throws.
     */
    public static FragmentMainCenterBinding inflate(LayoutInflater inflater) {
        return new FragmentMainCenterBinding((FrameLayout) inflater.inflate(R.layout.fragment_main_center, null, false));
    }
}
