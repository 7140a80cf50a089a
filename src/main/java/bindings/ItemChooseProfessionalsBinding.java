/*
 * One class holds the fields of two unrelated layouts, and each constructor fills its own layout's
 * fields and sets all the others to null. The public constructor takes dialog views the caller has
 * already found, while bind looks up the four professional-row views itself through the private
 * constructor. Code reading a field must know which path built the instance, since the other group
 * is always null.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/**
 * View binding shared by several layouts. Written so far: dialog_change_profile_picture (the
 * change-photo dialog builds it with its constructor) and chat's professional row
 * item_choose_professionals_for_new_chat (bind).
 */
public final class ItemChooseProfessionalsBinding implements ViewBinding {
    /**
     * This is the only field both constructors fill, so it is set whichever way the instance was
     * made.
     */
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnChoosePhotoGallery;
    public final TextView btnTakePhoto;
    public final LinearLayout separatorBottom;
    public final LinearLayout separatorTitle;
    /**
     * title and the dialog fields above it are null in a binding made by bind.
     */
    public final TextView title;
    // chat: a professional to write to
    public final ImageView ivProfessionalToConversationAvatar;
    public final TextView tvProfessionalToConversationName;
    public final TextView tvProfessionalToConversationCategory;
    public final ImageView ivProfessionalToConversationIcon;

    /**
     * Nothing is looked up here, and null arguments are stored as they are.
     */
    public ItemChooseProfessionalsBinding(ConstraintLayout root, TextView btnCancel, TextView btnChoosePhotoGallery,
            TextView btnTakePhoto, LinearLayout separatorBottom, LinearLayout separatorTitle, TextView title) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnChoosePhotoGallery = btnChoosePhotoGallery;
        this.btnTakePhoto = btnTakePhoto;
        this.separatorBottom = separatorBottom;
        this.separatorTitle = separatorTitle;
        this.title = title;
        this.ivProfessionalToConversationAvatar = null;
        this.tvProfessionalToConversationName = null;
        this.tvProfessionalToConversationCategory = null;
        this.ivProfessionalToConversationIcon = null;
    }

    /**
     * Private, so the professional-row fields can be set only through bind, whose lookups never
     * return null.
     */
    private ItemChooseProfessionalsBinding(ConstraintLayout root, ImageView ivProfessionalToConversationAvatar,
            TextView tvProfessionalToConversationName, TextView tvProfessionalToConversationCategory,
            ImageView ivProfessionalToConversationIcon) {
        this.root = root;
        this.btnCancel = null;
        this.btnChoosePhotoGallery = null;
        this.btnTakePhoto = null;
        this.separatorBottom = null;
        this.separatorTitle = null;
        this.title = null;
        this.ivProfessionalToConversationAvatar = ivProfessionalToConversationAvatar;
        this.tvProfessionalToConversationName = tvProfessionalToConversationName;
        this.tvProfessionalToConversationCategory = tvProfessionalToConversationCategory;
        this.ivProfessionalToConversationIcon = ivProfessionalToConversationIcon;
    }

    public static ItemChooseProfessionalsBinding bind(View view) {
        // The arguments are evaluated left to right: the ConstraintLayout cast runs first and
        // throws ClassCastException for another root type, then each requireViewById throws
        // IllegalArgumentException at the first missing id in the listed order.
        return new ItemChooseProfessionalsBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.iv_professional_to_conversation_avatar),
                ViewCompat.requireViewById(view, R.id.tv_professional_to_conversation_name),
                ViewCompat.requireViewById(view, R.id.tv_professional_to_conversation_category),
                ViewCompat.requireViewById(view, R.id.iv_professional_to_conversation_icon));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
