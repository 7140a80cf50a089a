/*
 * Receives the photo-source choice from the profile picture dialog, one method per button.
 */
package app.clicks

interface ProfilePictureListener {
    fun onTakePhoto()
    fun onChooseFromGallery()
}
