/*
 * Inflates activity_chat_nav_host with no parent and keeps only its root View, for the activity to
 * set as its content.
 */
package com.zalnerix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of activity_chat_nav_host: the activity's navigation host. */
public final class ActivityConversationBinding implements ViewBinding {
    public final View root;

    private ActivityConversationBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityConversationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no layout params; setContentView
        // supplies match-parent ones.
        return new ActivityConversationBinding(inflater.inflate(R.layout.activity_chat_nav_host, null, false));
    }
}
