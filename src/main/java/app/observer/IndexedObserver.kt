/*
 * Serves as the LiveData observer of four screens, switching on kind: each branch casts owner and
 * value to the types its screen uses and fills that screen's binding. A kind not listed ignores
 * every change, and an owner or value of another type throws ClassCastException at the cast. Kinds
 * 19 and 20 fill diary cards, 12 the center home after a reload, 22 the diet screen after a failed
 * load.
 */
package app.observer

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickDispatcher
import app.diary.view.DietComponent
import app.diary.view.ShopComponent
import app.diary.view.ShopDiaryAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.diet.ui.fragments.DietFragment
import com.zalnerix.common.entities.api.home.DietTodayData
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.diary.ui.MainDiaryFragment
import preferences.SettingsPreferences

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class IndexedObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // diary: today's diet, or the offer to start one, opens the diet; asking the center for
            // it scrolls to the center's contacts. A diet that could not be loaded drops the card.
            19 -> {
                val component = owner as DietComponent
                val diet = value as DietTodayData?
                val binding = component.binding
                // Built once per change and shared by both card states; navController is nullable,
                // so with no controller a tap does nothing.
                val openDiet = View.OnClickListener { component.navController?.navigate(R.id.nav_to_diet) }
                // Here the component's owner must be a MainDiaryFragment; any other owner throws
                // at the cast.
                if (diet == null) {
                    (component.owner as MainDiaryFragment).removeComponent(DiaryComponentEnum.DIET)
                } else if (diet.hasDiet) {
                    binding.loadingView.visibility = View.GONE
                    // Consumed and total calories fill the two arguments of txt_calories_of, e.g.
                    // 1200 and 2000 in that order.
                    binding.contentLayout.tvConsumedCalories.text =
                        binding.root.context.getString(R.string.txt_calories_of, diet.consumedCalories, diet.totalCalories)
                    // dishes is both the plural selector and the format argument, so 1 picks the
                    // singular form and 3 the plural with 3 shown.
                    binding.dietDetailLayout.text = binding.root.context.resources.getQuantityString(R.plurals.txt_dishes, diet.dishes, diet.dishes)
                    binding.dietDetailLayout.visibility = View.VISIBLE
                    binding.contentLayout.card.visibility = View.VISIBLE
                    binding.contentLayout.card.setOnClickListener(openDiet)
                } else {
                    component.updateView(diet.canModifyPlan)
                    // Without a diet, a member allowed to change the plan opens the diet;
                    // otherwise the tap goes to ClickDispatcher kind 9 with the component.
                    binding.contentLayoutNotDiet.card.setOnClickListener(if (diet.canModifyPlan) openDiet else ClickDispatcher(component, 9))
                }
            }
            // diary: the shop card's recommended products, two a row; none shows the empty card.
            20 -> {
                val component = owner as ShopComponent
                // The cast is unchecked, so a list of another element type fails only later, where
                // a Product is read.
                @Suppress("UNCHECKED_CAST")
                val products = value as List<Product>
                val binding = component.binding
                // The list is hidden rather than emptied, so an adapter set by an earlier change
                // stays attached but out of view.
                if (products.isEmpty()) {
                    binding.productsList.visibility = View.GONE
                    binding.emptyLayout.tvTitle.text = binding.root.context.getString(R.string.txt_no_products)
                    binding.emptyLayout.card.visibility = View.VISIBLE
                } else {
                    binding.productsList.layoutManager = LinearLayoutManager(binding.root.context)
                    // chunked(2) makes one row per pair and an odd count leaves the last row's
                    // second slot null, e.g. 5 products give 3 rows, the third being (fifth,
                    // null); prices use the stored currency.
                    binding.productsList.adapter = ShopDiaryAdapter(
                        products.chunked(2).map { Pair(it[0], it.getOrNull(1)) }, component,
                        SettingsPreferences(binding.root.context).getCurrency()
                    )
                }
            }
            // The center home's reload: done, it says so and the app starts again; failed, the
            // content comes back.
            12 -> {
                val fragment = owner as MainCenterFragment
                // Only Boolean true counts as done; false, null or any other value takes the
                // failure branch.
                if (value == true) {
                    fragment.showInfoDialog(
                        fragment.getString(R.string.txt_center_reload_title),
                        fragment.getString(R.string.txt_center_reload_message)
                    )
                } else {
                    // Undoes the loading state: the overlay hides and the content returns,
                    // followed by a short generic error toast.
                    fragment.binding.frameLoading.visibility = View.GONE
                    fragment.binding.layoutContent.visibility = View.VISIBLE
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
            // The diet's failures: without the consent or without a diet the member goes to ask for
            // one, and the diet leaves the back stack; any other shows a notice and the menu again,
            // its switches as stored.
            22 -> {
                val fragment = owner as DietFragment
                // value must be an Int status; null or another type throws at the cast.
                val status = value as Int
                // 403 and 404 both go to the request screen, and the lopd argument is true only
                // for 403, so that screen can tell the two apart.
                if (status == 403 || status == 404) {
                    // setPopUpTo with inclusive true removes dietFragment itself from the back
                    // stack, so back from the request screen skips the diet.
                    fragment.navController.navigate(
                        R.id.action_diet_to_request,
                        bundleOf("lopd" to (status == 403)),
                        NavOptions.Builder().setPopUpTo(R.id.dietFragment, true).build()
                    )
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                    // Redraws the meals for the training-day switch the view model already holds,
                    // so the menu returns unchanged.
                    fragment.viewModel.showMeals(fragment.viewModel.showingTrainingDay)
                }
            }
        }
    }
}
