/*
 * Shows one virtual class taken from the navigation arguments: its title, description and image,
 * and a premium badge when the class is not free. The open button and the view model's close
 * signal are routed through dispatcher objects. selectVirtualClass hands the video to the view
 * model only after the observer is in place.
 */
package com.zalnerix.dalvotix.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.clicks2.ClickDispatcher
import app.clicks2.ResultCallback
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.FragmentDalvotixDetailsBinding
import dalvotix.DalvoTixViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** One virtual class; its button opens the class URL. A class the member may not open closes. */
class DalvoTixDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val `$r8$clinit` = 0
    }

    private lateinit var binding: FragmentDalvotixDetailsBinding
    /**
     * The video comes from the fragment's arguments, so the fragment must be opened through
     * navigation with a bundle made by DalvoTixDetailsFragmentArgs.
     */
    private val args: DalvoTixDetailsFragmentArgs by navArgs()
    val viewModel: DalvoTixViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDalvotixDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val video = args.video
        binding.toolbar.setTitle(getString(R.string.txt_virtual_classes))
        // This replaces the toolbar's default forwarding to the title with the activity's back
        // action.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.toolbarBinding.primaryButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.btnClose.visibility = View.GONE
        binding.tvTitle.text = video.title
        binding.tvDescription.text = video.description
        // Free classes hide the premium icon, and paid ones show it.
        binding.iconVirtualPremium.visibility = if (video.isFree) View.GONE else View.VISIBLE
        Glide.with(binding.ivPhoto).load(video.image.url).into(binding.ivPhoto)
        binding.btnOpenClass.setOnClickListener(ClickDispatcher(this, 21))
        // Tied to viewLifecycleOwner, so the observer goes away with the view. It is registered
        // before selectVirtualClass runs, so a value posted in response is not missed.
        viewModel.closeLiveData.observe(viewLifecycleOwner, ResultCallback(this, 16))
        viewModel.selectVirtualClass(video)
    }
}
