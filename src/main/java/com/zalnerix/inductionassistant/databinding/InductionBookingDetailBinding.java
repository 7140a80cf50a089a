/*
 * Binds the induction booking detail layout by hand. The inflate method builds the view tree from
 * the layout, the private constructor looks up each view by id into public final fields, and
 * getRoot returns the root.
 */
package com.zalnerix.inductionassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** Binding of fragment_induction_booking_detail. */
public final class InductionBookingDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarComponent toolbarComponent;
    public final TextView tvInductionBookingDetailMsg;
    public final TextView tvBookingDetailListEmpty;
    public final RecyclerView rvBookingDetailList;
    public final ProgressBar loading;

    private InductionBookingDetailBinding(View root) {
        // The layout's root must be a LinearLayout; any view whose id is absent is left null.
        rootView = (LinearLayout) root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        tvInductionBookingDetailMsg = root.findViewById(R.id.tv_induction_booking_detail_msg);
        tvBookingDetailListEmpty = root.findViewById(R.id.tv_booking_detail_list_empty);
        rvBookingDetailList = root.findViewById(R.id.rv_booking_detail_list);
        loading = root.findViewById(R.id.loading);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InductionBookingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for its layout params. It is added afterwards only when
        // asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_induction_booking_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return new InductionBookingDetailBinding(root);
    }
}
