package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts. Written so far: dialog_change_profile_picture (the
 * change-photo dialog builds it with its constructor).
 */
public final class ItemChooseProfessionalsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnChoosePhotoGallery;
    public final TextView btnTakePhoto;
    public final LinearLayout separatorBottom;
    public final LinearLayout separatorTitle;
    public final TextView title;

    public ItemChooseProfessionalsBinding(ConstraintLayout root, TextView btnCancel, TextView btnChoosePhotoGallery,
            TextView btnTakePhoto, LinearLayout separatorBottom, LinearLayout separatorTitle, TextView title) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnChoosePhotoGallery = btnChoosePhotoGallery;
        this.btnTakePhoto = btnTakePhoto;
        this.separatorBottom = separatorBottom;
        this.separatorTitle = separatorTitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
