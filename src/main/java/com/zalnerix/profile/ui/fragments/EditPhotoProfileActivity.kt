/*
 * Takes an image Uri from the launching intent, shows it in a crop view with flip and rotate
 * buttons, and crops it in the background when the user saves. The crop callback passes the
 * cropped file's last path segment to the view model for upload. The view model's imageLiveData
 * then ends the activity: RESULT_OK with the path as data, or RESULT_CANCELED. A missing Uri, an
 * out-of-memory load or a crop error also cancels.
 */
package com.zalnerix.profile.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import base.BaseActivity
import com.canhub.cropper.CropImageView
import com.proyecto.sportcentinela.R
import layouts.EditPhotoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.EditPhotoViewModel

class EditPhotoProfileActivity :
    BaseActivity(),
    CropImageView.OnCropImageCompleteListener {

    private val viewModel: EditPhotoViewModel by viewModel()
    lateinit var binding: EditPhotoBinding

    /**
     * Both branches call finish(), so the first value this observer receives closes the activity,
     * and a null value means the upload gave no image.
     */
    private val imageObserver = Observer<String?> { imagePath ->
        binding.progressBar.visibility = View.GONE
        if (imagePath != null) {
            setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(imagePath)))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditPhotoBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_edit_photo_profile,
                null,
                false
            )
        )
        setContentView(binding.root)

        // Registered before the image load and any crop, so the upload result is always caught;
        // delivery is tied to this activity's lifecycle.
        viewModel.imageLiveData.observe(this, imageObserver)

        // The caller passes the image to edit as the intent's data; with none there is nothing to
        // crop.
        val uri: Uri? = intent?.data
        if (uri != null) {
            // setImageUriAsync decodes in the background, so this catch only covers an
            // OutOfMemoryError thrown during the call itself.
            try {
                binding.cropImageView.setImageUriAsync(uri)
            } catch (e: OutOfMemoryError) {
                Toast.makeText(
                    this,
                    R.string.txt_image_very_big,
                    Toast.LENGTH_LONG
                ).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // finish() does not return from onCreate, so these listeners are still set even when the
        // activity is already closing.
        binding.cropImageView.setOnCropImageCompleteListener(this)

        binding.close.setOnClickListener {
            finish()
        }

        binding.flipHorizontal.setOnClickListener {
            binding.cropImageView.flipImageHorizontally()
        }

        binding.flipVertical.setOnClickListener {
            binding.cropImageView.flipImageVertically()
        }

        binding.rotate.setOnClickListener {
            binding.cropImageView.rotateImage(90)
        }

        binding.save.setOnClickListener {
            // The cropped result arrives asynchronously in onCropImageComplete.
            binding.cropImageView.croppedImageAsync()
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.error == null) {
            // A content Uri ending in "/crop_1.jpg" uploads the name "crop_1.jpg"; if the Uri or
            // its last segment is null, nothing is uploaded and the activity stays open.
            result.uriContent?.lastPathSegment?.let { imageName ->
                viewModel.uploadPhoto(this@EditPhotoProfileActivity, imageName)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        viewModel.imageLiveData.removeObserver(imageObserver)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0
    }
}
