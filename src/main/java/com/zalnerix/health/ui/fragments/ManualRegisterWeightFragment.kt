/*
 * Runs a form for entering one weighing by hand and hands the checked values to the view model.
 * onCreateView inflates the binding that every other member reads, so it must run before
 * onViewCreated. onViewCreated then gets the NavController, sets hints and visible height fields
 * for the unit system, fills in the date and any stored height, wires the listeners and observes
 * registerState. updateSaveButton turns the save button on once date and weight have text.
 * submitWeighing checks every field, shows an error on each bad one, and only when all pass shows
 * the loading frame and calls saveWeighing. After that, any registerState emission hides the frame
 * and pops back.
 */
package com.zalnerix.health.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.proyecto.sportcentinela.R
import constants.HeightLimits
import databinding.ManualRegisterWeightBinding
import extensions.parseDecimal
import extensions.parseHeight
import extensions.parseImperialHeight
import extensions.parseWeight
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.kgToPounds
import utils.roundFloatTo
import units.roundTo
import utils.toDecimalString
import utils.toInchesAndFootInternational
import viewmodel.ManualRegisterWeightViewModel

class ManualRegisterWeightFragment : Fragment() {
    /**
     * Supplies preferences (units format, center data, stored health data), isImperialSystem,
     * registerState and saveWeighing to this fragment.
     */
    val viewModel: ManualRegisterWeightViewModel by viewModel()
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ManualRegisterWeightBinding
    /**
     * Set first thing in onViewCreated. The back button and stateObserver both pop through it.
     */
    lateinit var sharedBinding: NavController

    /**
     * Observes the registration state of the ViewModel.
     */
    private val stateObserver = Observer<Any?> {
        // The emitted value is never read: any emission, null included, hides the loading frame
        // and leaves the screen.
        binding.frameLoading.visibility = View.GONE
        sharedBinding.popBackStack()
    }

