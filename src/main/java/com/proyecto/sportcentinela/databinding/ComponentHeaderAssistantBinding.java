/*
 * Binds component_header_assistant's header views by id: inflate builds the layout, then bind
 * looks up each child once and keeps it in a final field. Inflation always passes attachToRoot
 * false and adds the view itself, so the binding's root is the header and never the parent. The
 * fields carry no null checks, so callers meet a missing view only when they use it.
 */
package com.proyecto.sportcentinela.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of component_header_assistant. */
public final class ComponentHeaderAssistantBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView btnBack;
    public final ImageView avatar;
    public final ImageView walletIcon;
    public final ImageView rightIcon;
    // profile: the title beside the avatar
    public final TextView title;
    public final ImageView settingsIcon;

    private ComponentHeaderAssistantBinding(LinearLayout root, ImageView btnBack, ImageView avatar,
            ImageView walletIcon, ImageView rightIcon, TextView title, ImageView settingsIcon) {
        this.root = root;
        this.btnBack = btnBack;
        this.avatar = avatar;
        this.walletIcon = walletIcon;
        this.rightIcon = rightIcon;
        this.title = title;
        this.settingsIcon = settingsIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComponentHeaderAssistantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while unattached still lets the header's layout_ attributes use
        // the parent's layout params.
        View root = inflater.inflate(R.layout.component_header_assistant, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComponentHeaderAssistantBinding bind(View root) {
        // bind works on any header view that is already inflated; an absent id leaves its field
        // null, while a root that is not a LinearLayout throws ClassCastException.
        return new ComponentHeaderAssistantBinding((LinearLayout) root, root.findViewById(R.id.btn_back),
                root.findViewById(R.id.avatar), root.findViewById(R.id.iv_wallet), root.findViewById(R.id.right_icon),
                root.findViewById(R.id.header_title), root.findViewById(R.id.iv_settings));
    }
}
