/*
 * Runs the launch screen. It hides the status bar while its view exists and shows one of three
 * views chosen by string resources. It asks the view model for a token on each start, then
 * navigates away when the observed login state says to update or log in. navController is assigned
 * in onViewCreated, so loginStateObserver can only navigate after that call. onDestroyView undoes
 * the status bar change and detaches the observers.
 */
package com.zalnerix.launch.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.proyecto.sportcentinela.R
import app.databinding.ContainerBinding
import app.dispatch.EventDispatcher
import org.koin.android.ext.android.inject
import state.LaunchResult
import viewmodel.LaunchViewModel

class LaunchFragment : Fragment() {
    private val viewModel: LaunchViewModel by inject()
    private lateinit var binding : ContainerBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.intent?.data
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, and passes the launching
        // intent's data URI, which is null when the activity has no intent data.
        viewModel.getToken(requireContext(), activity?.intent?.data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContainerBinding.inflate(layoutInflater)
        // From API 30 the insets controller hides the status bar; older versions fall back to the
        // deprecated fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // String.toBoolean gives true only for "true" in any letter case, so any other resource
        // value falls through to the custom_resource check and then to secondaryView.
        if(getString(R.string.app_zalnerix).toBoolean()){
            binding.contentView.isVisible = true
        }else{
            if(getString(R.string.custom_resource).toBoolean()){
                (binding.textView as View).isVisible = true
            }else {
                binding.secondaryView.isVisible = true
            }
        }
        return binding.asFrameLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        viewModel.loginState.observe(viewLifecycleOwner, loginStateObserver)
        viewModel.errorState.observe(viewLifecycleOwner, errorObserver)
        viewModel.launchStep.observe(viewLifecycleOwner, EventDispatcher(this, 20))
    }

    /**
     * Navigates from the launch destination on UPDATER or LOGIN; every other LaunchResult is
     * ignored.
     */
    private val loginStateObserver = Observer<LaunchResult> {
        when (it) {
            LaunchResult.UPDATER -> {
                navController.navigate(LaunchFragmentDirections.actionLaunchFragmentToAppUpdateFragment())
            }
            LaunchResult.LOGIN -> {
                navController.navigate(LaunchFragmentDirections.actionLaunchFragmentToCenterGymListFragment())
            }
            else -> {}
        }
    }

    private val errorObserver = Observer<Any?> { }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors onCreateView so the status bar comes back once this screen's view is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        viewModel.loginState.removeObserver(loginStateObserver)
        viewModel.errorState.removeObserver(errorObserver)
    }

}
