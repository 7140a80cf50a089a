/*
 * Fades the exercise player's custom control layout in and out as the player's built-in controller
 * is shown or hidden. The layout's view tag acts as a busy flag: while it holds "IN_ANIMATION",
 * every visibility change is ignored, so a running fade-out is never cut short. A hide sets the
 * flag, calls showController on the player view and starts a 450 ms fade to transparent. The end
 * of that fade is handed to a runnable built from the component and the layout.
 */
package app.training.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.sportcentinela.R;
import com.zalnerix.training.components.PlayerExerciseComponent;

import kotlin.jvm.internal.Intrinsics;
import runnables.DelayedRunnable;

public final class PlayerControlsVisibilityListener implements PlayerControlView.VisibilityListener {
    public final PlayerExerciseComponent component;

    public PlayerControlsVisibilityListener(PlayerExerciseComponent component) {
        this.component = component;
    }

    @Override
    public final void onVisibilityChange(int visibility) {

        PlayerExerciseComponent component = this.component;
        int defaultValue = PlayerExerciseComponent.defaultValue;

        Intrinsics.checkNotNullParameter(component, "this$0");

        View controlView = component.findViewById(R.id.layout_video_control);
        FrameLayout controlLayout = (FrameLayout) controlView;

        // Only VISIBLE and GONE act below; INVISIBLE or any other value leaves the layout
        // untouched.
        if (!Intrinsics.areEqual(controlLayout.getTag(), "IN_ANIMATION")) {
            if (visibility == View.VISIBLE) {
                if (Intrinsics.areEqual(controlLayout.getTag(), "IN_ANIMATION")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(component, 8), 2000L);
                }

                // Fading in has no end action, so the tag is not changed on this path.
                controlLayout.animate().alpha(1.0F).setDuration(450L).start();
            } else if (visibility == View.GONE) {
                // Set before showController so that any VISIBLE callback that call triggers is
                // skipped by the guard above instead of starting a fade-in.
                controlLayout.setTag("IN_ANIMATION");
                PlayerView playerView = component.playerView;
                playerView.showController();
                controlLayout.animate().alpha(0.0F).setDuration(450L).withEndAction(new b4.ControlsAutoUnload(component, controlLayout, 9)).start();
            }
        }
    }
}
