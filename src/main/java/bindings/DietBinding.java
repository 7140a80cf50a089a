/*
 * Holds six views of an inflated header whose root is a LinearLayout; only bind creates it,
 * resolving each view by id.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.SearchComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/** View binding of header_my_chat: the chat list's header (chat.databinding.HeaderMyChatBinding). */
public final class DietBinding implements ViewBinding {
    /**
     * This field and every one below is non-null once bind returns, since every lookup is
     * required.
     */
    public final LinearLayout rootView;
    public final HeaderAssistant headerAssistant;
    public final TabLayout tabsMyChat;
    public final TextView groupTabObservationDisable;
    public final SearchComponent searchComponent;
    public final TextView tvMyChatFilterWithoutResults;

    private DietBinding(LinearLayout rootView, HeaderAssistant headerAssistant, TabLayout tabsMyChat,
            TextView groupTabObservationDisable, SearchComponent searchComponent, TextView tvMyChatFilterWithoutResults) {
        this.rootView = rootView;
        this.headerAssistant = headerAssistant;
        this.tabsMyChat = tabsMyChat;
        this.groupTabObservationDisable = groupTabObservationDisable;
        this.searchComponent = searchComponent;
        this.tvMyChatFilterWithoutResults = tvMyChatFilterWithoutResults;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DietBinding bind(View view) {
        // Java evaluates the arguments left to right: the LinearLayout cast runs first, then each
        // lookup in the listed order, so the first missing id throws IllegalArgumentException and
        // the later ids go unchecked. A view whose class doesn't fit its parameter type throws
        // ClassCastException at that argument.
        return new DietBinding((LinearLayout) view,
                ViewCompat.requireViewById(view, R.id.header_assistant),
                ViewCompat.requireViewById(view, R.id.tabs_my_chat),
                ViewCompat.requireViewById(view, R.id.group_tab_observation_disable),
                ViewCompat.requireViewById(view, R.id.search_component),
                ViewCompat.requireViewById(view, R.id.tv_my_chat_filter_without_results));
    }
}