    // Writes the date picked in the dialog into the date field
    private val resultListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val calendar = Calendar.getInstance()
        // DatePickerDialog gives a zero-based month, which is what Calendar.set expects. The time
        // of day stays at the current time, but the date pattern may drop it.
        calendar.set(year, month, dayOfMonth)
        binding.etHealthDateInformation.setText(
            SimpleDateFormat(
                viewModel.preferences.getUnitsFormat().date,
                Locale.getDefault()
            ).format(calendar.time)
        )
        // Needed here because only the weight field has a text-change listener that calls
        // updateSaveButton.
        updateSaveButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before the listeners below, since they call popBackStack on it.
        sharedBinding = Navigation.findNavController(view)

        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            sharedBinding.popBackStack()
        }
        // The asterisk marks a required field, matching the legend set on tvHealthRequiredFields.
        binding.etHealthDateLayout.hint =
            String.format("%s %s", getString(R.string.txt_register_date), "*")


        // submitWeighing makes the same isImperialSystem check, so it reads the feet and inches
        // fields or the single height field to match what is shown here.
        if (viewModel.isImperialSystem()) {
            binding.etHealthHeightLayoutInternacional.visibility = View.GONE
            binding.lyImperialHeight.visibility = View.VISIBLE
        } else {
            binding.etHealthHeightLayoutInternacional.visibility = View.VISIBLE
            binding.etHealthHeightLayoutInternacional.hint =
                getString(
                    R.string.txt_height_unit_label,
                    viewModel.preferences.getUnitsFormat().centimetersText
                )
            binding.lyImperialHeight.visibility = View.GONE
        }
        binding.etHealthWeightLayout.hint = String.format("%s %s", getString(
            R.string.txt_weight_unit_label,
            viewModel.preferences.getUnitsFormat().kilogramsText
        ), "*"
        )
        // The muscle mass hint takes the same kilogram unit text as the weight hint.
        binding.etHealthMuscleMassLayout.hint = getString(
            R.string.txt_muscle_mass_label_percentage,
            viewModel.preferences.getUnitsFormat().kilogramsText
        )
        binding.tvHealthRequiredFields.text =
            String.format("%s %s", "*", getString(R.string.txt_required_fields))


        // Prefills today's date in the user's date pattern, formatted in the center's time zone
        // rather than the device's.
        viewModel.preferences.getUnitsFormat().let {
            val strDate = it.date
            val timeZone = viewModel.preferences.getCenterData().timeZoneByIana
            val sdf = SimpleDateFormat(strDate, Locale.getDefault())
            sdf.timeZone = timeZone
            binding.etHealthDateInformation.setText(sdf.format(Calendar.getInstance().time))
        }
        // The picker always opens on the device's current date, not on the date already in the
        // field.
        binding.etHealthDateInformation.setOnClickListener {
            val now = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                resultListener,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            ).show()
        }


        binding.etHealthWeightInformation.doAfterTextChanged {
            updateSaveButton()
        }
        // A stored height of 0 or less leaves every height field empty.
        if (viewModel.preferences.getHealthData().height > 0.0) {
            if (viewModel.isImperialSystem()) {
                // The height is converted, rounded to 2 decimals and turned into a string. The
                // digits before the separator go to feet and the digits after go to inches, so
                // "5.11" fills 5 and 11. Either "." or "," is accepted as the separator.
                val height = viewModel.preferences.getHealthData().height
                    .toInchesAndFootInternational().roundTo(2).toDecimalString()
                val separator = if (height.contains(".")) {
                    "."
                } else if (height.contains(",")) {
                    ","
                } else {
                    ""
                }
                // With no separator in the string, both imperial fields stay empty.
                if (separator.isNotEmpty()) {
                    // toInt().toString() strips leading zeros, so "05" becomes "5".
                    binding.etHealthHeightFeetInformation.setText(height.split(separator)[0].toInt().toString())
                    binding.etHealthHeightInchesInformation.setText(height.split(separator)[1].toInt().toString())
                }
            } else {
                binding.etHeightInternacionalInformation.setText(
                    viewModel.preferences.getHealthData().height.roundTo(2).toDecimalString()
                )
            }
        }
        binding.btnHealthSaveWeighing.setOnClickListener {
            submitWeighing()
        }

        // Bound to viewLifecycleOwner, so the observation stops when the view is destroyed.
        viewModel.registerState.observe(viewLifecycleOwner, stateObserver)

    }

    fun updateSaveButton() {
        // Only date and weight are required. Every other field may be left empty.
        binding.btnHealthSaveWeighing.isEnabled = binding.etHealthDateInformation.text.toString().isNotEmpty() &&
                binding.etHealthWeightInformation.text.toString().isNotEmpty()
    }

    fun submitWeighing() {

        val date = binding.etHealthDateInformation.text.toString()
        var dateValid = false
        val fmt =
            SimpleDateFormat(viewModel.preferences.getUnitsFormat().date, Locale.getDefault())
        try {
            // Convert the entered date to a Date object and compare with the current date
            val enteredDate = fmt.parse(date).time
            // Formatting now and parsing it back cuts the current time down to the pattern's
            // precision. With a day-only pattern, today passes and any later date fails.
            val currentDate = fmt.parse(fmt.format(Calendar.getInstance().time)).time
            if (enteredDate > currentDate) {
                dateValid = false
            } else dateValid = true
        } catch (e: Exception) {
            // Text that does not parse in the pattern counts as an invalid date.
            dateValid = false
        }
        binding.etHealthDateLayout.error =
            if (dateValid) null else getString(R.string.txt_date_registry_error)

        // parseWeight is told the unit system. Its result is always checked against the same
        // weightRange.
        val weightValid =
            parseWeight(binding.etHealthWeightInformation, viewModel.isImperialSystem()) in HeightLimits.weightRange
        binding.etHealthWeightLayout.error = if (weightValid) null else (
                getString(
                    R.string.txt_incorrect_value,
                    if (viewModel.isImperialSystem()) {
                        (HeightLimits.weightRange.start.kgToPounds() + 0.01).roundTo(2).toDecimalString()
                    } else {
                        // In imperial mode the bounds in the message go through kgToPounds: the
                        // lower one gets 0.01 added and is rounded to 2 decimals, the upper one is
                        // rounded to 1.
                        HeightLimits.weightRange.start.roundFloatTo(1).toDecimalString()
                    },
                    if (viewModel.isImperialSystem()) {
                        HeightLimits.weightRange.endInclusive.kgToPounds().roundTo(1).toDecimalString()
                    } else {
                        HeightLimits.weightRange.endInclusive.roundFloatTo(1).toDecimalString()
                    }


                )
                )

        // height: feet and inches, or centimeters
        val heightEmpty = if (viewModel.isImperialSystem()) {
            // In imperial mode, height counts as empty only when both the feet field and the
            // inches field have length() 0.
            binding.etHealthHeightInchesInformation.length() == 0 &&
                    binding.etHealthHeightFeetInformation.length() == 0
        } else {
            binding.etHeightInternacionalInformation.length() == 0
        }
        // Empty height is valid, yet submitWeighing still passes the parse of the empty fields to
        // saveWeighing.
        val heightValid: Boolean = if (heightEmpty) {
            true
        } else if (viewModel.isImperialSystem()) {
            parseImperialHeight(
                binding.etHealthHeightFeetInformation,
                binding.etHealthHeightInchesInformation
            ) in HeightLimits.heightRange
        } else {
            parseHeight(binding.etHeightInternacionalInformation) in HeightLimits.heightRange
        }
        if (heightValid) {
            binding.etHealthHeightLayoutFeet.error = null
            binding.etHealthHeightLayoutInches.error = null
            binding.etHealthHeightLayoutInternacional.error = null
        } else if (viewModel.isImperialSystem()) {
            // In imperial mode only the inches layout shows an error, and it is a confirmation
            // message, not the range bounds.
            binding.etHealthHeightLayoutInches.error = getString(R.string.txt_are_you_sure_height)
        } else {
            binding.etHealthHeightLayoutInternacional.error =
                getString(
                    R.string.txt_incorrect_value,
                    HeightLimits.heightRange.first.toString(),
                    HeightLimits.heightRange.last.toString()
                )
        }

        // BMI, body fat and muscle mass are optional in the same way: a field whose length()
        // is 0 counts as valid.
        val bmiValid = if (binding.etHealthImcInformation.length() == 0) {
            true
        } else {
            // BMI is checked against imcRange with the plain decimal parser, with no unit
            // conversion.
            parseDecimal(binding.etHealthImcInformation) in HeightLimits.imcRange
        }
        binding.etHealthImcLayout.error = if (bmiValid) null else (
                getString(
                    R.string.txt_incorrect_value,
                    HeightLimits.imcRange.start.roundFloatTo(1).toDecimalString(),
                    HeightLimits.imcRange.endInclusive.roundFloatTo(1).toDecimalString()
                )
                )

        val bodyFatPercentage = if (binding.etHealthPercentageGreaseInformation.length() == 0) {
            true
        } else {
            // Body fat is a percentage, so it is parsed as a plain decimal and not as a weight.
            parseDecimal(binding.etHealthPercentageGreaseInformation) in HeightLimits.fatPercentageRange
        }
        binding.etHealthPercentegaGreaseLayout.error = if (bodyFatPercentage) null else (
                getString(
                    R.string.txt_incorrect_value,
                    HeightLimits.fatPercentageRange.start.roundFloatTo(1).toDecimalString(),
                    HeightLimits.fatPercentageRange.endInclusive.roundFloatTo(1).toDecimalString()
                )

                )

        val muscleMass = if (binding.etHealthMuscleMassInformation.length() == 0) {
            true
        } else {
            // Muscle mass is parsed with the unit flag, like weight, and its error message
            // converts bounds in the same way.
            parseWeight(binding.etHealthMuscleMassInformation, viewModel.isImperialSystem()) in HeightLimits.muscleMassRange
        }
        binding.etHealthMuscleMassLayout.error = if (muscleMass) null else (
                getString(
                    R.string.txt_incorrect_value,
                    if (viewModel.isImperialSystem()) {
                        (HeightLimits.muscleMassRange.start.kgToPounds() + 0.01).roundTo(2).toDecimalString()
                    } else {
                        HeightLimits.muscleMassRange.start.roundFloatTo(1).toDecimalString()
                    },
                    if (viewModel.isImperialSystem()) {
                        HeightLimits.muscleMassRange.endInclusive.kgToPounds().roundTo(1).toDecimalString()
                    } else {
                        HeightLimits.muscleMassRange.endInclusive.roundFloatTo(1).toDecimalString()
                    }
                )
                )


        // Every check and error assignment runs before this test, so all bad fields show their
        // errors at once. A single failure stops the save.
        if (!dateValid || !weightValid || !heightValid || !bmiValid || !bodyFatPercentage || !muscleMass)
            return

        // Stays visible until registerState emits and stateObserver hides it.
        binding.frameLoading.visibility = View.VISIBLE
        viewModel.let { healthViewModel ->
            healthViewModel.saveWeighing(
                date = healthViewModel.run {
                    // The date is converted from the user's display pattern to yyyy-MM-dd before
                    // it is handed to saveWeighing. If the parse fails here it throws, so the
                    // earlier check stops text that does not parse before this point.
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                        SimpleDateFormat(preferences.getUnitsFormat().date).parse(
                            binding.etHealthDateInformation.text.toString()
                        )
                    )
                },
                height = if (viewModel.isImperialSystem()) {
                    // Height comes from the same unit-specific fields that were validated above.
                    parseImperialHeight(
                        binding.etHealthHeightFeetInformation,
                        binding.etHealthHeightInchesInformation
                    )
                } else {
                    parseHeight(binding.etHeightInternacionalInformation)
                },
                weight = parseWeight(binding.etHealthWeightInformation, viewModel.isImperialSystem()),
                bmi = parseDecimal(binding.etHealthImcInformation),
                bodyFatPercentage = parseDecimal(binding.etHealthPercentageGreaseInformation),
                muscleMass = parseWeight(binding.etHealthMuscleMassInformation, viewModel.isImperialSystem()),

                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater. The root is not attached to the
        // container; the fragment host attaches it.
        val binding = ManualRegisterWeightBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView. The viewLifecycleOwner binding would also drop it
        // when the view is destroyed.
        viewModel.registerState.removeObserver(stateObserver)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
