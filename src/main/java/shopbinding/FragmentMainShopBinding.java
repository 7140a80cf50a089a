/*
 * Holds the views of the shop's home screen. Unlike the other bindings, it neither inflates nor
 * looks up views: whoever builds it finds each view and passes it to the public constructor. The
 * binding just keeps those references, along with a kind number. getRoot returns the
 * CoordinatorLayout that was passed in.
 */
package shopbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/** View binding of fragment_main_shop (kind 0), the shop's home; MainShopFragment builds it. */
public final class FragmentMainShopBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /** The category rows. */
    public final LinearLayout categoriesLayout;
    public final FrameLayout loadingView;
    public final HeaderAssistant headerAssistant;
    public final ProgressBar progressBar;
    public final RecyclerView highlightsList;
    /** The recommended products. */
    public final RecyclerView recyclerHorizontal;
    /** The categories' title. */
    public final TextView contentView;
    /** The highlights' title. */
    public final TextView titleText;
    public final TextView recommendedText;
    /**
     * The kind value is stored as given, and this class never reads it.
     */
    public final int kind;

    /**
     * The arguments are stored in order without any null check, so a wrong or null view passed in
     * only shows up when someone uses that field.
     */
    public FragmentMainShopBinding(CoordinatorLayout root, LinearLayout categoriesLayout, FrameLayout loadingView,
            HeaderAssistant headerAssistant, ProgressBar progressBar, RecyclerView highlightsList,
            RecyclerView recyclerHorizontal, TextView contentView, TextView titleText, TextView recommendedText,
            int kind) {
        this.root = root;
        this.categoriesLayout = categoriesLayout;
        this.loadingView = loadingView;
        this.headerAssistant = headerAssistant;
        this.progressBar = progressBar;
        this.highlightsList = highlightsList;
        this.recyclerHorizontal = recyclerHorizontal;
        this.contentView = contentView;
        this.titleText = titleText;
        this.recommendedText = recommendedText;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
