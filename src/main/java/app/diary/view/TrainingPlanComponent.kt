/*
 * Drives the training-plan card of the diary. onDataChanged stores the card's binding and sets its
 * completed label. onConfirm then shows the loading view, hides the plan and empty cards, and
 * starts loading the plan, whose updates reach CallbackAdapter 13 on the lifecycle owner. The
 * binding must be set before onConfirm runs, and the getters at the end expose the view model,
 * observer and owner.
 */
package app.diary.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.callback.CallbackAdapter
import app.diary.viewmodel.TrainingPlanViewModel
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentTrainingPlanBinding
import diary2.DiaryComponent
import androidx.navigation.NavController

class TrainingPlanComponent(
	private val lifecycle: LifecycleOwner,
	@JvmField val navController: NavController?,
	private val trainingPlanViewModel: TrainingPlanViewModel,
) : DiaryComponent {

	lateinit var binding: ComponentTrainingPlanBinding

	/**
	 * Kept as one instance, so repeated onConfirm calls observe with the same observer and owner
	 * rather than adding a second registration.
	 */
	private val trainingPlanObserver = CallbackAdapter(this, 13)

	override fun onConfirm() {
		binding.loadingView.visibility = View.VISIBLE
		binding.contentLayout.card.visibility = View.INVISIBLE
		binding.emptyLayout.card.visibility = View.GONE
		trainingPlanViewModel.trainingPlanState.observe(lifecycle, trainingPlanObserver)
		trainingPlanViewModel.loadTrainingPlanState()
	}

	override fun <T> onDataChanged(data: T) {
		this.binding = data as ComponentTrainingPlanBinding
		binding.contentLayout.tvCompletedLabel.text = binding.root.context.getString(R.string.txt_completed)
	}

	override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.TRAINING

	// The training card under the names its observer (CallbackAdapter 13) reads.
	val viewModel get() = trainingPlanViewModel
	val workoutObserver get() = trainingPlanObserver
	val owner get() = lifecycle
}
