/*
 * Observes the series editor's load-error flag. Any value, true or false, hides the cancel button,
 * stops the refresh spinner, hides the pager's content and shows a generic error toast.
 */
package dn

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment

/**
 * The series editor's failed load, told with a toast; and its pull-to-refresh, which shows the
 * series again.
 */
class ErrorCallback(private val fragment: WorkoutDetailsFragment) : Observer<Boolean>, SwipeRefreshLayout.OnRefreshListener {
    override fun onChanged(value: Boolean) {
        (fragment.binding.cancelButton).visibility = View.GONE
        (fragment.binding.buttonLayout as SwipeRefreshLayout).isRefreshing = false
        fragment.pagerAdapter?.hide()
        Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh() {
        // A pull asks the fragment to show the series again.
        fragment.showSeries()
    }
}
