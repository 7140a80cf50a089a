/*
 * Binds component_toolbar's title and buttons by id. inflate always inflates unattached and then
 * adds the view to parent on request, so the root it returns is the toolbar itself. bind only
 * looks views up and never inflates, so it can wrap an existing toolbar view.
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

/** View binding of component_toolbar. */
public final class ComponentToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView toolbarTitle;
    public final ImageView primaryButton;
    public final ImageView secondaryButton;
    public final ImageView btnClose;

    private ComponentToolbarBinding(LinearLayout root, ImageView backButton, TextView toolbarTitle,
            ImageView primaryButton, ImageView secondaryButton, ImageView btnClose) {
        this.root = root;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComponentToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the toolbar layout params that fit that
        // parent without adding it yet.
        View root = inflater.inflate(R.layout.component_toolbar, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComponentToolbarBinding bind(View root) {
        // The back button is found under iv_back; an absent id leaves its field null, and a root
        // that is not a LinearLayout fails the cast.
        return new ComponentToolbarBinding((LinearLayout) root, root.findViewById(R.id.iv_back),
                root.findViewById(R.id.toolbar_title), root.findViewById(R.id.primary_button),
                root.findViewById(R.id.secondary_button), root.findViewById(R.id.btn_close));
    }
}
