/*
 * Collects the user's birth date as the second of three sign-up steps. onCreateView binds the
 * layout, and onViewCreated then fills the header, wires the field, Next, back and help taps, and
 * disables Next. Tapping the field opens a DatePickerDialog that reports back through onDateSet.
 * That method formats the date, works out an approximate age and keeps the date in birthdate only
 * when the age is at least 5. Next then writes birthdate into the navigation arguments'
 * registerData and moves to the following step.
 */
package com.zalnerix.login.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import bindings.FragmentStepsDateBirthdayBinding
import com.proyecto.sportcentinela.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import settings.SettingsRepository
import steps.StepsDateViewModel
import app.click.ClickDispatcher
import app.fragments.account.signUpArguments

class StepsDateBirthdayFragment : Fragment(),
    DatePickerDialog.OnDateSetListener {

    companion object {
        const val INITIAL_STEP = 0
        const val CLASS_INIT = 0
    }

    /**
     * Navigation arguments for this screen. Next changes their registerData, and their unitSystem
     * picks the display pattern.
     */
    private val stepsViewModel by navArgs<StepsDateViewModel>()
    private val viewModel: SettingsRepository by inject()
    private lateinit var navController: NavController
    private lateinit var binding: FragmentStepsDateBirthdayBinding

    /**
     * Stays null until onDateSet accepts a date with an age of 5 or more. It holds the stored
     * string form, and a non-empty value is what enables Next.
     */
    private var birthdate: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        // Passes 2 and 3 as format arguments; the 2 comes from INITIAL_STEP + 2 with INITIAL_STEP
        // at 0.
        binding.headerComponent.headerDoubleTextBinding.subtitleText.text = getString(
            R.string.txt_steps_sign_up,
            INITIAL_STEP + 2,
            3
        )
        binding.headerComponent.headerDoubleTextBinding.titleText.text =
            getString(R.string.txt_date_of_birthday_question)
        binding.etLoginSignUpBirthdate.setOnClickListener { showDatePicker() }
        binding.btnLoginSignUpBirthdateNext.setOnClickListener {
            // apply sets birthday on the argument object's registerData in place before
            // signUpArguments builds the bundle, so the next step receives the accepted date.
            navController.navigate(R.id.actionStepsDateBirthdayFragmentToStepsLastNameFragment, signUpArguments(stepsViewModel.registerData.apply { birthday = birthdate }, stepsViewModel.unitSystem))
        }
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener {
            navController.popBackStack()
        }

        binding.tvLoginWhyNeedData.setOnClickListener(ClickDispatcher(this, 16))
        updateNextButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = layoutInflater.inflate(
            R.layout.fragment_steps_date_birthday,
            container,
            false
        )

        val binding = FragmentStepsDateBirthdayBinding.bind(root)


        // binding is assigned here because onViewCreated, which runs after this, reads the
        // lateinit field.
        this.binding = binding
        return binding.root
    }

    private fun showDatePicker() {
        // The dialog opens on today's date.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // A fresh Calendar keeps the current time of day, so the stored string carries it too. For
        // example, 10 March 2015 picked at 14:22:05 gives 2015-03-10T14:22:05.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, day)
        val selectedDate = c.time
        val stringDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(selectedDate)
        stringDate?.also { date ->
            var age = 0
            val pattern = if (stepsViewModel.unitSystem.isImperialMetric()) {
                "MM/dd/yyyy"
            } else {
                "dd/MM/yyyy"
            }
            val dob = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date)
            val today = Date()
            if (dob != null) {
                val different: Long = today.time - dob.time
                val secondsInMilli: Long = 1000
                val minutesInMilli = secondsInMilli * 60
                val hoursInMilli = minutesInMilli * 60
                val daysInMilli = hoursInMilli * 24
                // Age is whole days divided by 365, truncated: 1,826 days gives 5 and passes,
                // while 1,824 days gives 4 and shows the error.
                val elapsedDays: Long = different / daysInMilli
                val elapsedYears = elapsedDays / 365
                age = elapsedYears.toInt()
            }
            // Shows the date in the unit-system pattern, for example 03/10/2015 for imperial and
            // 10/03/2015 otherwise.
            binding.etLoginSignUpBirthdate.setText(
                SimpleDateFormat(pattern).format(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(
                        date
                    )
                )
            )

            // An age under 5 only sets the error text; birthdate and the Next button keep their
            // previous state.
            if (age < 5) {
                binding.etLoginSignUpBirthdateLayout.error =
                    getString(R.string.txt_date_of_birthday_question_right)
            } else {
                binding.etLoginSignUpBirthdateLayout.error = null
                birthdate = date
                updateNextButton()
            }
        }
    }

    private fun updateNextButton() {
        binding.btnLoginSignUpBirthdateNext.isEnabled = !birthdate.isNullOrEmpty()
    }
}
