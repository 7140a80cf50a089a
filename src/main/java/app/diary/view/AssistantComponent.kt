/*
 * Drives the assistant card of the diary. onDataChanged stores the card's view binding and fills
 * its fixed labels. onConfirm then shows the loading view, hides the content card and starts
 * loading the assistant state, whose updates reach ReloadObserver 12 for as long as the lifecycle
 * owner is alive. onDataChanged must run first, because onConfirm reads the lateinit binding.
 */
package app.diary.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.diary.viewmodel.YourAssistantViewModel
import app.reload.ReloadObserver
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentYourAssistantBinding
import diary2.DiaryComponent
import androidx.navigation.NavController

class AssistantComponent(
	private val lifecycle: LifecycleOwner,
	@JvmField val navController: NavController?,
	private val yourAssistantViewModel: YourAssistantViewModel,
) : DiaryComponent {

	lateinit var binding: ComponentYourAssistantBinding

	/**
	 * Kept as one instance, so calling onConfirm again passes the same observer and owner, which
	 * LiveData does not register a second time.
	 */
	private val assistantObserver = ReloadObserver(this, 12)

	override fun onConfirm() {
		binding.loadingView.visibility = View.VISIBLE
		// INVISIBLE rather than GONE keeps the card's space in the layout while loading.
		binding.contentLayout.card.visibility = View.INVISIBLE
		binding.headerLayout.visibility = View.VISIBLE
		yourAssistantViewModel.assistantState.observe(lifecycle, assistantObserver)
		yourAssistantViewModel.loadAssistantState()
	}

	override fun <T> onDataChanged(data: T) {
		this.binding = data as ComponentYourAssistantBinding
		binding.contentLayout.tvYouCompleted.text = binding.root.context.getString(R.string.txt_you_completed)
		binding.contentLayout.tvYouHaveFinished.text = binding.root.context.getString(R.string.txt_you_have_finished)
	}

	override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.ASSISTANT

	/** The fragment the card is on, as its observer (ReloadObserver 12) reads it. */
	val owner get() = lifecycle
}
