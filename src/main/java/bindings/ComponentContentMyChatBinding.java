/*
 * Binds an inflated chat-list row whose FrameLayout root holds two item components, one for an
 * active conversation and one for a professional category.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.chat.ui.components.ItemConversationActiveComponent;
import com.zalnerix.chat.ui.components.ItemProfessionalCategoryComponent;

/** View binding of component_content_my_chat: a row of the chat list. */
public final class ComponentContentMyChatBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ItemConversationActiveComponent itemConversationActive;
    public final ItemProfessionalCategoryComponent itemProfessionalCategory;

    /**
     * Private, so instances come only from bind, which resolves every view.
     */
    private ComponentContentMyChatBinding(FrameLayout rootView, ItemConversationActiveComponent itemConversationActive,
            ItemProfessionalCategoryComponent itemProfessionalCategory) {
        this.rootView = rootView;
        this.itemConversationActive = itemConversationActive;
        this.itemProfessionalCategory = itemProfessionalCategory;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ComponentContentMyChatBinding bind(View view) {
        // The root cast runs first, so a root that is not a FrameLayout fails with
        // ClassCastException before any lookup. Each requireViewById then throws
        // IllegalArgumentException for a missing id, so a built binding never holds null.
        return new ComponentContentMyChatBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.item_conversation_active),
                ViewCompat.requireViewById(view, R.id.item_professional_category));
    }
}
