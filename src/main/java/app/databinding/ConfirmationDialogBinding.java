/*
 * Binds one of several dialog, list and header layouts into one shape: six view slots plus the
 * root, with each instance tagged by a kind. Factories for kinds 0, 1, 6 and 7 look the views up
 * and pass them to one of seven constructors, and the argument types pick which constructor runs.
 * Each constructor writes the same values into alias fields (statusView, swipeRefresh,
 * recyclerTrainingSessions, recyclerContent) so callers can read them under other names. Typed
 * getters cast a slot back to the view that the matching factory put there. getRoot switches on
 * kind to return the outer layout, which for kinds 3 and 4 is held in a slot other than root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.SearchComponent;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import com.zalnerix.healthtest.graphs.LineChartExt;
import androidx.viewbinding.ViewBindings;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class ConfirmationDialogBinding implements ViewBinding {
    /**
     * Fixed inside the kind-specific constructors (kinds 2 to 6) and passed in to the first two.
     * getRoot reads it.
     */
    public final int kind;

    public final ViewGroup root;

    /**
     * Typed Object because, depending on kind, the constructors store a TextView, a FrameLayout or
     * an AppBarLayout here.
     */
    public final Object acceptButton;

    public final View cancelButton;

    /**
     * Object for the same reason. It can hold a TextView, RecyclerView, SearchComponent,
     * LineChartExt, Guideline or FrameLayout, depending on the constructor.
     */
    public final Object messageText;

    public final Object titleText;

    public final View buttonLayout;

    /**
     * The same views as acceptButton, buttonLayout and messageText, under the names the list
     * screens' callbacks read (the loading or status view, the refresh layout and the list).
     */
    public final Object statusView;

    public final View swipeRefresh;

    public final Object recyclerTrainingSessions;

    public final Object recyclerContent;

    /**
     * Chained assignment gives each alias the same reference as its main field, so statusView ==
     * acceptButton for every instance, whichever constructor built it.
     */
    public ConfirmationDialogBinding(ViewGroup root, Object acceptButton, View cancelButton, View messageText, Object titleText, ViewGroup buttonLayout, int kind) {
        this.kind = kind;
        this.root = root;
        this.acceptButton = this.statusView = acceptButton;
        this.cancelButton = cancelButton;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
    }

    /**
     * Selected by bind. Its fourth parameter accepts the ToolbarComponent and its fifth and sixth
     * take TextViews, which the first constructor's ViewGroup slot cannot take.
     */
    public ConfirmationDialogBinding(ViewGroup root, Object messageText, View titleText, ToolbarComponent buttonLayout, TextView acceptButton, TextView cancelButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
        this.acceptButton = this.statusView = acceptButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Kind 2, with every parameter typed and the image in buttonLayout. The root must be a
     * FrameLayout, matching the case-2 cast in getRoot.
     */
    public ConfirmationDialogBinding(FrameLayout root, AppCompatImageView buttonLayout, TextView acceptButton, TextView cancelButton, TextView messageText, TextView titleText) {
        this.kind = 2;
        this.root = root;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
        this.acceptButton = this.statusView = acceptButton;
        this.cancelButton = cancelButton;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
    }

    /**
     * Kind 3 puts a HeaderAssistant in root and the LinearLayout in buttonLayout; getRoot returns
     * buttonLayout for this kind.
     */
    public ConfirmationDialogBinding(LinearLayout buttonLayout, HeaderAssistant root, LineChartExt messageText, TabLayout titleText, TextView acceptButton, TextView cancelButton) {
        this.kind = 3;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
        this.root = root;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
        this.acceptButton = this.statusView = acceptButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Kind 4: the RelativeLayout goes to cancelButton, and getRoot returns that field rather than
     * the ConstraintLayout held in root.
     */
    public ConfirmationDialogBinding(RelativeLayout cancelButton, Guideline messageText, ImageView titleText, LinearLayout buttonLayout, ConstraintLayout root, TextView acceptButton) {
        this.kind = 4;
        this.cancelButton = cancelButton;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
        this.root = root;
        this.acceptButton = this.statusView = acceptButton;
    }

    /**
     * Kind 5 takes two CoordinatorLayouts: one in root, which getRoot returns, and one in
     * cancelButton.
     */
    public ConfirmationDialogBinding(CoordinatorLayout root, CoordinatorLayout cancelButton, FrameLayout messageText, HeaderAssistant titleText, TabLayout buttonLayout, TextView acceptButton) {
        this.kind = 5;
        this.root = root;
        this.cancelButton = cancelButton;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
        this.acceptButton = this.statusView = acceptButton;
    }

    /**
     * Kind 6, used by inflateChangeLanguage. The list in messageText also becomes
     * recyclerTrainingSessions and recyclerContent.
     */
    public ConfirmationDialogBinding(CoordinatorLayout root, AppBarLayout acceptButton, Button cancelButton, LinearLayout buttonLayout, RecyclerView messageText, ToolbarComponent titleText) {
        this.kind = 6;
        this.root = root;
        this.acceptButton = this.statusView = acceptButton;
        this.cancelButton = cancelButton;
        this.buttonLayout = this.swipeRefresh = buttonLayout;
        this.messageText = this.recyclerTrainingSessions = this.recyclerContent = messageText;
        this.titleText = titleText;
    }

    public static ConfirmationDialogBinding inflate(LayoutInflater inflater) {
        final var view = inflater.inflate(R.layout.dialog_layout_confirmation, null, false);

        // Five required children are checked in order, and the first null stops the chain with
        // missingId naming it. For example, a missing dialog_title produces a message with its
        // resource name even though both buttons and the message were found.
        int missingId = R.id.btn_accept;
        TextView aceptButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_accept);
        if (aceptButton != null) {
            missingId = R.id.btn_cancel;
            TextView decide = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (decide != null) {
                missingId = R.id.dialog_message;
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_message);
                if (text != null) {
                    missingId = R.id.dialog_title;
                    TextView titulo = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_title);
                    if (titulo != null) {
                        missingId = R.id.linearLayout2;
                        LinearLayout linksContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                        if (linksContainer != null) {
                            // The argument types select the first constructor, because the
                            // LinearLayout fails the ToolbarComponent slot of the second. Kind 0
                            // therefore stores the buttons, message, title and button row in their
                            // like-named slots.
                            return new ConfirmationDialogBinding((ConstraintLayout) view, aceptButton, decide, text, titulo, linksContainer, 0);
                        }
                    }
                }
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kind 7, the training sessions list: the loading frame in acceptButton, its progress bar in
     * cancelButton, the list in messageText and its refresh layout in buttonLayout.
     */
    public static ConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but attach is false. Adding is done by hand below
        // so that view stays the inflated root rather than the parent the inflater would return.
        final var view = inflater.inflate(R.layout.fragment_sessions_training, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int missingId = R.id.frame_loading;
        // No casts are needed because findChildViewById is generic; the target type comes from the
        // variable.
        FrameLayout frameLoading = ViewBindings.findChildViewById(view, R.id.frame_loading);
        if (frameLoading != null) {
            missingId = R.id.progressBar_loading;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar_loading);
            if (progressBar != null) {
                missingId = R.id.recycler_training_sessions;
                RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recycler_training_sessions);
                if (recycler != null) {
                    missingId = R.id.swipe_refresh_training_sessions;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipe_refresh_training_sessions);
                    if (swipeRefresh != null) {
                        // The layout has no title, so the root fills that slot.
                        return new ConfirmationDialogBinding((CoordinatorLayout) view, frameLoading, progressBar, recycler, view, swipeRefresh, 7);
                    }
                }
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // settings: kind 6, the language list (fragment_change_language): the save button in
    // cancelButton, the list in messageText, the toolbar in titleText.
    public static ConfirmationDialogBinding inflateChangeLanguage(LayoutInflater inflater) {
        // Views are found with findViewById, which returns null for an absent id. This factory
        // raises no missing-view error, and any absent view reaches its slot as null.
        View view = inflater.inflate(R.layout.fragment_change_language, null, false);
        AppBarLayout appBar = view.findViewById(R.id.app_bar_change_language);
        Button save = view.findViewById(R.id.btn_settings_change_language_save);
        LinearLayout content = view.findViewById(R.id.layout_change_language);
        RecyclerView list = view.findViewById(R.id.recycler_language);
        ToolbarComponent toolbar = view.findViewById(R.id.toolbar_component);
        // The six typed arguments match the kind-6 constructor, which sets the kind itself.
        return new ConfirmationDialogBinding((CoordinatorLayout) view, appBar, save, content, list, toolbar);
    }

    public ToolbarComponent getToolbarComponent() {
        // The cast succeeds only when titleText holds a ToolbarComponent; other kinds store a
        // TextView, TabLayout, ImageView or the root there.
        return (ToolbarComponent) titleText;
    }

    public RecyclerView getRecyclerLanguage() {
        return (RecyclerView) messageText;
    }

    public Button getBtnSettingsChangeLanguageSave() {
        return (Button) cancelButton;
    }

    // chat: kind 1, the header of a kind's professionals (header_professional_for_new_chat): the
    // toolbar in buttonLayout, the search in messageText, the title and the no-results line
    public static ConfirmationDialogBinding bind(View view) {
        // requireViewById throws IllegalArgumentException when an id is absent, so this factory
        // needs no missingId bookkeeping.
        SearchComponent search = ViewCompat.requireViewById(view, R.id.search_component_professionals);
        TextView title = ViewCompat.requireViewById(view, R.id.tv_professional_category_for_new_chat_title);
        ToolbarComponent toolbar = ViewCompat.requireViewById(view, R.id.toolbar_professional_for_new_chat);
        TextView withoutResults = ViewCompat.requireViewById(view, R.id.tv_professional_filter_without_results);
        // The title is passed twice, filling both titleText and acceptButton.
        // getTvProfessionalCategoryForNewChatTitle reads it back from acceptButton.
        return new ConfirmationDialogBinding((ConstraintLayout) view, search, title, toolbar, title, withoutResults, 1);
    }

    public TextView getTvProfessionalCategoryForNewChatTitle() {
        return (TextView) acceptButton;
    }

    public TextView getTvProfessionalFilterWithoutResults() {
        // For kind 1 the no-results line sits in cancelButton. For other kinds this slot holds a
        // button, progress bar or layout.
        return (TextView) cancelButton;
    }

    public SearchComponent getSearchComponent() {
        return (SearchComponent) messageText;
    }

    @Override
    public View getRoot() {
        // Kind 4 returns cancelButton as a RelativeLayout and kind 3 returns buttonLayout as a
        // LinearLayout. Kinds 0 and 1 go through asConstraintLayout, kind 2 casts root to
        // FrameLayout, and kinds 5 to 8 or any other value go through asCoordinatorLayout.
        return switch (kind) {
            case 4 -> (RelativeLayout) cancelButton;
            case 5 -> asCoordinatorLayout();
            case 6 -> asCoordinatorLayout();
            case 0 -> asConstraintLayout();
            case 8 -> asCoordinatorLayout();
            case 3 -> (LinearLayout) buttonLayout;
            case 2 -> (FrameLayout) root;
            case 1 -> asConstraintLayout();
            case 7 -> asCoordinatorLayout();
            default -> asCoordinatorLayout();
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 0 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }

    public CoordinatorLayout asCoordinatorLayout() {
        // Every branch makes the same cast; a root of another type throws ClassCastException.
        return switch (kind) {
            case 5 -> (CoordinatorLayout) root;
            case 6 -> (CoordinatorLayout) root;
            case 8 -> (CoordinatorLayout) root;
            case 7 -> (CoordinatorLayout) root;
            default -> (CoordinatorLayout) root;
        };
    }
}
