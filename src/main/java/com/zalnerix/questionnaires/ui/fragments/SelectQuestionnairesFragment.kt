/*
 * Lists the center's questionnaires through QuestionnaireViewModel in a RecyclerView. The
 * questionnaires LiveData goes to a CallbackDispatcher that holds this fragment. Loading starts on
 * each onViewCreated, and the back and settings clicks go to dispatcher classes.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ClickDispatcher
import app.forms.QuestionnaireAdapter
import app.profile.progress.CallbackDispatcher
import circuit.CircuitItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnairestate.QuestionnaireViewModel

/** The center's questionnaires, answered or to answer; a tap opens one. */
class SelectQuestionnairesFragment : Fragment() {
    lateinit var navController: NavController
    lateinit var binding: CircuitItemBinding

    @JvmField
    var adapter: QuestionnaireAdapter? = null
    val viewModel: QuestionnaireViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CircuitItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        // titleTextView holds the list and gets its LinearLayoutManager before anything is
        // observed.
        binding.titleTextView.layoutManager = LinearLayoutManager(requireContext())
        binding.backButton.setOnClickListener(ClickDispatcher(this, 7))
        binding.settingsButton.setOnClickListener(app.clicks2.ClickDispatcher(this, 0))
        viewModel.questionnaires.observe(viewLifecycleOwner, CallbackDispatcher(this, 4))
        // Runs on every view creation, so coming back to this screen requests the list again.
        viewModel.loadQuestionnaires()
    }

    companion object {
        const val `$r8$clinit` = 0
    }
}
