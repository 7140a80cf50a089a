/*
 * Shows one catalogue exercise from the navigation arguments: its title, description and video
 * with a preview image. The action button's label depends on the mode, and its click goes to an
 * observer object built with this fragment. The view model reports success through exerciseSaved,
 * which finishes the hosting activity. It reports failure through exerciseError, which hides the
 * loading view and calls ColorParser.show with the child fragment manager.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.clicks.ClickDispatcher
import com.proyecto.sportcentinela.R
import exercisedetail.AddOrReplaceExerciseDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import trainingbinding.AddOrReplaceExerciseDetailBinding
import utils.ColorParser

/**
 * A catalogue exercise, with its video, before it is added to the day (mode 0) or replaces the
 * workout's exercise (mode 1).
 */
class AddOrReplaceExerciseDetailFragment : Fragment() {

    lateinit var binding: AddOrReplaceExerciseDetailBinding
    val viewModel: AddOrReplaceExerciseDetailViewModel by viewModel()
    val navArgs: AddOrReplaceExerciseDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceExerciseDetailBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val exercise = navArgs.selectedExercise
        binding.toolbar.setTitle(exercise.title)
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.title.text = exercise.title
        binding.description.text = exercise.description
        // The preview uses imageSecondary's url when there is one, otherwise the main image's url.
        binding.player.setVideo(exercise.urlVideo, exercise.imageSecondary?.url ?: exercise.image.url)
        // Every mode other than 0 shows the replace label.
        binding.actionButton.text = getString(if (navArgs.mode == 0) R.string.txt_btn_add else R.string.btn_txt_replace_label)
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 22))
        // Finishing the activity closes the whole add-or-replace flow, not only this screen.
        viewModel.exerciseSaved.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel.exerciseError.observe(viewLifecycleOwner) {
            binding.loadingView.visibility = View.GONE
            ColorParser.show(childFragmentManager, requireContext())
        }
    }

    override fun onDestroyView() {
        // The player is released before the view goes, so it does not keep playing or holding
        // resources after the screen closes.
        binding.player.player.release()
        super.onDestroyView()
    }
}
