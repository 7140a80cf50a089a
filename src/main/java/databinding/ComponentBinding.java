/*
 * Holds the views of the conversation screen, which the caller passes in already found, so each
 * one is read as a final field. Nothing is inflated or searched here and no argument is checked,
 * so a null passed in stays null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnerix.chat.ui.components.BottomBarSendMessageComponent;
import com.zalnerix.chat.ui.components.ToolbarConversationComponent;
import com.zalnerix.chat.ui.components.VideoCallComponent;

/** View binding of fragment_conversation (kind 0), built by ConversationFragment from its views. */
public final class ComponentBinding implements ViewBinding {
    /**
     * Public, so callers can use the ConstraintLayout type directly as well as the View that
     * getRoot returns.
     */
    public final ConstraintLayout root;
    public final BottomBarSendMessageComponent bottombarConversationSendMessage;
    public final CardView cardVideocallComponent;
    public final FrameLayout frameLoading;
    public final VideoCallComponent videoCallComponent;
    public final ProgressBar progressBarLoading;
    public final RecyclerView rvConversation;
    public final ToolbarConversationComponent toolbarConversation;
    /**
     * Stored as given and not read within this class.
     */
    public final int kind;

    /**
     * Every field is final, so a binding always refers to the views it was built with.
     */
    public ComponentBinding(ConstraintLayout root, BottomBarSendMessageComponent bottombarConversationSendMessage,
            CardView cardVideocallComponent, FrameLayout frameLoading, VideoCallComponent videoCallComponent,
            ProgressBar progressBarLoading, RecyclerView rvConversation, ToolbarConversationComponent toolbarConversation,
            int kind) {
        this.root = root;
        this.bottombarConversationSendMessage = bottombarConversationSendMessage;
        this.cardVideocallComponent = cardVideocallComponent;
        this.frameLoading = frameLoading;
        this.videoCallComponent = videoCallComponent;
        this.progressBarLoading = progressBarLoading;
        this.rvConversation = rvConversation;
        this.toolbarConversation = toolbarConversation;
        this.kind = kind;
    }

    /**
     * Returns the same ConstraintLayout, typed as View as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
