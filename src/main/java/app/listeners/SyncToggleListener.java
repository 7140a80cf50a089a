/*
 * Forwards a sync toggle for one row to the diet intake listener. It shows the row's progress bar
 * first, then passes the bar along with the row position and the new checked state.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class SyncToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProgressBar progressBar;
    public final DietIntakeListener listener;
    /**
     * Fixed at construction, so the listener carries the position it was built with, not the row's
     * current one.
     */
    public final int position;

    public SyncToggleListener(ProgressBar progressBar, DietIntakeListener listener, int position) {
        this.progressBar = progressBar;
        this.listener = listener;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean checked) {
        ProgressBar pbSync = this.progressBar;
        final DietIntakeListener listener = this.listener;
        final int position = this.position;
        Intrinsics.checkNotNullParameter(pbSync, "$pbSync");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The bar is shown before the callback runs. Nothing here hides it again; the receiver
        // gets the bar as its third argument.
        pbSync.setVisibility(View.VISIBLE);
        listener.onSyncToggled(position, checked, pbSync);
    }
}
