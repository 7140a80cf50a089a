/*
 * Binds one switch to the view model's notice state. stateLiveData sets the switch, the check
 * listener turns the member's changes into saves, and dispatchers handle the success and error
 * live data. The listener is attached only inside the state observer, so toggling saves nothing
 * until the server's state first arrives.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks2.ClickDispatcher
import app.clicks2.ResultCallback
import app.databinding.NotificationNoticesBinding
import app.zalnerix.observers.NotificationNoticesCheckListener
import app.zalnerix.observers.ObserverDispatcher
import com.proyecto.sportcentinela.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.NotificationNoticesViewModel

/** The member's notices switch; each change is saved on the server at once. */
class NotificationNoticesSettingsFragment : Fragment() {

    lateinit var binding: NotificationNoticesBinding
    val viewModel: NotificationNoticesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationNoticesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_notification_notice))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(ClickDispatcher(this, 4))
        // The server's state is shown without saving it again.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { enabled ->
            binding.switchNotices.setOnCheckedChangeListener(null)
            binding.switchNotices.isChecked = enabled
            // A fresh listener is attached on each update, and the old one was dropped above, so
            // only one is ever set.
            binding.switchNotices.setOnCheckedChangeListener(NotificationNoticesCheckListener(this))
        }
        viewModel.successLiveData.observe(viewLifecycleOwner, ResultCallback(this, 4))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
    }

    companion object {
        const val INITIAL_INDEX = 0
        const val INITIAL_STATE = 0
        const val STABLE = 0
        const val defaultValue = 0
        const val `$r8$clinit` = 0
    }
}
