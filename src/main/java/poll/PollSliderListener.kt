/*
 * Truncates the float value, so 3.7 becomes 3, and enables sending on any change, including
 * changes the user did not make.
 */
package poll

import com.google.android.material.slider.Slider

/** The face poll's slider: the score picked becomes the answer's icon, and the poll can be sent. */
class PollSliderListener(private val fragment: PollFaceDialogFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.selectedIcon = value.toInt()
        fragment.binding.btnSend.isEnabled = true
    }
}
