package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.proyecto.sportcentinela.R;

/**
 * View binding shared by several layouts. Written so far: fragment_edit_photo_profile (the photo
 * editor: crop view, its four actions, close and the upload's progress).
 */
public final class EditPhotoBinding implements ViewBinding {
    public final View root;
    public final CropImageView cropImageView;
    public final ProgressBar progressBar;
    public final TextView close;
    public final TextView flipHorizontal;
    public final TextView flipVertical;
    public final TextView rotate;
    public final TextView save;

    private EditPhotoBinding(FrameLayout root, CropImageView cropImageView, ProgressBar progressBar, TextView close,
            TextView flipHorizontal, TextView flipVertical, TextView rotate, TextView save) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.progressBar = progressBar;
        this.close = close;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.rotate = rotate;
        this.save = save;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds fragment_edit_photo_profile. */
    public static EditPhotoBinding bind(View view) {
        return new EditPhotoBinding((FrameLayout) view, view.findViewById(R.id.crop_image_view),
                view.findViewById(R.id.progress_bar), view.findViewById(R.id.close),
                view.findViewById(R.id.flip_horizontal), view.findViewById(R.id.flip_vertical),
                view.findViewById(R.id.rotate), view.findViewById(R.id.save));
    }
}
