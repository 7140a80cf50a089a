/*
 * Looks up the overlay, image, title and switch in the constructor with findViewById, so any id
 * missing from the layout leaves its field null. inflate takes no attach flag: the row always
 * comes back unattached, with layout params from parent, and the caller must add it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/**
 * Binding of item_add_or_replace_element as a selectable exercise, class or sport of the
 * add-or-replace list: its picture, title and switch, and the overlay that blocks a second pick.
 * The switch is read under three names.
 */
public final class ViewSelectableElementBinding implements ViewBinding {
    public final View root;
    public final View frameView;
    public final ImageView ivAddOrReplaceElement;
    public final TextView titleView;
    public final SwitchCompat switchView;
    public final SwitchCompat switchSelected;
    public final SwitchCompat toggle;

    private ViewSelectableElementBinding(View root) {
        this.root = root;
        frameView = root.findViewById(R.id.frame_replace_unit_element);
        ivAddOrReplaceElement = root.findViewById(R.id.iv_add_or_replace_element);
        titleView = root.findViewById(R.id.tv_add_or_replace_element);
        // switchView, switchSelected and toggle are one SwitchCompat, so a listener or checked
        // state set through one name is seen through the others.
        switchView = switchSelected = toggle = root.findViewById(R.id.switch_add_or_replace_element);
    }

    public static ViewSelectableElementBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ViewSelectableElementBinding(inflater.inflate(R.layout.item_add_or_replace_element, parent, false));
    }

    /**
     * Returns the same TextView that titleView holds.
     */
    public TextView getTitle() {
        return titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
