/*
 * Shows a member's workout sessions in a list and opens the chosen session through navigation.
 * onCreateView inflates the binding; onViewCreated takes the NavController, sets up the list and
 * pull-to-refresh, and observes sessionsLiveData, while onResume and each refresh ask the view
 * model to load sessions. A selection reads the view model's sessionsResume, builds
 * SessionNavDirections and navigates; onDestroyView removes the observer.
 */
package com.zalnerix.training.trainingsession.fragment

import androidx.navigation.Navigation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.training.selector.WorkoutResumeAdapter
import cn.SessionNavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import en.SessionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.fragments.account.CallbackDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.navigation.NavController
import com.zalnerix.training.trainingsession.fragment.SessionListener
import app.databinding.ConfirmationDialogBinding

class SessionsTrainingFragment : Fragment() {

    lateinit var binding: ConfirmationDialogBinding
    lateinit var navController: NavController
    @JvmField var sessionsAdapter: WorkoutResumeAdapter? = null

    val viewModel: SessionsViewModel by viewModel()
    /**
     * One observer instance is kept so that removeObserver in onDestroyView detaches the same
     * object that onViewCreated registered.
     */
    val sessionsObserver = CallbackDispatcher(this, 16)
    @JvmField val sessionListener = object : SessionListener {
        override fun onSessionSelected(session: Int) {
            val resume: MemberWorkoutResume = viewModel.sessionsResume.memberWorkoutResume
            // The session argument is used as an index into memberWorkoutSessions, so it must fall
            // within that list's range.
            val sessionSelected = viewModel.sessionsResume.memberWorkoutSessions[session]
            try {
                // The title is built from the session number and the subtitle is fixed; goal and
                // image come from the resume, week and day from the session.
                val directions = SessionNavDirections(
                    getString(R.string.txt_sessions_enumerator, sessionSelected.numberSession),
                    getString(R.string.txt_my_routine),
                    resume.goal,
                    resume.urlImageGoal,
                    sessionSelected.numberSessionWeek,
                    sessionSelected.numberSessionDay
                )
                // Navigate only when the current destination offers this action
                if (navController.currentDestination?.getAction(directions.actionId) != null) {
                    navController.navigate(directions)
                }
            } catch (e: Exception) {
                // Any failure while building directions or navigating is only recorded, so the
                // user stays on this screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun onClose() {
            // Closing finishes the whole host activity; when the fragment is detached, activity is
            // null and nothing happens.
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        (binding.messageText as View).visibility = View.GONE
        (binding.acceptButton as View).visibility = View.VISIBLE
        // Loading here means every return to the screen fetches the sessions again, not only the
        // first display.
        viewModel.loadSessions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmationDialogBinding
            .inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs the view to sit inside a navigation host; sessionListener relies on this lateinit
        // value being set before any selection.
        navController = Navigation.findNavController(view)

        with(binding.messageText as RecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed even though the
        // fragment lives on.
        viewModel.sessionsLiveData.observe(viewLifecycleOwner, sessionsObserver)

        with(binding.buttonLayout as SwipeRefreshLayout) {
            // Pull-to-refresh reloads through the same view model call as onResume.
            setOnRefreshListener { viewModel.loadSessions() }
            setColorSchemeColors(getColor(requireContext(), R.color.corporate_color))
        }
    }

    override fun onDestroyView() {
        viewModel.sessionsLiveData.removeObserver(sessionsObserver)
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
