package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import tvi.webrtc.VideoSink;

/**
 * Stand-in for Twilio Video's VideoView (com.twilio:video-android is not served): the view a
 * video track draws into, mirrored or not.
 */
public class VideoView extends View implements VideoSink {
    private boolean mirror;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        // Only stored; nothing drawn here is flipped.
        this.mirror = mirror;
    }
}
