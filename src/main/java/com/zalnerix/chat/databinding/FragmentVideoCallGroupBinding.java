/*
 * Wraps an already inflated fragment_video_call_group tree. bind takes the root, and the
 * constructor resolves the thirteen child views once, in declaration order. Nothing here inflates,
 * so the caller owns inflation and passes in the resulting view.
 */
package com.zalnerix.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.twilio.video.VideoView;

/** View binding of fragment_video_call_group: a group video call. */
public final class FragmentVideoCallGroupBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final VideoView videoViewMain;
    public final VideoView videoViewSecond;
    public final VideoView videoViewThird;
    public final VideoView localVideoView;
    public final ImageView convocadoImageView;
    public final TextView tvNoParticipants;
    public final LinearLayout participantsContainer;
    public final RecyclerView convocadoRecyclerView;
    public final ImageView cameraUnavailableTextview;
    public final ImageView microphoneUnavailableTextview;
    public final ImageView btnGroupCallLeave;
    public final ImageView btnGroupCallClose;
    public final View loadingLayout;

    /**
     * The cast requires a ConstraintLayout root, and each requireViewById throws
     * IllegalArgumentException if its id is absent, so a tree without the full layout fails here
     * rather than when a field is later used.
     */
    private FragmentVideoCallGroupBinding(View root) {
        this.root = (ConstraintLayout) root;
        // Lookups search the whole tree under root, so these views may sit at any depth.
        videoViewMain = ViewCompat.requireViewById(root, R.id.video_view_main);
        videoViewSecond = ViewCompat.requireViewById(root, R.id.video_view_second);
        videoViewThird = ViewCompat.requireViewById(root, R.id.video_view_third);
        localVideoView = ViewCompat.requireViewById(root, R.id.local_video_view);
        convocadoImageView = ViewCompat.requireViewById(root, R.id.convocado_image_view);
        tvNoParticipants = ViewCompat.requireViewById(root, R.id.tv_no_participants);
        participantsContainer = ViewCompat.requireViewById(root, R.id.participants_container);
        convocadoRecyclerView = ViewCompat.requireViewById(root, R.id.convocado_recycler_view);
        cameraUnavailableTextview = ViewCompat.requireViewById(root, R.id.camera_unavailable_textview);
        microphoneUnavailableTextview = ViewCompat.requireViewById(root, R.id.microphone_unavailable_textview);
        btnGroupCallLeave = ViewCompat.requireViewById(root, R.id.btn_group_call_leave);
        btnGroupCallClose = ViewCompat.requireViewById(root, R.id.btn_group_call_close);
        loadingLayout = ViewCompat.requireViewById(root, R.id.loading_layout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * view must be the layout's root itself; a child or an unrelated view fails the cast or a
     * lookup.
     */
    public static FragmentVideoCallGroupBinding bind(View view) {
        return new FragmentVideoCallGroupBinding(view);
    }
}
