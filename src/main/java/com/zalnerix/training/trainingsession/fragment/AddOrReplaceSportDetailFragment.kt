/*
 * Shows a sport or a class from the navigation arguments, with its image loaded by Glide into the
 * player's preview, and a button that adds it to the day. Which add call runs depends on which
 * argument is set. The view model's added result goes to an observer object built with this
 * fragment, and hideLoading closes the loading dialog.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.clicks2.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import dialogs.LoadingDialog
import exercisedetail.AddOrReplaceExerciseDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import trainingbinding.AddOrReplaceExerciseDetailBinding

/** A sport, or a class of the center, before it is added to the day of the workout. */
class AddOrReplaceSportDetailFragment : Fragment() {

    lateinit var binding: AddOrReplaceExerciseDetailBinding
    val viewModel: AddOrReplaceExerciseDetailViewModel by viewModel()
    val navArgs: AddOrReplaceSportDetailFragmentArgs by navArgs()
    private lateinit var loadingDialog: LoadingDialog

    private val addedObserver = CallbackDispatcher(this, 15)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddOrReplaceExerciseDetailBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(childFragmentManager)
        // When both are set the sport's name wins; when neither is set the title is null.
        val name = navArgs.sport?.name ?: navArgs.activity?.name
        binding.toolbar.setTitle(name)
        binding.toolbar.toolbarBinding.backButton.setOnClickListener(ClickDispatcher(this, 17))
        binding.title.text = name
        // The player gets no video and no preview url; Glide fills the preview view below.
        binding.player.setVideo(null, null)
        // Uses the sport's image url if there is a sport, otherwise the class's photo.
        Glide.with(this).load(navArgs.sport?.image?.url ?: navArgs.activity?.photo).into(binding.player.previewView)
        binding.actionButton.text = getString(R.string.txt_btn_add)
        binding.actionButton.setOnClickListener {
            loadingDialog.show()
            val sport = navArgs.sport
            val activity = navArgs.activity
            // With neither a sport nor a class set, a click shows the loading dialog and sends
            // nothing.
            if (sport != null) viewModel.addSport(navArgs.basicData, sport)
            else if (activity != null) viewModel.addActivity(navArgs.basicData, activity)
        }
        viewModel.added.observe(viewLifecycleOwner, addedObserver)
    }

    fun hideLoading() {
        // Only the dialog is hidden; this layout's loadingView is left untouched.
        loadingDialog.hide()
    }

    override fun onDestroyView() {
        // The player is released before the view is destroyed.
        binding.player.player.release()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
