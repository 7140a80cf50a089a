/*
 * Lists a template session's exercises under a header made from the template's description and the
 * session number. The session number from the arguments is set on the view model before its
 * exercises are observed, and a null list shows a generic error toast. An exercise tap opens its
 * series with the exercise and the template id. The start button requests a start, and
 * startTraining passes the template id to the view model.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ClickDispatcher
import app.obsalin.ui.ExerciseListAdapter
import app.profile.progress.CallbackDispatcher
import app.zalnerix.observers.ObserverDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import org.koin.androidx.viewmodel.ext.android.viewModel
import selftrainingargs.ObsaLinExerciseDetailsArgs
import selftrainingbinding.ObsaLinBinding
import training.ExerciseDialogHelper
import training.holders.HeaderWorkout
import trainingactions.ExerciseClickListener
import viewmodels.PlanViewModel

/** A session's exercises, read-only; an exercise opens its series, the button starts the template. */
class ObsaLinExerciseListFragment : Fragment(), ExerciseClickListener {

    companion object {
        const val STABLE = 0
    }

    lateinit var binding: ObsaLinBinding
    lateinit var navController: NavController
    /**
     * The navigation arguments: the template as item, plus the session number.
     */
    val selectedItem: ObsaLinExerciseListFragmentArgs by navArgs()
    val viewModel: PlanViewModel by viewModel()

    private val exercisesObserver = Observer<ArrayList<Exercise>?> { exercises ->
        binding.loadingContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        if (exercises == null) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        } else {
            // The title falls back to the no-title string when the template has no description.
            // The subtitle fills the enumerator string with the session number.
            val header = HeaderWorkout(
                selectedItem.item.description ?: getString(R.string.txt_no_title),
                getString(R.string.txt_sessions_enumerator, selectedItem.numberSession),
                null, null, null
            )
            binding.recyclerView.adapter = ExerciseListAdapter(header, exercises, this, viewModel.settingsRepository.regionalSettings)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ObsaLinBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.btnStart.setOnClickListener { viewModel.requestStart() }
        // This is set before the observers are added, so the view model already holds the session
        // number when the list is first observed.
        viewModel.numberSession = selectedItem.numberSession
        viewModel.exercises.observe(viewLifecycleOwner, exercisesObserver)
        viewModel.confirmLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        viewModel.startLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 14))
        // The dispatcher is invoked once directly with the root view as soon as the observers are
        // set.
        ClickDispatcher(this, 20).onClick(view)
    }

    /** Starts the template, once confirmed. */
    fun startTraining() {
        binding.loadingView.visibility = View.VISIBLE
        viewModel.startTraining(selectedItem.item.id)
    }

    override fun onExerciseClick(exercise: Exercise) {
        // Navigating only from this list's own destination keeps a quick second tap, made after
        // the details have opened, from firing the action again.
        if (navController.currentDestination?.id == R.id.self_training_list_exercise) {
            // The details screen gets the exercise and the template's id; its start button uses
            // that id.
            navController.navigate(R.id.action_to_self_training_exercise_details, ObsaLinExerciseDetailsArgs(exercise, selectedItem.item.id).toBundle())
        }
    }

    override fun onClosedIconClick() {
        // Closing goes through the activity's back handling instead of finishing the activity.
        requireActivity().onBackPressed()
    }

    /**
     * Every editing callback shows the same not-editable dialog.
     */
    override fun onExerciseOptions() = showNotEditablePermissionDialog()
    override fun onAddExercise() = showNotEditablePermissionDialog()
    override fun onCompleteExercise(exercise: Exercise) = showNotEditablePermissionDialog()
    override fun onCancelExercise(exercise: Exercise) = showNotEditablePermissionDialog()
    override fun onReplaceExercise(exercise: Exercise) = showNotEditablePermissionDialog()
    override fun onDeleteExercise(exercise: Exercise) = showNotEditablePermissionDialog()

    override fun showNotEditablePermissionDialog() {
        ExerciseDialogHelper.showNotEditable(childFragmentManager, requireContext())
    }
}
