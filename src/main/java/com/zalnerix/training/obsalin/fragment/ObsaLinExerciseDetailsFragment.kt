/*
 * Shows one template exercise's series, read-only, and starts the template. The series arrive on
 * serieData. Null shows a generic error toast; anything else fills an EditSerieAdapter with the
 * argument's exercise and the member's regional settings and time zone. The start button asks the
 * view model for a start, dispatchers handle confirmLiveData and startLiveData, and startTraining
 * passes the template id. Every editing callback shows the not-editable dialog.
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
import app.clicks2.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import app.obsalin.ui.EditSerieAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import org.koin.androidx.viewmodel.ext.android.viewModel
import selftrainingargs.ObsaLinExerciseDetailsArgs
import selftrainingbinding.ObsaLinBinding
import training.ExerciseDialogHelper
import trainingactions.EditSerieClickListener
import viewmodels.ObjectiveViewModel

/** A template exercise's suggested series, read-only; the button starts the template. */
class ObsaLinExerciseDetailsFragment : Fragment(), EditSerieClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
        const val `$r8$clinit` = 0
    }

    lateinit var binding: ObsaLinBinding
    lateinit var navController: NavController
    /**
     * The lazy holder itself is kept, so the arguments are read through value each time they are
     * used.
     */
    @JvmField val args = navArgs<ObsaLinExerciseDetailsArgs>()
    val viewModel: ObjectiveViewModel by viewModel()

    private val serieObserver = Observer<EditSerieData?> { serieData ->
        binding.loadingContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        if (serieData == null) {
            Toast.makeText(requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_LONG).show()
        } else {
            val exercise = args.value.exercise
            // A missing exercise name is passed to the adapter as an empty string, never null.
            binding.recyclerView.adapter = EditSerieAdapter(
                exercise.exercise.orEmpty(), serieData, exercise, this,
                viewModel.settingsRepository.regionalSettings, viewModel.settingsRepository.timeZone
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ObsaLinBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A tap only calls requestStart. startTraining below is the call that sends the template
        // id.
        binding.btnStart.setOnClickListener { viewModel.requestStart() }
        viewModel.serieData.observe(viewLifecycleOwner, serieObserver)
        viewModel.confirmLiveData.observe(viewLifecycleOwner, app.profile.progress.CallbackDispatcher(this, 13))
        viewModel.startLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 14))
        // The dispatcher is invoked once directly with the root view, right after the observers
        // are in place, without waiting for a tap.
        ClickDispatcher(this, 16).onClick(view)
    }

    /** Starts the template, once confirmed. */
    fun startTraining() {
        // The frame is shown before the call, so the screen is covered while the template starts.
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.startTraining(args.value.idTemplate)
    }

    override fun onBackClick() {
        // Back goes through the activity's back handling, the same as a system back press.
        requireActivity().onBackPressed()
    }

    /**
     * Every editing callback ends in the same dialog, because these series cannot be changed.
     */
    override fun onAddSerie() = showNotEditablePermissionDialog()
    override fun onSerieActionClick() = showNotEditablePermissionDialog()
    override fun saveSerie(serie: EditSerie) = showNotEditablePermissionDialog()
    override fun updateSerie(editSerie: EditSerie) = showNotEditablePermissionDialog()
    override fun confirmDeleteSerie(serie: EditSerie) = showNotEditablePermissionDialog()
    override fun onSeriePositionSelected(position: Int) = showNotEditablePermissionDialog()
    override fun saveObservation(observation: String) = showNotEditablePermissionDialog()
    override fun navigateToExerciseEdit() = showNotEditablePermissionDialog()

    override fun showNotEditablePermissionDialog() {
        ExerciseDialogHelper.showNotEditable(childFragmentManager, requireContext())
    }
}
