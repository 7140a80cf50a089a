/*
 * Shows one questionnaire, titled from QuestionnaireFragmentArgs, and loads it into
 * QuestionnaireViewModel by id each time the view is created. Back, previous, next and finish go
 * to listener classes that hold this fragment. The view model's completeForm, formCompleted and
 * sent LiveData go to a ResultCallback and two dispatchers. While the fragment is started, each
 * form-changed broadcast re-runs checkForm.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.clicks.ClickDispatcher
import app.clicks2.QuestionnaireClickListener
import app.clicks2.ResultCallback
import app.databinding.BookingDetailDataBinding
import app.fragments.account.CallbackDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnairestate.QuestionnaireViewModel

/**
 * A questionnaire: its pages with tabs, moved through with previous and next; sent from the last
 * page once every question has an answer. An answered one shows its answers.
 */
class QuestionnaireFragment : Fragment() {
    lateinit var binding: BookingDetailDataBinding
    val viewModel: QuestionnaireViewModel by viewModel()
    /**
     * navArgs rebuilds this lazily from the fragment's arguments through fromBundle, so the first
     * read throws if the questionnaire key is missing.
     */
    val args: QuestionnaireFragmentArgs by navArgs()

    /** Each answer changed in the form checks it again. */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = viewModel.checkForm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BookingDetailDataBinding.inflateQuestionnaire(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title comes from the argument rather than the loaded data, so it is shown before the
        // load finishes.
        view.findViewById<TextView>(R.id.tv_questionnaire_title)!!.text = args.questionnaire.name
        binding.backButton.setOnClickListener(ClickDispatcher(this, 6))
        binding.previousButton.setOnClickListener(app.click.ClickDispatcher(this, 23))
        // Next and finish use the same listener class and differ here only in the number passed.
        binding.nextButton.setOnClickListener(QuestionnaireClickListener(this, 1))
        binding.finishButton.setOnClickListener(QuestionnaireClickListener(this, 0))
        viewModel.completeForm.observe(viewLifecycleOwner, ResultCallback(this, 0))
        viewModel.formCompleted.observe(viewLifecycleOwner, CallbackDispatcher(this, 7))
        viewModel.sent.observe(viewLifecycleOwner, app.profile.progress.CallbackDispatcher(this, 3))
        // Unlike InductionFormFragment, this loads on every onViewCreated, even when the view
        // model already holds data.
        viewModel.loadQuestionnaire(args.questionnaire.idQuestionnaire)
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the fragment is started and only for broadcasts from this app, and
        // removed again in onStop.
        ContextCompat.registerReceiver(
            requireContext(), receiver, IntentFilter(FormMapper.ACTION_FORM_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        requireContext().unregisterReceiver(receiver)
        super.onStop()
    }

    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val STABLE = 0
        const val CLASS_INIT = 0
    }
}
