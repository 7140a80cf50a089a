/*
 * Drives the diet card of the diary. onDataChanged stores the card's binding and sets its fixed
 * labels. onConfirm shows the loading view, hides both the diet card and the no-diet card, and
 * starts loading today's diet, whose updates reach IndexedObserver 19 on the lifecycle owner.
 * updateView is the no-diet path: it hides the loading view, the diet card and the detail, and
 * shows the no-diet card instead. onDataChanged must set the binding before either of the other
 * two runs.
 */
package app.diary.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.diet.viewmodel.CenterViewModel
import app.observer.IndexedObserver
import app.settings.SettingsRepository
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.databinding.ComponentDietTodayBinding
import diary2.DiaryComponent
import androidx.navigation.NavController

class DietComponent(
	private val lifecycle: LifecycleOwner,
	val navController: NavController?,
	private val dietTodayViewModel: CenterViewModel,
	private val settingsRepository: SettingsRepository,
) : DiaryComponent {

	lateinit var binding: ComponentDietTodayBinding

	private val dietTodayObserver = IndexedObserver(this, 19)

	/**
	 * Both branches hide the same views, set the same message and image, and show the no-diet
	 * card. Only the title differs: it offers to start a diet when canModifyPlan is true and to
	 * request one when it is false.
	 */
	fun updateView(canModifyPlan: Boolean) {
		val resIdDeficiency: Int = R.drawable.basic_diet_6005

		if (canModifyPlan) {
			binding.loadingView.visibility = View.GONE
			binding.contentLayout.card.visibility = View.GONE
			binding.dietDetailLayout.visibility = View.GONE
			binding.contentLayoutNotDiet.tvTitle.text = binding.root.context.getString(R.string.txt_start_a_diet)
			binding.contentLayoutNotDiet.tvMessage.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
			Glide.with(binding.contentLayoutNotDiet.ivDiaryItemBasicDiaryImage).load(resIdDeficiency).into(binding.contentLayoutNotDiet.ivDiaryItemBasicDiaryImage)
			binding.contentLayoutNotDiet.card.visibility = View.VISIBLE
		} else {
			binding.loadingView.visibility = View.GONE
			binding.contentLayout.card.visibility = View.GONE
			binding.dietDetailLayout.visibility = View.GONE
			binding.contentLayoutNotDiet.tvTitle.text = binding.root.context.getString(R.string.txt_request_my_diet)
			binding.contentLayoutNotDiet.tvMessage.text = binding.root.context.getString(R.string.txt_start_a_diet_msg)
			Glide.with(binding.contentLayoutNotDiet.ivDiaryItemBasicDiaryImage).load(resIdDeficiency).into(binding.contentLayoutNotDiet.ivDiaryItemBasicDiaryImage)
			binding.contentLayoutNotDiet.card.visibility = View.VISIBLE
		}
	}

	override fun onConfirm() {
		binding.loadingView.visibility = View.VISIBLE
		// INVISIBLE keeps the diet card's space while loading, whereas GONE removes the no-diet
		// card from the layout until updateView shows it again.
		binding.contentLayout.card.visibility = View.INVISIBLE
		binding.contentLayoutNotDiet.card.visibility = View.GONE
		dietTodayViewModel.dietTodayState.observe(lifecycle, dietTodayObserver)
		dietTodayViewModel.loadDietToday()
	}

	override fun <T> onDataChanged(data: T) {
		this.binding = data as ComponentDietTodayBinding
		binding.contentLayout.tvConsumedCaloriesLabel.text = binding.root.context.getString(R.string.txt_calories_eaten)
		binding.contentLayout.tvShowDishes.text = binding.root.context.getString(R.string.txt_show_dishes)
	}

	override fun getComponentType(): DiaryComponentEnum = DiaryComponentEnum.DIET

	/** The fragment the card is on, as its observer (IndexedObserver 19) reads it. */
	val owner get() = lifecycle
}
