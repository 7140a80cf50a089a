/*
 * Sets the visibility of the three navigation buttons from the page position and the number of
 * pages in the form.
 */
package app.clicks2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment

/**
 * The questionnaire's page: previous shows after the first, next before the last, and send on the
 * last, where the form is checked again.
 */
class QuestionnairePageCallback(
    private val fragment: QuestionnaireFragment,
    private val form: FormMapper.CompleteForm
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With a single page, position 0 is both first and last, so only send shows.
        val last = position == form.pages.size - 1
        fragment.binding.previousButton.visibility = if (position > 0) View.VISIBLE else View.GONE
        fragment.binding.nextButton.visibility = if (last) View.GONE else View.VISIBLE
        fragment.binding.finishButton.visibility = if (last) View.VISIBLE else View.GONE
        // checkForm runs each time the last page is selected, so going back to it checks the form
        // again.
        if (last) fragment.viewModel.checkForm()
    }
}
