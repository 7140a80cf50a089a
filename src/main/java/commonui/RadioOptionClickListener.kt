/*
 * Turns a row click into one of two things, chosen by the kind given at construction: a new answer
 * on a form or a move to a shop screen. The three untyped values are cast only when a click
 * arrives. A value of the wrong type for the kind fails then with a ClassCastException, not when
 * the listener is built.
 */
package commonui

import android.content.Context
import android.view.View
import android.widget.RadioButton
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import com.zalnerix.shop.ui.fragments.MainShopFragment
import formcomponents.RadioQuestionState
import formcomponents.formChanged
import shop.ui.handlers.NavToShopCategoriesAction

/** Click listener of rows built in code; [kind] selects what a click does with the three values. */
class RadioOptionClickListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 2 or 3 makes a click do nothing.
        when (kind) {
            // diary: an option of a form's one-answer question (its buttons, the question, the
            // context): the others are unchecked and the option becomes the answer.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val buttons = first as List<RadioButton>
                // If the clicked view is not in the list, indexOf gives -1: every button is
                // unchecked and -1 is passed to select.
                val index = buttons.indexOf(view)
                // Example: clicking the third of four buttons gives index 2, so buttons 0, 1 and 3
                // become unchecked and button 2 checked.
                buttons.forEachIndexed { i, button -> button.isChecked = i == index }
                (second as RadioQuestionState).select(index)
                (third as Context).formChanged()
            }
            // A category row of the shop's home (the fragment, the category, all categories):
            // opens that category, with the others as its tabs.
            3 -> {
                val navController = (first as MainShopFragment).navController
                @Suppress("UNCHECKED_CAST")
                val action = NavToShopCategoriesAction(
                    second as ShopCategoryItemDto,
                    ShopCategoriesDto((third as Iterable<ShopCategoryItemDto>).toList())
                )
                // Navigating with an action the current destination lacks throws, so a repeated
                // tap after the screen has already moved on is ignored instead.
                if (navController.currentDestination?.getAction(action.actionId) != null) {
                    navController.navigate(action)
                }
            }
        }
    }
}
