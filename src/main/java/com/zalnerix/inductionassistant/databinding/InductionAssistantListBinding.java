/*
 * Binds the induction assistant list layout by hand. The inflate method creates the view tree, and
 * the private constructor looks up each view by id and wraps the included snackbar in its own
 * nested binding. Callers reach the views through public final fields and the root through
 * getRoot.
 */
package com.zalnerix.inductionassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of fragment_induction_assistant_list, with its progress snackbar. */
public final class InductionAssistantListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final Button btnCancelAssistant;
    public final RecyclerView rvInductionTasks;
    /**
     * A nested binding over the included snackbar's root, not a view in itself.
     */
    public final Snackbar snackbarInductionAssistant;

    /** Binding of snackbar_induction_assistant. */
    public static final class Snackbar implements ViewBinding {
        private final LinearLayout rootView;
        public final TextView tvProgress;
        public final ProgressBar progressBar;
        public final Button btnClose;

        /**
         * The root must be a LinearLayout or the cast throws; any view whose id is absent is left
         * null.
         */
        Snackbar(View root) {
            rootView = (LinearLayout) root;
            tvProgress = root.findViewById(R.id.tv_progress);
            progressBar = root.findViewById(R.id.progress_bar);
            btnClose = root.findViewById(R.id.btn_snackbar_close);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    private InductionAssistantListBinding(View root) {
        // The layout's root must be a FrameLayout, or the cast throws.
        rootView = (FrameLayout) root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        btnCancelAssistant = root.findViewById(R.id.btn_cancel_assistant);
        rvInductionTasks = root.findViewById(R.id.rv_induction_tasks);
        // If the snackbar view is absent, the nested constructor fails on its first lookup.
        snackbarInductionAssistant = new Snackbar(root.findViewById(R.id.snackbar_induction_assistant));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static InductionAssistantListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for its layout params. It is added afterwards only when
        // asked, and in that case the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_induction_assistant_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new InductionAssistantListBinding(root);
    }
}
