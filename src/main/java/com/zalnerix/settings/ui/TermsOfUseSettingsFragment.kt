/*
 * Fills the generic settings text screen with the terms of use: the heading and the text go into
 * the binding's two text views, and the back button gets a click dispatcher. Each binding field is
 * cast to its view type, so other views in those places would throw a ClassCastException.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.clicks.ClickDispatcher
import app.databinding.AddNewElementBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/** The terms of use, on the generic settings text screen. */
class TermsOfUseSettingsFragment : Fragment() {

    private lateinit var binding: AddNewElementBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddNewElementBinding.inflateGenericTextSettings(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.contentLayout as ToolbarComponent).toolbarBinding.backButton.setOnClickListener(ClickDispatcher(this, 12))
        (binding.tvAddNewElement as TextView).text = getString(R.string.txt_settings_terms_of_use)
        (binding.btnAddNewElement as TextView).text = getString(R.string.txt_settings_terms_of_use_text)
    }
}
