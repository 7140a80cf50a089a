/*
 * Runs a weighing screen. On view creation it sets the close action, observes WeighViewModel.scale
 * and asks for fine location at once. The permission result is passed to a CallbackAdapter and
 * each scale value to an EventDispatcher. isLocationEnabled, startScaleConnection and showError
 * are public for the code that reacts to those results, and showError writes to the same message
 * line that the steps use.
 */
package com.zalnerix.health.ui.fragments

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.callback.CallbackAdapter
import app.dispatch.EventDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.health.viewmodel.WeighViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.SwitchClickListener

/**
 * A weighing on the center's Bluetooth scale: the location permission and setting first
 * (CallbackAdapter 14), then the reading, which opens its detail (EventDispatcher 14).
 */
class WeighFragment : Fragment() {
    val viewModel: WeighViewModel by viewModel()
    lateinit var navController: NavController
    lateinit var binding: WeighBinding

    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment is started.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { CallbackAdapter(this, 14).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WeighBinding(inflater.inflate(R.layout.fragment_weigh, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        binding.close.setOnClickListener(SwitchClickListener(this, 13))
        viewModel.scale.observe(viewLifecycleOwner, EventDispatcher(this, 14))
        // Asked on every view creation; when the permission is already granted, the launcher
        // reports true without showing a dialog.
        locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun isLocationEnabled(): Boolean =
        LocationManagerCompat.isLocationEnabled(requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    fun startScaleConnection() {
        binding.progressView.visibility = View.VISIBLE
        // A weighing forgotten before the details opened comes back as null, which shows the error.
        binding.message.setText(R.string.txt_weigh_step_on_scale)
        // The view model answers through scale, which onViewCreated observes.
        viewModel.startScale(requireContext())
    }

    fun showError(message: Int) {
        binding.message.setText(message)
    }

    /** The views of fragment_weigh. */
    class WeighBinding(val root: View) {
        /**
         * Each !! throws at inflation time if fragment_weigh lacks the id.
         */
        val close: View = root.findViewById(R.id.btn_weigh_close)!!
        val message: TextView = root.findViewById(R.id.tv_weigh_message)!!
        val progressView: View = root.findViewById(R.id.progress_weigh)!!
    }
}
