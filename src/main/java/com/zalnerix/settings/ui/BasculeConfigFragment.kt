/*
 * Edits the member's scale profile. The view model's config live data fills the form, the date
 * picker's listener writes the chosen birth date, and the save button goes to a click dispatcher.
 * Height is typed either into one text field or into a split pair, depending on usesSplitHeight.
 * The same choice decides which field shows the invalid-height error. The save's outcome arrives
 * on savedLiveData. Both index fields start at zero, the first entry of each dropdown.
 */
package com.zalnerix.settings.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.clicks2.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import com.proyecto.sportcentinela.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingsbinding.BasculeConfigBinding
import settingsviewmodels.BasculeConfigViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The smart scale's profile of the member: birth date, height, gender and activity level, checked
 * and saved on the device.
 */
class BasculeConfigFragment : Fragment() {

    lateinit var binding: BasculeConfigBinding
    val viewModel: BasculeConfigViewModel by viewModel()
    /** The dropdowns' picks, zero-based. */
    @JvmField
    var genderIndex = 0
    @JvmField
    var activityLevelIndex = 0

    /** The picked birth date, written in the member's date format. */
    @JvmField
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val date = Calendar.getInstance().apply { set(year, month, day) }.time
        // The pattern is read again on every pick, so a changed date format applies to the next
        // chosen date. Calendar months are zero-based like the picker's, so picking 15 March
        // passes month 2 unchanged.
        binding.birthdate.setText(SimpleDateFormat(viewModel.preferences.getDateFormat().date).format(date))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BasculeConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarComponent.setTitle(getString(R.string.txt_settings_bascule_config))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener { activity?.onBackPressed() }
        // Exactly one height input is visible: the split layout or the single text field, never
        // both.
        binding.layoutSplitHeight.visibility = if (viewModel.usesSplitHeight()) View.VISIBLE else View.GONE
        binding.heightText.visibility = if (viewModel.usesSplitHeight()) View.GONE else View.VISIBLE
        binding.gender.setOnClickListener { binding.gender.showDropDown() }
        binding.activityLevel.setOnClickListener { binding.activityLevel.showDropDown() }
        binding.btnSave.setOnClickListener(ClickDispatcher(this, 1))
        viewModel.configLiveData.observe(viewLifecycleOwner, app.profile.progress.CallbackDispatcher(this, 5))
        viewModel.savedLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 8))
    }

    /** Setting the fields' texts opens their lists; they stay closed until tapped. */
    fun refreshDropdowns() {
        binding.gender.dismissDropDown()
        binding.activityLevel.dismissDropDown()
    }

    fun showInvalidHeightError() {
        (if (viewModel.usesSplitHeight()) binding.heightInteger else binding.heightText).error =
            getString(R.string.txt_bascule_invalid_height)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 0
        const val `$r8$clinit` = 0
    }
}
