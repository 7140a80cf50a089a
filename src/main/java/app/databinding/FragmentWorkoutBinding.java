/*
 * Holds the views of several workout layouts in one class, with the int variant deciding how
 * getRoot casts the stored root. inflate builds the workout layout as variant 5 by looking up six
 * required children in turn and stopping at the first one missing. The two typed constructors fill
 * the same positional fields for variants 2 and 4. Because the fields are typed View, each variant
 * stores whatever widgets its layout has under the same names, and callers must know the variant
 * to cast them back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.common.ui.TrainigymLabel;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentWorkoutBinding implements ViewBinding {

    // Selects which layout this binding was created for, and so which field holds the root view.
    public final int variant;
    /**
     * Root view for variants 2, 4 and 5; its runtime type is LinearLayout, ConstraintLayout or
     * CoordinatorLayout respectively.
     */
    public final ViewGroup container;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;

    /**
     * The same views as view2, view3, view5 and view6, under the names the workout screens'
     * callbacks read (loading frame, finish-button frame, list and refresh layout).
     */
    public final View loadingFrame;
    public final View actionFrame;
    public final View recyclerView;
    public final View swipeRefresh;
    public final View swipeRefreshLayout;

    /**
     * The caller supplies variant, which must match the root type so that getRoot's cast succeeds;
     * for example inflate passes a CoordinatorLayout with 5. The chained assignments make each
     * alias field hold the same object as its numbered field.
     */
    public FragmentWorkoutBinding(ViewGroup container, View btnFinishWorkout, View frameLoading, View layoutButtonFinishWorkout, View progressBarLoading, View recyclerWorkout, View swipeRefreshExercise, int variant) {
        this.variant = variant;
        this.container = container;
        this.view1 = btnFinishWorkout;
        this.view2 = this.loadingFrame = frameLoading;
        this.view3 = this.actionFrame = layoutButtonFinishWorkout;
        this.view4 = progressBarLoading;
        this.view5 = this.recyclerView = recyclerWorkout;
        this.view6 = this.swipeRefresh = this.swipeRefreshLayout = swipeRefreshExercise;
    }

    /**
     * With a null parent and attachToRoot false, the root's layout attributes that need a parent
     * are ignored, and the caller must add the returned root itself.
     */
    public static FragmentWorkoutBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_workout, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so a null result makes the exception
        // below name that exact view; a missing progressBar_loading, for example, reports that ID.
        int i = R.id.btn_finish_workout;
        Button rightArrow = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_finish_workout);
        if (rightArrow != null) {
            i = R.id.frame_loading;
            FrameLayout swipeRefresh = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_loading);
            if (swipeRefresh != null) {
                i = R.id.layout_button_finish_workout;
                FrameLayout linearLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layout_button_finish_workout);
                if (linearLayout != null) {
                    i = R.id.progressBar_loading;
                    ProgressBar relativeLayout = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar_loading);
                    if (relativeLayout != null) {
                        i = R.id.recycler_workout;
                        RecyclerView frameLayout = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_workout);
                        if (frameLayout != null) {
                            i = R.id.swipe_refresh_exercise;
                            SwipeRefreshLayout materialButton = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh_exercise);
                            if (materialButton != null) {
                                // Reached only when all six children were found; each cast assumes
                                // the ID maps to the widget type named, and a mismatch throws
                                // ClassCastException.
                                return new FragmentWorkoutBinding((CoordinatorLayout) inflate, rightArrow, swipeRefresh, linearLayout, relativeLayout, frameLayout, materialButton, 5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Every case casts container, so this works only for variants whose root is a
     * CoordinatorLayout; getRoot calls it for 0, 1, 3 and 5 and casts container directly for 2 and
     * 4.
     */
    public final CoordinatorLayout getCoordinatorLayout() {
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.container;
            case 1:
                return (CoordinatorLayout) this.container;
            case 3:
                return (CoordinatorLayout) this.container;
            default:
                return (CoordinatorLayout) this.container;
        }
    }

    @Override
    public final View getRoot() {
        // Chooses the cast from variant: 2 gives LinearLayout, 4 gives ConstraintLayout, 0, 1, 3
        // and 5 give CoordinatorLayout, and any other value gives FrameLayout. Every branch ends
        // up returning container.
        switch (this.variant) {
            case 0:
                return getCoordinatorLayout();
            case 1:
                return getCoordinatorLayout();
            case 2:
                return (LinearLayout) this.container;
            case 3:
                return getCoordinatorLayout();
            case 4:
                return (ConstraintLayout) this.container;
            case 5:
                return getCoordinatorLayout();
            default:
                return (FrameLayout) this.container;
        }
    }

    /**
     * Variant 2 constructor: the LinearLayout root goes to container and the other six views fill
     * the positional fields, with the two TextViews in view6 and view5 and their aliases.
     */
    public FragmentWorkoutBinding(LinearLayout linearLayout, LinearLayout focusableView, HeaderAssistant lineChartExt, LineChartExt tabLayout, TabLayout rightIconImageView, TextView materialButton, TextView constraintLayout) {
        this.variant = 2;
        this.container = linearLayout;
        this.view1 = focusableView;
        this.view2 = this.loadingFrame = lineChartExt;
        this.view3 = this.actionFrame = tabLayout;
        this.view4 = rightIconImageView;
        this.view6 = this.swipeRefresh = this.swipeRefreshLayout = materialButton;
        this.view5 = this.recyclerView = constraintLayout;
    }

    /**
     * Variant 4 constructor with a ConstraintLayout root; here view6 and its aliases hold the
     * first TextView, and view3 with actionFrame holds the last one.
     */
    public FragmentWorkoutBinding(ConstraintLayout constraintLayout, TextView guideline, Button rightIcon, HeaderDoubleText headerDoubleText, ToolbarComponent rightIconImageView, TrainigymLabel mainAction, TextView constraintLayout1) {
        this.variant = 4;
        this.container = constraintLayout;
        this.view6 = this.swipeRefresh = this.swipeRefreshLayout = guideline;
        this.view1 = rightIcon;
        this.view2 = this.loadingFrame = headerDoubleText;
        this.view4 = rightIconImageView;
        this.view5 = this.recyclerView = mainAction;
        this.view3 = this.actionFrame = constraintLayout1;
    }
}
