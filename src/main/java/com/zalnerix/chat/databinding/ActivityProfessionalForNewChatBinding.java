/*
 * Inflates activity_chat_nav_host with no parent, the layout the conversation binding also uses,
 * and exposes only its root View.
 */
package com.zalnerix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of activity_chat_nav_host: the activity's navigation host. */
public final class ActivityProfessionalForNewChatBinding implements ViewBinding {
    public final View root;

    private ActivityProfessionalForNewChatBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityProfessionalForNewChatBinding inflate(LayoutInflater inflater) {
        // Every call inflates a fresh tree, so each binding holds its own views even though other
        // bindings share the layout.
        return new ActivityProfessionalForNewChatBinding(inflater.inflate(R.layout.activity_chat_nav_host, null, false));
    }
}
