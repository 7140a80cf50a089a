/*
 * Holds the views of several list and screen layouts in one class, keyed by the int variant that
 * each constructor sets. The typed constructors spread their arguments over container, view1,
 * text1, icon, content and extra in orders that differ per variant. getRoot uses variant to pick
 * whether container or extra is the root. content is an Object so that it can hold either a widget
 * or a nested binding such as PollBinding or SimpleRootBinding. inflateRegisterLogs is the only
 * factory: it inflates the calendar registration layout and fills both the shared fields and the
 * named variant 8 fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

import app.components.databinding.PollBinding;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    // Selects which layout this binding was created for, and so which field holds the root view.
    public final int variant;
    public final ViewGroup container;
    public final TextView view1;
    public final View text1;
    public final View icon;
    /**
     * Object rather than View, because variant 1 stores a PollBinding and variant 4 a
     * SimpleRootBinding here; check variant before casting.
     */
    public final Object content;
    public final View extra;

    /**
     * variant must match where the root is and what type it has; for example 0 and 2 read
     * container as a ConstraintLayout, and 1 and 4 read extra as a LinearLayout.
     */
    public ListItemBinding(ViewGroup layoutPanelDiaryDetailFavoriteFilter, TextView view, View view2, View view3, View view4, ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.container = layoutPanelDiaryDetailFavoriteFilter;
        this.view1 = view;
        this.text1 = view2;
        this.icon = view3;
        this.content = view4;
        this.extra = viewGroup;
    }

    /**
     * Both branches cast extra, where variants 1 and 4 keep their LinearLayout root.
     */
    public final LinearLayout getLinearLayout() {
        switch (this.variant) {
            case 1:
                return (LinearLayout) this.extra;
            default:
                return (LinearLayout) this.extra;
        }
    }

    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 2:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getLinearLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return (RelativeLayout) this.container;
            case 4:
                return getLinearLayout();
            case 5:
                return getConstraintLayout();
            case 6:
                return getCoordinatorLayout();
            default:
                return getCoordinatorLayout();
        }
    }

    public final CoordinatorLayout getCoordinatorLayout() {
        switch (this.variant) {
            case 6:
                return (CoordinatorLayout) this.container;
            default:
                return (CoordinatorLayout) this.container;
        }
    }

    /**
     * Variant 5: the ConstraintLayout root goes to container, the RecyclerView to content and the
     * trailing TextView to icon.
     */
    public ListItemBinding(ConstraintLayout rlBottomSheetTitle, TextView horizontalScrollView, TextView rightView, LinearLayout gridView, RecyclerView ivFilter, TextView cardView) {
        this.variant = 5;
        this.container = rlBottomSheetTitle;
        this.view1 = horizontalScrollView;
        this.text1 = rightView;
        this.extra = gridView;
        this.content = ivFilter;
        this.icon = cardView;
    }

    /**
     * Variant 1: the LinearLayout root goes to extra and the HeaderAssistant to container, so here
     * container is not the root.
     */
    public ListItemBinding(LinearLayout relativeLayout, HeaderAssistant lineChartExt, LineChartExt pollBinding, PollBinding constraintLayout, TextView frameLayout, TextView materialButton) {
        this.variant = 1;
        this.extra = relativeLayout;
        this.container = lineChartExt;
        this.icon = pollBinding;
        this.content = constraintLayout;
        this.view1 = frameLayout;
        this.text1 = materialButton;
    }

    public ListItemBinding(ConstraintLayout constraintLayout, AppCompatImageView rightView, TextView leftView, Button aux, TextView leftSubText, TextView rightSubView) {
        this.variant = 2;
        this.container = constraintLayout;
        this.content = rightView;
        this.view1 = leftView;
        this.extra = aux;
        this.text1 = leftSubText;
        this.icon = rightSubView;
    }

    /**
     * Variant 4: the LinearLayout root goes to extra and a ConstraintLayout to container; the
     * CheckBox fits view1 because CheckBox extends TextView.
     */
    public ListItemBinding(LinearLayout exerciseDetailItemLlComment, CheckBox exerciseDetailItemTvComment, LinearLayout containerExercise, ConstraintLayout icComment, AppCompatImageView imageComment, SimpleRootBinding simpleRoot) {
        this.variant = 4;
        this.extra = exerciseDetailItemLlComment;
        this.view1 = exerciseDetailItemTvComment;
        this.text1 = containerExercise;
        this.container = icComment;
        this.icon = imageComment;
        this.content = simpleRoot;
    }

    /**
     * Variant 3: the RelativeLayout root goes to container, the AppBarLayout to icon and the
     * toolbar to extra.
     */
    public ListItemBinding(RelativeLayout relativeLayout, AppBarLayout cardView, Button cardView2, ToolbarComponent frameLayout, TextView materialButton, TextView constraintLayout) {
        this.variant = 3;
        this.container = relativeLayout;
        this.icon = cardView;
        this.content = cardView2;
        this.extra = frameLayout;
        this.view1 = materialButton;
        this.text1 = constraintLayout;
    }

    /**
     * Variant 7: the CoordinatorLayout root goes to container, which getRoot's default branch
     * returns.
     */
    public ListItemBinding(CoordinatorLayout coordinatorLayout, MaterialCardView linearLayout, Guideline cardView, ImageView relativeLayout, SwitchCompat frameLayout, TextView materialButton) {
        this.variant = 7;
        this.container = coordinatorLayout;
        this.text1 = linearLayout;
        this.icon = cardView;
        this.content = relativeLayout;
        this.extra = frameLayout;
        this.view1 = materialButton;
    }

    // calendar: the list of activities and sports to log (variant 8, fragment_register_sport_activity_in_calendar),
    // under the names its screen and handlers read: the loading frame is frameLoading, loadingLayout and text2.
    public View frameLoading;
    public View loadingLayout;
    public View text2;
    public RecyclerView recyclerSportActivityInCalendar;
    public View layoutButtonRegisterInCalendar;
    public Button btnRegisterInCalendar;

    /**
     * view1 stays null in this variant. The loading frame is stored four times and the button,
     * recycler and button layout twice each, so the shared fields and the named fields refer to
     * the same objects.
     */
    public ListItemBinding(CoordinatorLayout root, FrameLayout frameLoading, RecyclerView recycler, LinearLayout layoutButton, Button button) {
        this.variant = 8;
        this.container = root;
        this.view1 = null;
        this.text1 = frameLoading;
        this.icon = button;
        this.content = recycler;
        this.extra = layoutButton;
        this.frameLoading = this.loadingLayout = this.text2 = frameLoading;
        this.recyclerSportActivityInCalendar = recycler;
        this.layoutButtonRegisterInCalendar = layoutButton;
        this.btnRegisterInCalendar = button;
    }

    public static ListItemBinding inflateRegisterLogs(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and it must
        // be a CoordinatorLayout.
        View root = inflater.inflate(R.layout.fragment_register_sport_activity_in_calendar, null, false);
        // ViewCompat.requireViewById throws IllegalArgumentException when an ID is absent. Its
        // result is inferred to each constructor parameter's type, so a widget of another class
        // fails with ClassCastException.
        return new ListItemBinding((CoordinatorLayout) root,
                ViewCompat.requireViewById(root, R.id.frame_loading_register_in_calendar),
                ViewCompat.requireViewById(root, R.id.recycler_sport_activity_in_calendar),
                ViewCompat.requireViewById(root, R.id.layout_button_register_in_calendar),
                ViewCompat.requireViewById(root, R.id.btn_register_in_calendar));
    }
}
