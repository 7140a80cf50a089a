package app.observer

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.proyecto.sportcentinela.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.diet.ui.fragments.DietFragment

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class IndexedObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The center home's reload: done, it says so and the app starts again; failed, the
            // content comes back.
            12 -> {
                val fragment = owner as MainCenterFragment
                if (value == true) {
                    fragment.showInfoDialog(
                        fragment.getString(R.string.txt_center_reload_title),
                        fragment.getString(R.string.txt_center_reload_message)
                    )
                } else {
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
                val status = value as Int
                if (status == 403 || status == 404) {
                    fragment.navController.navigate(
                        R.id.action_diet_to_request,
                        bundleOf("lopd" to (status == 403)),
                        NavOptions.Builder().setPopUpTo(R.id.dietFragment, true).build()
                    )
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                    fragment.viewModel.showMeals(fragment.viewModel.showingTrainingDay)
                }
            }
        }
    }
}
