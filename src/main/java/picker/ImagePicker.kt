/*
 * Holds the listener and a mutable camera Uri, which stays null until a capture target is
 * assigned.
 */
package picker

import android.net.Uri

/** An image request: [listener] hears the picked image, or the camera's [cameraUri], or a cancel. */
class ImagePicker(val listener: Listener, var cameraUri: Uri? = null) {
    interface Listener {
        fun onImageSelected(uri: Uri?)
        fun onCancelled()
    }
}
