/*
 * Inflates layout_video_view_participant and passes its FrameLayout root, its VideoView and a
 * second FrameLayout to the private constructor. Callers reach the three views through the public
 * final fields.
 */
package com.proyecto.sportcentinela.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.twilio.video.VideoView;

/** View binding of layout_video_view_participant: one participant of a group call. */
public final class LayoutVideoViewParticipantBinding implements ViewBinding {
    public final FrameLayout root;
    public final VideoView videoViewParticipant;
    public final FrameLayout frameInitialParticipant;

    private LayoutVideoViewParticipantBinding(FrameLayout root, VideoView videoViewParticipant, FrameLayout frameInitialParticipant) {
        this.root = root;
        this.videoViewParticipant = videoViewParticipant;
        this.frameInitialParticipant = frameInitialParticipant;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LayoutVideoViewParticipantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false and parent given, the root gets layout params built from parent
        // but is not added; the optional addView below attaches it once.
        View view = inflater.inflate(R.layout.layout_video_view_participant, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The lookups search only the inflated tree, so attaching first does not affect them. A
        // root that is not a FrameLayout fails the cast. A missing id makes requireViewById throw
        // IllegalArgumentException.
        return new LayoutVideoViewParticipantBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.video_view_participant),
                ViewCompat.requireViewById(view, R.id.frame_initial_participant));
    }
}
