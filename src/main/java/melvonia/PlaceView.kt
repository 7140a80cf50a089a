/*
 * Shows one reservable place as a number in a text view and shows its reservation state through
 * that view's enabled and selected flags. The constructor inflates the place layout, binds its
 * text view and adds the layout as this frame's only child. Until setPlacePosition is called, the
 * view shows -1. Callers then set the position and the state in any order, as often as needed.
 */
package melvonia

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import bindings.ItemAddNewConversationBinding

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.MelvoNiaState

import androidx.viewbinding.ViewBindings

class PlaceView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    private val binding: ItemAddNewConversationBinding

    /**
     * Starts at -1, so a place that has not yet been given a position shows "-1".
     */
    private var placePosition: Int = -1

    init {
        // Inflated with no parent and then attached by addView below, so the layout's root becomes
        // the frame's child.
        val view = LayoutInflater.from(context).inflate(R.layout.item_unit_place, null, false)
        // Fails at construction with the resource name in the message if the layout has no view
        // with this ID.
        val placeText = ViewBindings.findChildViewById(view, R.id.tv_unit_place_reservation) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.tv_unit_place_reservation)
            )
        binding = ItemAddNewConversationBinding(view as ConstraintLayout, placeText, 3)
        binding.placeText.text = placePosition.toString()
        addView(binding.root)
    }

    fun setPlacePosition(position: Int) {
        placePosition = position
        // Keeps the stored position and the shown text in step.
        binding.placeText.text = position.toString()
    }

    /**
     * FREE_PLACE gives enabled and not selected, OCCUPIED_PLACE gives disabled and not selected,
     * and YOUR_PLACE gives enabled and selected. Any other state leaves both flags as they were.
     */
    fun setReservationState(state: MelvoNiaState) {
        when (state) {
            MelvoNiaState.FREE_PLACE -> {
                binding.placeText.isEnabled = true
                binding.placeText.isSelected = false
            }
            MelvoNiaState.OCCUPIED_PLACE -> {
                binding.placeText.isSelected = false
                binding.placeText.isEnabled = false
            }
            MelvoNiaState.YOUR_PLACE -> {
                binding.placeText.isEnabled = true
                binding.placeText.isSelected = true
            }
            else -> {}
        }
    }
}
