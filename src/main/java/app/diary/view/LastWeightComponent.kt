/*
 * Drives the last-weight card of the diary. onDataChanged stores the card's binding, fills its
 * labels and units, and wires the register-new-weight button. The record-my-weight button is shown
 * and wired only when the center permits manual scale entry; otherwise it is hidden. onConfirm
 * then shows the loading view and starts loading the last weight, whose updates go to
 * EventDispatcher 10. Both click listeners and the dispatcher receive this component, and the
 * getters at the end expose its view model, observer, settings and owner to them.
 */
package app.diary.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.center.listeners.DispatchingClickListener
import app.diary.viewmodel.LastWeightViewModel
import app.dispatch.EventDispatcher
import app.settings.SettingsRepository
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentLastWeightBinding
import diary2.DiaryComponent
import ui.listeners.AddElementClickListener
import androidx.navigation.NavController

class LastWeightComponent(
	private val lifecycle: LifecycleOwner,
	@JvmField val navController: NavController?,
	@JvmField val settingsRepository: SettingsRepository,
	private val lastWeightViewModel: LastWeightViewModel,
	@JvmField val fragmentManager: FragmentManager?,
) : DiaryComponent {

	lateinit var binding: ComponentLastWeightBinding

	override fun onConfirm() {
		binding.loadingView.visibility = View.VISIBLE
		binding.contentLayout.card.visibility = View.INVISIBLE
		lastWeightViewModel.lastWeightState.observe(lifecycle, lastWeightObserver)
		lastWeightViewModel.loadLastWeightState()
	}

	override fun <T> onDataChanged(data: T) {
		this.binding = data as ComponentLastWeightBinding

		binding.contentLayout.tvWeightLabel.text = binding.root.context.getString(R.string.txt_weight)
		// The weight and muscle units follow the unit system read from settings each time a
		// binding arrives, while fat is always shown as a percentage.
		binding.contentLayout.tvWeightUnit.text = settingsRepository.getUnitSystem().kilogramsText
		binding.contentLayout.tvFatLabel.text = binding.root.context.getString(R.string.txt_grease)
		binding.contentLayout.tvFatUnit.text = "%"
		binding.contentLayout.tvMuscleLabel.text = binding.root.context.getString(R.string.txt_muscle)
		binding.contentLayout.tvMuscleUnit.text = settingsRepository.getUnitSystem().kilogramsText

		binding.btnRegisterNewWeight.itemButton.setOnClickListener(weightClickListener)
		binding.btnRegisterNewWeight.tvTextButton.text = binding.root.context.getString(R.string.txt_register_new_weight)
		// The permission is read again on every onDataChanged call, so each new binding matches
		// the current center settings.
		if (settingsRepository.getCenterSettings().centerPermission.isActiveScaleManual) {
			binding.btnRecordMyWeight.itemButtonWithIcon.setOnClickListener(recordWeightClickListener)
			// The !! throws if the button layout has no view with this id.
			val textNewRecord = binding.btnRecordMyWeight.itemButtonWithIcon.findViewById<TextView>(R.id.tv_text_button_icon)!!
			textNewRecord.text = binding.root.context.getString(R.string.txt_record_my_weight)
			binding.btnRecordMyWeight.root.visibility = View.VISIBLE
		} else {
			binding.btnRecordMyWeight.root.visibility = View.GONE
		}
	}

	override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.WEIGHT

	private val weightClickListener = DispatchingClickListener(this, 10)

	private val recordWeightClickListener = AddElementClickListener(this, 10)

	private val lastWeightObserver = EventDispatcher(this, 10)

	// The weight card under the names its observer (EventDispatcher 10) reads.
	val viewModel get() = lastWeightViewModel
	val weightObserver get() = lastWeightObserver
	val sessionRepository get() = settingsRepository
	val owner get() = lifecycle
}
