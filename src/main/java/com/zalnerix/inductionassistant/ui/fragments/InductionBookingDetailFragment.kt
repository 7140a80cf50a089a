/*
 * Shows one induction booking. The title comes from the booking action's name, the list from the
 * view model's bookings, and the result of a booking through a dispatcher. A tapped slot is booked
 * at once for any action except a cancel. For a cancel, a confirm dialog asks first, and the
 * cancel request is sent only when it is accepted.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackAdapter
import app.center.listeners.DispatchingClickListener
import app.dispatch.EventDispatcher
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.inductionassistant.databinding.InductionBookingDetailBinding
import dialogs.ConfirmDialogArgs
import dialogs.ConfirmDialogFragment
import dialogs.InfoDialogCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.InductionAssistantViewModel

/**
 * The booking detail of an induction appointment: the free times of a task to book one, or the
 * appointment booked, to cancel it.
 */
class InductionBookingDetailFragment : Fragment() {
    val viewModel: InductionAssistantViewModel by viewModel()
    val args: InductionBookingDetailFragmentArgs by navArgs()
    /**
     * Another name for args; both read the same navigation arguments.
     */
    val bookingArgs: InductionBookingDetailFragmentArgs
        get() = args
    lateinit var binding: InductionBookingDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InductionBookingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null action name falls back to the generic booking detail title.
        binding.toolbarComponent.setTitle(args.bookingAction.name ?: getString(R.string.txt_booking_detail))
        binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(DispatchingClickListener(this, 19))
        binding.tvInductionBookingDetailMsg.text = getString(R.string.txt_booking_choose_time)
        binding.rvBookingDetailList.layoutManager = LinearLayoutManager(context)
        viewModel.bookings.observe(viewLifecycleOwner, CallbackAdapter(this, 20))
        viewModel.bookingDone.observe(viewLifecycleOwner, EventDispatcher(this, 19))
        // Loads for the action given, so every visit to the screen asks again.
        viewModel.loadBookings(args.bookingAction)
    }

    /** A slot tapped: booked at once, or, for the appointment booked, cancelled once confirmed. */
    fun onBookingSelected(details: BookingData) {
        // Every type other than cancel takes the booking path, not only an explicit booking.
        if (args.bookingAction.type != BookingActionType.CANCEL_APPOINTMENT) {
            binding.loading.visibility = View.VISIBLE
            viewModel.book(args.bookingAction, details)
            return
        }
        // Shown with the child fragment manager, so the dialog belongs to this fragment; only
        // accepting is handled here.
        ConfirmDialogFragment().apply {
            // Inside apply, args names the dialog's property, so the fragment's strings are
            // reached through the qualified this.
            args = ConfirmDialogArgs(
                this@InductionBookingDetailFragment.getString(R.string.txt_question_cancel_reservation),
                this@InductionBookingDetailFragment.getString(R.string.txt_cancel_appointment_explanation),
                this@InductionBookingDetailFragment.getString(R.string.btn_txt_no),
                this@InductionBookingDetailFragment.getString(R.string.btn_txt_yes),
                object : InfoDialogCallback {
                    override fun onAccept() {
                        binding.loading.visibility = View.VISIBLE
                        // The qualified this reaches the fragment's navigation arguments, because
                        // plain args here would be the dialog's.
                        viewModel.cancel(this@InductionBookingDetailFragment.args.bookingAction)
                    }
                }
            )
        }.show(childFragmentManager, "CANCEL_APPOINTMENT")
    }
}
