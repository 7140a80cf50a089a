/*
 * Shows one WeightData, passed in the arguments under weightData, formatting its numbers with
 * formatDecimal and taking its units and date style from ProfileRepository. Optional values (BMI,
 * body fat, muscle) show a dash when they are null. Close and settings are handed to listeners
 * that hold this fragment.
 */
package com.zalnerix.health.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.center.listeners.DispatchingClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import org.koin.android.ext.android.inject
import ui.listeners.AddElementClickListener
import units.formatDecimal
import user.ProfileRepository
import utils.DateFormatter

/** One weighing (from the scale or the history): its date, weight, BMI, body fat and muscle. */
class WeightDetailsFragment : Fragment() {
    @JvmField
    var navController: NavController? = null
    private val profileRepository: ProfileRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_weight_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        // requireArguments throws when the fragment has no arguments, and the cast throws when
        // weightData is absent or of another type.
        @Suppress("DEPRECATION")
        val data = requireArguments().getSerializable("weightData") as WeightData
        val kilograms = profileRepository.getUnitsFormat().kilogramsText
        // The stored date is read as yyyy-MM-dd and rewritten in the member's chosen date format.
        view.findViewById<TextView>(R.id.tv_weight_details_date)!!.text =
            DateFormatter.reformat(data.date, "yyyy-MM-dd", profileRepository.getUnitsFormat().date)
        // The unit label comes from the member's units format, the same label used for muscle mass
        // below.
        view.findViewById<TextView>(R.id.tv_weight_details_weight)!!.text =
            String.format("%s %s", data.weight.formatDecimal(), kilograms)
        view.findViewById<TextView>(R.id.tv_weight_details_bmi)!!.text =
            getString(R.string.txt_bmi_value, data.bmi?.formatDecimal() ?: "-")
        view.findViewById<TextView>(R.id.tv_weight_details_fat)!!.text =
            getString(R.string.txt_fat_value, data.bodyFatPercentage?.formatDecimal() ?: "-")
        view.findViewById<TextView>(R.id.tv_weight_details_muscle)!!.text =
            String.format("%s %s", data.muscleMass?.formatDecimal() ?: "-", kilograms)
        view.findViewById<View>(R.id.btn_weight_details_close)!!.setOnClickListener(DispatchingClickListener(this, 17))
        view.findViewById<View>(R.id.btn_weight_details_settings)!!.setOnClickListener(AddElementClickListener(this, 15))
    }

    companion object {
        const val STABLE = 0
    }
}
