/*
 * Shows a dialog offering to take a photo, pick one from the gallery or cancel, and reports the
 * first two choices through an optional ProfilePictureListener. onCreateView inflates the layout
 * and builds the binding, and onViewCreated reads that binding to attach click handlers, so the
 * binding is set before any handler exists. Only the cancel button closes the dialog here.
 */
package app.clicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.proyecto.sportcentinela.R
import bindings.ItemChooseProfessionalsBinding
import androidx.viewbinding.ViewBindings

class ChangeProfilePictureDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemChooseProfessionalsBinding
    @JvmField
    var callback: ProfilePictureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_change_profile_picture, null, false)
        // missingId always holds the ID currently being looked up, so a failed lookup falls
        // through to the exception with that ID. For example, if the three buttons are found but
        // separator_bottom is absent, the error names separator_bottom.
        var missingId = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (btnCancel != null) {
            missingId = R.id.btn_change_profile_choose_photo_gallery
            val btnChoosePhotoGallery = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (btnChoosePhotoGallery != null) {
                missingId = R.id.btn_change_profile_take_photo
                val btnTakePhoto = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (btnTakePhoto != null) {
                    missingId = R.id.separator_bottom
                    val separatorBottom = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                    if (separatorBottom != null) {
                        missingId = R.id.separator_title
                        val separatorTitle = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                        if (separatorTitle != null) {
                            missingId = R.id.tv_change_profile_picture_title
                            val title = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (title != null) {
                                // Reached only when all six views exist. The root is cast to
                                // ConstraintLayout, so any other root type throws
                                // ClassCastException.
                                binding = ItemChooseProfessionalsBinding(
                                    view as ConstraintLayout, btnCancel, btnChoosePhotoGallery,
                                    btnTakePhoto, separatorBottom, separatorTitle, title
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The photo choices forward to the listener without closing the dialog.
        binding.btnChoosePhotoGallery.setOnClickListener {
            callback?.onChooseFromGallery()
        }
        (binding.btnTakePhoto as TextView).setOnClickListener {
            callback?.onTakePhoto()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    companion object {
        const val STABLE = 0
    }
}
