/*
 * Inflates activity_video_call with no parent and exposes only its root View, typed as View, so
 * any view class can be the layout root.
 */
package com.zalnerix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of activity_video_call: the activity's navigation host. */
public final class ActivityVideoCallBinding implements ViewBinding {
    public final View root;

    private ActivityVideoCallBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityVideoCallBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes give no layout params until the root
        // is attached.
        return new ActivityVideoCallBinding(inflater.inflate(R.layout.activity_video_call, null, false));
    }
}
