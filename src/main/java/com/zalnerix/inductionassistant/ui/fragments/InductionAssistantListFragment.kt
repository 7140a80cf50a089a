/*
 * Lists the induction tasks still to book and opens a task's booking detail when its row is
 * tapped. On each view creation it reads the optional config from its arguments, wires the back
 * and cancel buttons to dispatchers, observes the tasks, the progress and the cancellation, and
 * asks the view model for tasks from the config's list. When opened from the induction form, it
 * also turns the back press into a trip home and refreshes the member's profile.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackAdapter
import app.click.ClickDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.onboarding.Task
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData
import com.zalnerix.inductionassistant.databinding.InductionAssistantListBinding
import navigation2.ActionToBookingDetailFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import user.ProfileRepository
import ui.listeners.SwitchClickListener
import viewmodel.InductionAssistantViewModel

/**
 * The induction assistant: the tasks still to book, each opening its booking detail, with the
 * assistant's progress and a way out of it.
 */
class InductionAssistantListFragment : Fragment() {
    val viewModel: InductionAssistantViewModel by viewModel()
    lateinit var binding: InductionAssistantListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InductionAssistantListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments are optional. Without them, config is null, the task list passed on is
        // null, and the steps for the form launch are skipped.
        @Suppress("DEPRECATION")
        val config = arguments?.getSerializable("inductionConfigData") as InductionAssistantConfigData?
        binding.toolbarComponent.setTitle(getString(R.string.txt_induction_assistant))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(SwitchClickListener(this, 16))
        binding.btnCancelAssistant.setOnClickListener(ClickDispatcher(this, 13))
        binding.rvInductionTasks.layoutManager = LinearLayoutManager(context)
        // Each task list posted replaces the adapter with a new one, so the list is rebuilt whole
        // rather than diffed.
        viewModel.tasks.observe(viewLifecycleOwner) { binding.rvInductionTasks.adapter = TaskAdapter(it) }
        viewModel.progress.observe(viewLifecycleOwner, CallbackAdapter(this, 19))
        // Cancelling leaves through the ordinary back handling, so when the callback below is
        // registered, a cancel also lands on home. A false value does nothing.
        viewModel.assistantCancelled.observe(viewLifecycleOwner) { if (it) activity?.onBackPressed() }
        viewModel.loadTasks(config?.onBoardingTaskList)
        // Opened from the sent induction form (the launch), the way back, or out, is home; the times
        // to book show in the member's zone, so their profile is loaded here before the home's.
        if (config?.fromInductionForm == true) {
            // Registered with the view's lifecycle, so it stops catching the back press once this
            // view is destroyed, for example under a booking detail.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().navigate(R.id.homeActivity)
                // Finishing after navigating takes this activity off the back stack, so going back
                // from home does not return here.
                requireActivity().finish()
            }
            // Runs in the view's scope, so leaving the screen cancels the refresh.
            viewLifecycleOwner.lifecycleScope.launch { get<ProfileRepository>().refreshUser() }
        }
    }

    /**
     * Every task opens in booking mode, with a config that holds only the booking action.
     */
    private fun openTask(task: Task) {
        val action = ActionToBookingDetailFragment(
            InductionAssistantConfigData(
                bookingAction = BookingAction(
                    idTask = task.id,
                    name = task.name,
                    description = task.description,
                    type = BookingActionType.BOOK_APPOINTMENT,
                    urlPhoto = task.urlPhoto
                )
            )
        )
        val navController = findNavController()
        // Navigates only while the current destination still has this action. A second tap that
        // arrives after the first navigation, when the detail is already current, is ignored
        // instead of throwing.
        if (navController.currentDestination?.getAction(action.actionId) != null) navController.navigate(action)
    }

    /**
     * A plain adapter over a fixed list with a single row type. The rows' text views are looked up
     * by id at bind time, which throws if the row layout lacks either one.
     */
    private inner class TaskAdapter(private val tasks: List<Task>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = tasks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_induction_task, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val task = tasks[position]
            ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tv_induction_task_name).text = task.name
            ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tv_induction_task_description).text = task.description
            // Set on every bind, so a recycled row opens the task it shows now.
            holder.itemView.setOnClickListener { openTask(task) }
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
