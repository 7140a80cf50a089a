/*
 * Binds one of two layouts through a single class, with variant recording which one. bind handles
 * variant 0: from a FrameLayout root it looks up the last-weight container and nine info-rectangle
 * text views in a fixed order. It throws naming the first id it cannot find. Variant 1 is built
 * directly from a RelativeLayout screen, whose views are stored by position in the same fields, so
 * the field names describe only variant 0. getRoot picks the root field by variant.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

import androidx.viewbinding.ViewBindings;

public final class InfoRectanglesBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    /**
     * This is the root in variant 0. In variant 1 it holds an inner FrameLayout, and the root is
     * kept in lastWeightContainer.
     */
    public final FrameLayout frameRoot;
    /**
     * Variant 0 stores the LinearLayout container here. Variant 1 stores the RelativeLayout root,
     * which getRoot casts back.
     */
    public final View lastWeightContainer;
    /**
     * Variant 1 stores a Button here, which fits because Button is a TextView subclass.
     */
    public final TextView leftBottomText;
    /**
     * Variant 1 stores the TextInputEditText here; it is an EditText, and so also a TextView.
     */
    public final TextView leftMiddleText;
    /**
     * In variant 1, this field and the four below hold, in order, the TextInputLayout, the
     * RecyclerView, two LinearLayouts and the ToolbarComponent. They are typed View so both
     * variants fit.
     */
    public final View leftTopText;
    public final View middleBottomText;
    public final View middleMiddleText;
    public final View middleTopText;
    public final View rightBottomText;
    /**
     * Variant 1 stores its AppCompatTextView here.
     */
    public final TextView rightTopText;

    /**
     * Variant 0. The last-weight container and the eight text views are stored in argument order,
     * as bind() passes them.
     */
    public InfoRectanglesBinding(FrameLayout frameLayout, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.variant = 0;
        this.frameRoot = frameLayout;
        this.lastWeightContainer = linearLayout;
        this.leftBottomText = textView2;
        this.leftMiddleText = textView3;
        this.leftTopText = textView4;
        this.middleBottomText = textView5;
        this.middleMiddleText = textView6;
        this.middleTopText = textView7;
        this.rightBottomText = textView8;
        this.rightTopText = textView9;
    }

    /**
     * Variant 1: frameRoot gets the FrameLayout argument rather than the root. The RelativeLayout
     * root goes into lastWeightContainer, and the other eight views fill the text fields in
     * argument order.
     */
    public InfoRectanglesBinding(RelativeLayout relativeLayout, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout, FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, ToolbarComponent toolbarComponent, AppCompatTextView appCompatTextView) {
        this.variant = 1;
        this.lastWeightContainer = relativeLayout;
        this.leftBottomText = button;
        this.leftMiddleText = textInputEditText;
        this.leftTopText = textInputLayout;
        this.frameRoot = frameLayout;
        this.middleBottomText = recyclerView;
        this.middleMiddleText = linearLayout;
        this.middleTopText = linearLayout2;
        this.rightBottomText = toolbarComponent;
        this.rightTopText = appCompatTextView;
    }

    public static InfoRectanglesBinding bind(View view) {
        // i is set to each id just before its lookup, so the throw below always reports the first
        // view that is absent.
        int i = R.id.container_card_last_weight;
        // The last-weight container must exist, and it is kept in lastWeightContainer.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_card_last_weight);
        if (linearLayout != null) {
            i = R.id.tv_info_rectangle_left_bottom;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_left_bottom);
            if (textView != null) {
                i = R.id.tv_info_rectangle_left_middle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_left_middle);
                if (textView2 != null) {
                    i = R.id.tv_info_rectangle_left_top;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_left_top);
                    if (textView3 != null) {
                        i = R.id.tv_info_rectangle_middle_bottom;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_middle_bottom);
                        if (textView4 != null) {
                            i = R.id.tv_info_rectangle_middle_middle;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_middle_middle);
                            if (textView5 != null) {
                                i = R.id.tv_info_rectangle_middle_top;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_middle_top);
                                if (textView6 != null) {
                                    i = R.id.tv_info_rectangle_right_bottom;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_right_bottom);
                                    if (textView7 != null) {
                                        i = R.id.tv_info_rectangle_right_middle;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_right_middle);
                                        if (textView8 != null) {
                                            i = R.id.tv_info_rectangle_right_top;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_rectangle_right_top);
                                            if (textView9 != null) {
                                                // Each view is passed to the field named for it.
                                                // textView8 (right middle) has no field and is
                                                // only required to exist.
                                                return new InfoRectanglesBinding((FrameLayout) view, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView9);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the ten lookups returns null. For example, an absent right-top view
        // gives the resource name of tv_info_rectangle_right_top.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns frameRoot. Every other value casts lastWeightContainer to
        // RelativeLayout; that holds for variant 1 but would throw ClassCastException on a
        // LinearLayout container.
        switch (this.variant) {
            case 0:
                return this.frameRoot;
            default:
                return (RelativeLayout) this.lastWeightContainer;
        }
    }
}
