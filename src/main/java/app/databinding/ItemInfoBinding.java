/*
 * Binds several item layouts through one class: the int variant, set by whichever constructor ran,
 * decides which stored field getRoot returns. bind, inflate and inflateButton each find seven
 * required children in a fixed order and stop at the first one missing with a NullPointerException
 * that names it. Otherwise they call the typed constructor for variant 2, 5 or 6. The typed
 * constructors spread their arguments over container, text1 to text6 and extra in orders that
 * differ per variant, so a field name does not say which widget it holds. getRoot delegates to
 * getLinearLayout, getRelativeLayout or getConstraintLayout, which read those same fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.GridViewDynamic;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {

    // Selects which layout this binding was created for, and so which field holds the root view.
    public final int variant;
    /**
     * Not always the root: in variants 3, 5 and 6 it holds an inner ConstraintLayout, and the root
     * sits in text6 or text4 instead.
     */
    public final ViewGroup container;
    /**
     * These are typed View despite their names, because several variants store images, layouts,
     * guidelines or buttons here, so cast them according to variant.
     */
    public final View text1;
    public final View text2;
    public final View text3;
    public final View text4;
    public final View text5;
    public final View text6;
    public final View extra;

    /**
     * Takes variant directly; getRoot's cast for that variant must match what is passed as
     * container, for example 0 and 1 expect a ConstraintLayout.
     */
    public ItemInfoBinding(ViewGroup container, TextView linearLayout, TextView linearLayout2, TextView cardView, TextView constraintLayout, TextView view, View view2, View view3, int variant) {
        this.variant = variant;
        this.container = container;
        this.text1 = linearLayout;
        this.text2 = linearLayout2;
        this.text3 = cardView;
        this.text4 = constraintLayout;
        this.text5 = view;
        this.text6 = view2;
        this.extra = view3;
    }

    /**
     * Binds an already inflated view instead of inflating one; rootView must be a CardView, and
     * the result is variant 2 with the Guideline in text6 and the progress bar in extra.
     */
    public static ItemInfoBinding bind(View rootView) {
        // i tracks the ID being looked up, so the message names the first missing view; a missing
        // progress bar, for instance, reports pb_diary_item_info_score_percentage.
        int i = R.id.guideline;
        Guideline cardView = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (cardView != null) {
            i = R.id.pb_diary_item_info_score_percentage;
            ContentLoadingProgressBar relativeLayout = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_diary_item_info_score_percentage);
            if (relativeLayout != null) {
                i = R.id.tv_diary_item_info_score_percentage_details_action;
                TextView frameLayout = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_diary_item_info_score_percentage_details_action);
                if (frameLayout != null) {
                    i = R.id.tv_diary_item_info_score_percentage_score;
                    TextView materialButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_diary_item_info_score_percentage_score);
                    if (materialButton != null) {
                        i = R.id.tv_diary_item_info_score_percentage_subtitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_diary_item_info_score_percentage_subtitle);
                        if (textView != null) {
                            i = R.id.tv_diary_item_info_score_percentage_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_diary_item_info_score_percentage_title);
                            if (textView2 != null) {
                                i = R.id.tv_diary_item_info_score_porcentage_subscore;
                                TextView scrollView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_diary_item_info_score_porcentage_subscore);
                                if (scrollView != null) {
                                    // The argument types select the CardView constructor, which
                                    // sets variant 2; the five TextViews land in text1 to text5 in
                                    // lookup order.
                                    return new ItemInfoBinding((CardView) rootView, cardView, relativeLayout, frameLayout, materialButton, textView, textView2, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID, and it runs only after a
        // lookup has failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ItemInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates item_table_test_info using parent only for layout params, without attaching it;
        // the root must be a RelativeLayout.
        View viewInflate = inflater.inflate(R.layout.item_table_test_info, parent, false);
        int i = R.id.guideline2;
        Guideline cardView = (Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guideline2);
        if (cardView != null) {
            i = R.id.iv_table_test_info_arrow;
            ImageView relativeLayout = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_table_test_info_arrow);
            if (relativeLayout != null) {
                i = R.id.layout_content_table;
                LinearLayout frameLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_content_table);
                if (frameLayout != null) {
                    i = R.id.layout_header;
                    ConstraintLayout materialButton = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.layout_header);
                    if (materialButton != null) {
                        i = R.id.tv_table_test_info_data_aux;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_table_test_info_data_aux);
                        if (textView != null) {
                            i = R.id.tv_table_test_info_date;
                            TextView cardView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_table_test_info_date);
                            if (cardView2 != null) {
                                i = R.id.tv_table_test_info_value;
                                TextView frameLayout2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_table_test_info_value);
                                if (frameLayout2 != null) {
                                    // Resolves to the Guideline overload, variant 5. The root goes
                                    // to text6, the header ConstraintLayout to container and the
                                    // content LinearLayout to extra, so getRoot must read text6.
                                    return new ItemInfoBinding((RelativeLayout) viewInflate, cardView, relativeLayout, frameLayout, materialButton, textView, cardView2, frameLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Builds the booking-detail button item; unlike inflate it takes no parent, so the root's
     * parent-dependent layout attributes are ignored.
     */
    public static ItemInfoBinding inflateButton(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.item_booking_detail_button, (ViewGroup) null, false);
        int i = R.id.btn_booking_detail_action;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_booking_detail_action);
        if (button != null) {
            i = R.id.btn_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_description);
            if (textView != null) {
                i = R.id.gridview_booking_detail_place_selector;
                GridViewDynamic gridViewDynamic = (GridViewDynamic) ViewBindings.findChildViewById(inflate, R.id.gridview_booking_detail_place_selector);
                if (gridViewDynamic != null) {
                    i = R.id.ly_booking_detail_place_selector;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ly_booking_detail_place_selector);
                    if (constraintLayout != null) {
                        i = R.id.scroll_gridView;
                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_gridView);
                        if (horizontalScrollView != null) {
                            i = R.id.textView2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView2);
                            if (textView2 != null) {
                                i = R.id.tv_access_streaming;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_access_streaming);
                                if (textView3 != null) {
                                    // Resolves to the GridViewDynamic overload, variant 6, which
                                    // stores the LinearLayout root in text4 and the place-selector
                                    // ConstraintLayout in container.
                                    return new ItemInfoBinding((LinearLayout) inflate, button, textView, gridViewDynamic, constraintLayout, horizontalScrollView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Variant 6 keeps its LinearLayout root in text4. Variant 4 and any other value cast
     * container, which is where variants 4 and 7 keep their root.
     */
    public final LinearLayout getLinearLayout() {
        switch (this.variant) {
            case 4:
                return (LinearLayout) this.container;
            case 6:
                return (LinearLayout) this.text4;
            default:
                return (LinearLayout) this.container;
        }
    }

    @Override
    public final View getRoot() {
        // Maps each variant to where its root lives: 0 and 1 read container as a ConstraintLayout,
        // 2 as a CardView, 3 and 5 read text6, 4 and 7 read container, 6 reads text4, and anything
        // else reads container as a CoordinatorLayout, which matches variant 8.
        switch (this.variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return (CardView) this.container;
            case 3:
                return getRelativeLayout();
            case 4:
                return getLinearLayout();
            case 5:
                return getRelativeLayout();
            case 6:
                return getLinearLayout();
            case 7:
                return getLinearLayout();
            default:
                return (CoordinatorLayout) this.container;
        }
    }

    /**
     * Both branches read text6, which holds the RelativeLayout root of variants 3 and 5; other
     * variants keep other widgets there.
     */
    public final RelativeLayout getRelativeLayout() {
        switch (this.variant) {
            case 3:
                return (RelativeLayout) this.text6;
            default:
                return (RelativeLayout) this.text6;
        }
    }

    /**
     * Both branches cast container; getRoot uses this for variants 0 and 1.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    /**
     * Variant 4: the LinearLayout root goes to container, inner LinearLayouts go to text4 and
     * extra, and the three TextViews go to text1 to text3.
     */
    public ItemInfoBinding(LinearLayout linearLayout, LinearLayout linearLayout2, HeaderAssistant cardView, LineChartExt relativeLayout, LinearLayout frameLayout, TextView materialButton, TextView constraintLayout, TextView view) {
        this.variant = 4;
        this.container = linearLayout;
        this.text4 = linearLayout2;
        this.text5 = cardView;
        this.text6 = relativeLayout;
        this.extra = frameLayout;
        this.text1 = materialButton;
        this.text2 = constraintLayout;
        this.text3 = view;
    }

    /**
     * Variant 1: the ConstraintLayout root goes to container, and the last three plain View
     * arguments go to extra, text5 and text6.
     */
    public ItemInfoBinding(ConstraintLayout constraintLayout, AppCompatImageView linearLayout, LinearLayout linearLayout2, AppCompatTextView cardView, AppCompatTextView relativeLayout, View frameLayout, View view, View view2) {
        this.variant = 1;
        this.container = constraintLayout;
        this.text1 = linearLayout;
        this.text2 = linearLayout2;
        this.text3 = cardView;
        this.text4 = relativeLayout;
        this.extra = frameLayout;
        this.text5 = view;
        this.text6 = view2;
    }

    /**
     * Variant 3: the RelativeLayout root goes to text6 rather than container, which takes the
     * inner ConstraintLayout; the two ImageViews go to text4 and text5.
     */
    public ItemInfoBinding(RelativeLayout relativeLayout, ImageView linearLayout, ImageView linearLayout2, ConstraintLayout frameLayout, FrameLayout materialButton, TextView constraintLayout, TextView view, TextView view2) {
        this.variant = 3;
        this.text6 = relativeLayout;
        this.text4 = linearLayout;
        this.text5 = linearLayout2;
        this.container = frameLayout;
        this.extra = materialButton;
        this.text1 = constraintLayout;
        this.text2 = view;
        this.text3 = view2;
    }

    /**
     * Variant 5, built by inflate; the field layout matches variant 3, except that the content
     * LinearLayout goes to extra and the header ConstraintLayout to container.
     */
    public ItemInfoBinding(RelativeLayout relativeLayout, Guideline linearLayout, ImageView linearLayout2, LinearLayout frameLayout, ConstraintLayout materialButton, TextView constraintLayout, TextView view, TextView view2) {
        this.variant = 5;
        this.text6 = relativeLayout;
        this.text4 = linearLayout;
        this.text5 = linearLayout2;
        this.extra = frameLayout;
        this.container = materialButton;
        this.text1 = constraintLayout;
        this.text2 = view;
        this.text3 = view2;
    }

    /**
     * Variant 2, built by bind; the five TextViews fill text1 to text5 in argument order.
     */
    public ItemInfoBinding(CardView cardView, Guideline linearLayout, ContentLoadingProgressBar linearLayout2, TextView cardView2, TextView relativeLayout, TextView frameLayout, TextView materialButton, TextView constraintLayout) {
        this.variant = 2;
        this.container = cardView;
        this.text6 = linearLayout;
        this.extra = linearLayout2;
        this.text1 = cardView2;
        this.text2 = relativeLayout;
        this.text3 = frameLayout;
        this.text4 = materialButton;
        this.text5 = constraintLayout;
    }

    /**
     * Variant 6, built by inflateButton; the root goes to text4 and the Button to text5, so text1
     * holds the description TextView.
     */
    public ItemInfoBinding(LinearLayout linearLayout, Button linearLayout2, TextView cardView, GridViewDynamic relativeLayout, ConstraintLayout frameLayout, HorizontalScrollView materialButton, TextView constraintLayout, TextView view) {
        this.variant = 6;
        this.text4 = linearLayout;
        this.text5 = linearLayout2;
        this.text1 = cardView;
        this.text6 = relativeLayout;
        this.container = frameLayout;
        this.extra = materialButton;
        this.text2 = constraintLayout;
        this.text3 = view;
    }

    /**
     * Variant 8: the CoordinatorLayout root is returned by getRoot's default branch, the trailing
     * TextView goes to text1 and the RecyclerView to extra.
     */
    public ItemInfoBinding(CoordinatorLayout coordinatorLayout, Button linearLayout, NestedScrollView linearLayout2, FrameLayout cardView, LinearLayout relativeLayout, ProgressBar frameLayout, RecyclerView materialButton, TextView constraintLayout) {
        this.variant = 8;
        this.container = coordinatorLayout;
        this.text2 = linearLayout;
        this.text3 = linearLayout2;
        this.text4 = cardView;
        this.text5 = relativeLayout;
        this.text6 = frameLayout;
        this.extra = materialButton;
        this.text1 = constraintLayout;
    }
}
