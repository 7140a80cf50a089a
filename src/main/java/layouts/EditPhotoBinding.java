/*
 * Hand-written view binding that serves two layouts through two factories. bind reads the photo
 * editor's crop view, progress bar and five buttons. bindQuestionnaire reads the questionnaire's
 * loading, retry, pager, tab and content views. Each private constructor fills its own group and
 * sets every field of the other group to null, so a caller must read only the fields that belong
 * to the factory it used.
 */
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
 * editor: crop view, its four actions, close and the upload's progress) and the questionnaire's content
 * (its pages and their tabs, the loading and the retry).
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
    // diary: the questionnaire's content; the loading and the pager are read under several names
    public final View loadingFrame;
    public final View loadingLayout;
    public final View loadingContainer;
    public final View actionView;
    public final View retryContainer;
    public final View viewPager;
    public final View pager;
    public final View tabLayout;
    public final View frameContent;

    /**
     * Used only by bind, and every questionnaire field stays null.
     */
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
        // A chained assignment gives each final field exactly one value, here null.
        this.loadingFrame = this.loadingLayout = this.loadingContainer = null;
        this.actionView = this.retryContainer = null;
        this.viewPager = this.pager = this.tabLayout = this.frameContent = null;
    }

    /**
     * Used only by bindQuestionnaire, and every photo editor field stays null.
     */
    private EditPhotoBinding(View root, View loading, View retry, View pager, View tabLayout, View frameContent) {
        this.root = root;
        this.cropImageView = null;
        this.progressBar = null;
        this.close = this.flipHorizontal = this.flipVertical = this.rotate = this.save = null;
        // All three loading names refer to the same view, so showing or hiding through any of them
        // changes that one view.
        this.loadingFrame = this.loadingLayout = this.loadingContainer = loading;
        // actionView and retryContainer both hold the retry view, and viewPager and pager both
        // hold the pager.
        this.actionView = this.retryContainer = retry;
        this.viewPager = this.pager = pager;
        this.tabLayout = tabLayout;
        this.frameContent = frameContent;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds fragment_edit_photo_profile. */
    public static EditPhotoBinding bind(View view) {
        // The cast throws ClassCastException unless the root is a FrameLayout. findViewById
        // returns null for a missing id, and that null is stored as is.
        return new EditPhotoBinding((FrameLayout) view, view.findViewById(R.id.crop_image_view),
                view.findViewById(R.id.progress_bar), view.findViewById(R.id.close),
                view.findViewById(R.id.flip_horizontal), view.findViewById(R.id.flip_vertical),
                view.findViewById(R.id.rotate), view.findViewById(R.id.save));
    }

    /** Binds content_questionnaire, the questionnaire's pages. */
    public static EditPhotoBinding bindQuestionnaire(View view) {
        // Unlike bind, this keeps the root as any View, with no cast.
        return new EditPhotoBinding(view, view.findViewById(R.id.loading_questionnaire),
                view.findViewById(R.id.retry_questionnaire), view.findViewById(R.id.pager_questionnaire),
                view.findViewById(R.id.tabs_questionnaire), view.findViewById(R.id.frame_content_questionnaire));
    }
}
