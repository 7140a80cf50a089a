/*
 * First step of registering, where the user chooses between sport center classes and sports before
 * going on to the register screen. selectedItemId starts at -1, meaning nothing is chosen, and
 * updateNextButton enables the next button only once it holds another value. The next button
 * navigates with selectedItemId as the sub-filter and forwards timeInMillis from this screen's
 * arguments, while the back button finishes the whole activity.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import calendarnav.TypeRegisterSportActivityFragmentArgs
import calendarnav.TypeRegisterSportActivityFragmentDirections

import com.proyecto.sportcentinela.R

import viewbinding.FragmentTypeRegisterSportActivityBinding

class TypeRegisterSportActivityFragment : Fragment() {

    companion object {
        const val `$r8$clinit` = 0
    }

    private lateinit var navController: NavController
    lateinit var binding: FragmentTypeRegisterSportActivityBinding
    /**
     * -1 means no choice yet, and it is the only value updateNextButton treats as unselected.
     */
    @JvmField var selectedItemId: Int = -1
    private val args: TypeRegisterSportActivityFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener {
            this.activity?.finish()
        }
        binding.btnActivitySelect.radioButton.text = getString(R.string.txt_sport_center_classes)
        binding.btnSportSelect.radioButton.text = getString(R.string.txt_sport)
        binding.btnActivitySelect.root.setOnClickListener(app.clicks.ClickDispatcher(this, 19))
        binding.btnSportSelect.root.setOnClickListener(app.clicks2.ClickDispatcher(this, 14))
        // selectedItemId is not checked here, so it relies on the button's enabled state from
        // updateNextButton to keep -1 out.
        binding.btnTypeActivityRegister.setOnClickListener {
            navController.navigate(
                TypeRegisterSportActivityFragmentDirections.actionToRegisterActivityLogsInCalendarFragment(
                    subFilterId = selectedItemId,
                    timeInMillis = args.timeInMillis,
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTypeRegisterSportActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    fun updateNextButton() {
        // Example: -1 disables the button, while 13 or 0 enables it.
        binding.btnTypeActivityRegister.isEnabled = selectedItemId != -1
    }

}
