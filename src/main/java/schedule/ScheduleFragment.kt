/*
 * Drives the timetable screen: loadDays asks ScheduleViewModel for DAYS days from today, the
 * reservations observer fills the horizontal days strip, and showDay builds a class list for the
 * chosen day. Row callbacks arrive through ScheduleActionListener and either act at once or open a
 * dialog first; each change request shows the shared loading dialog and ends in the view model.
 * _scheduleSelected is remembered on every action, so onResume can refresh that class's seats.
 * Results for seats, bookings and favourites are handed to dispatcher callbacks built with this
 * fragment.
 */
package schedule

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.schedule.ScheduleDaysAdapter
import app.booking.schedule.ScheduleListAdapter
import app.clicks2.ResultCallback
import booking.dialogs.ScheduleDescriptionDialog
import booking.dialogs.WaitingListOptionsDialog
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.uimodel.elbemex.FeeAndCreditsDialogData
import com.zalnerix.common.ui.ToolbarComponent
import dialogs.ConfirmDialogArgs
import dialogs.ConfirmDialogFragment
import dialogs.FeeAndCreditsDialog
import dialogs.FeeAndCreditsListener
import dialogs.InfoDialogCallback
import dialogs.LoadingDialog
import elbemex.ElbeMexActivityArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ScheduleViewModel
import java.time.LocalDate
import app.fragments.account.CallbackDispatcher as PlacesCallback
import app.profile.progress.CallbackDispatcher as BookingCallback

/**
 * The timetable (nav_to_timetable_booking): the next days, and the classes of the day chosen,
 * which the member books (on a seat, for a fee), cancels, queues for, marks as favourite or reads
 * about. Opened with an ElbeMexAction, it starts on that action's day.
 */
class ScheduleFragment : Fragment(), ScheduleActionListener {
    private val viewModel: ScheduleViewModel by viewModel()

    /**
     * The days strip adapter; its listReservations holds one pair per day, with the day key first
     * and that day's classes second.
     */
    @JvmField
    var _adapter: ScheduleDaysAdapter? = null

    /** The classes of the selected day. */
    @JvmField
    var adapter: ScheduleListAdapter? = null

    /**
     * The index of the day last shown, kept so that a reload reopens the same day.
     */
    @JvmField
    var selectedPosition = 0

    /** Shown while the seats of [_scheduleSelected] are synchronised. */
    @JvmField
    var _pbSync: View? = null

    /** The class last acted on. */
    @JvmField
    var _scheduleSelected: Schedule? = null

    @JvmField
    var dialogHandle: LoadingDialog? = null

    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_schedule, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialogHandle = LoadingDialog(childFragmentManager)
        _pbSync = ViewCompat.requireViewById(view, R.id.pb_schedule_sync)
        list = ViewCompat.requireViewById(view, R.id.rv_schedule_list)
        empty = ViewCompat.requireViewById(view, R.id.tv_schedule_empty)
        ViewCompat.requireViewById<ToolbarComponent>(view, R.id.toolbar_schedule).apply {
            setTitle(getString(R.string.txt_timetable))
            toolbarBinding.backButton.setOnClickListener { findNavController().popBackStack() }
        }
        // The strip reports a chosen position through this lambda, which swaps the class list.
        val days = ScheduleDaysAdapter { showDay(it) }
        _adapter = days
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_schedule_days).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = days
        }
        list.layoutManager = LinearLayoutManager(context)
        // Only the first ten characters of the action's date are kept, to compare against the day
        // keys; with no arguments, an empty Bundle gives a null action and no start day.
        val startDate = ElbeMexActivityArgs.fromBundle(arguments ?: Bundle()).elbeMexAction?.date?.take(10)
        // Any answer, even a failed one, ends the loading started by loadDays; null shows the
        // error text instead of days.
        viewModel.reservations.observe(viewLifecycleOwner) { reservations ->
            dialogHandle?.hide()
            if (reservations == null) {
                empty.setText(R.string.txt_timetable_error)
                empty.visibility = View.VISIBLE
                return@observe
            }
            empty.visibility = View.GONE
            // Read before the list is replaced: true only while the strip has never been filled.
            val firstLoad = days.listReservations.isEmpty()
            days.listReservations.clear()
            days.listReservations.addAll(reservations)
            days.notifyDataSetChanged()
            val start = reservations.indexOfFirst { it.first == startDate }
            // The action's day wins on the first fill; later fills keep the previous day, clamped
            // to the last one, so with 7 days and position 6, a reload of 5 days selects 4.
            days.select(if (firstLoad && start >= 0) start else selectedPosition.coerceAtMost(reservations.size - 1))
        }
        viewModel.places.observe(viewLifecycleOwner, PlacesCallback(this, 12))
        viewModel.bookingResult.observe(viewLifecycleOwner, BookingCallback(this, 9))
        viewModel.favorite.observe(viewLifecycleOwner, ResultCallback(this, 7))
        viewModel.favorite.observe(viewLifecycleOwner, ResultCallback(this, 8))
        loadDays()
    }

    override fun onResume() {
        super.onResume()
        // Back on the screen, the seats of the class last acted on are brought up to date.
        val schedule = _scheduleSelected
        // Only classes with numbered seats have seats to refresh; the progress bar shows
        // meanwhile.
        if (schedule != null && schedule.bookingInfo.isNumberedSeat) {
            _pbSync?.visibility = View.VISIBLE
            viewModel.loadPlaces(schedule)
        }
    }

    private fun loadDays() {
        dialogHandle?.show()
        // The request starts from the device's current date as ISO text; the reservations observer
        // hides the dialog shown here.
        viewModel.loadSchedules(LocalDate.now().toString(), DAYS)
    }

    private fun showDay(position: Int) {
        // Stored before the lookup, so an out-of-range position is still remembered even though
        // the list stays as it was.
        selectedPosition = position
        val day = _adapter?.listReservations?.getOrNull(position) ?: return
        // A new adapter for each day; a day with no classes gets one text item instead, so the
        // list shows a message rather than nothing.
        adapter = ScheduleListAdapter(day.first, this).apply {
            reservations.addAll(day.second)
            if (day.second.isEmpty()) reservations.add(getString(R.string.txt_timetable_empty_day))
        }
        list.adapter = adapter
    }

    /** A booking, cancel or waiting list change went through: the timetable is read again. */
    fun onBookingSuccess() {
        // A full reload; since the strip is no longer empty, the day the member was on stays
        // selected.
        loadDays()
    }

    override fun onBook(schedule: Schedule, position: Int, place: Int?) {
        _scheduleSelected = schedule
        // Free classes are booked at once; paid ones first show their credit amount.
        if (!schedule.bookingInfo.isPayment) {
            book(schedule, place)
            return
        }
        FeeAndCreditsDialog().apply {
            data = FeeAndCreditsDialogData(schedule.bookingInfo.amountCredits, object : FeeAndCreditsListener {
                // Both confirm and accept book; cancelling leaves _scheduleSelected set but sends
                // nothing.
                override fun onConfirm() = book(schedule, place)
                override fun onAccept() = book(schedule, place)
                override fun onCancel() {}
            })
        }.show(childFragmentManager, "FEE_AND_CREDITS")
    }

    private fun book(schedule: Schedule, place: Int?) {
        dialogHandle?.show()
        viewModel.book(schedule, place)
    }

    override fun onScheduleAction(schedule: Schedule, type: ScheduleActionType) {
        // Remembered for every action type, so the next onResume refreshes this class's seats when
        // they are numbered.
        _scheduleSelected = schedule
        when (type) {
            ScheduleActionType.SHOW_DESCRIPTION -> ScheduleDescriptionDialog().apply {
                this.schedule = schedule
            }.show(childFragmentManager, "SCHEDULE_DESCRIPTION")

            ScheduleActionType.CANCEL_BOOKING -> ConfirmDialogFragment().apply {
                args = ConfirmDialogArgs(
                    this@ScheduleFragment.getString(R.string.txt_question_cancel_reservation),
                    schedule.activity.name,
                    this@ScheduleFragment.getString(R.string.btn_txt_no),
                    this@ScheduleFragment.getString(R.string.btn_txt_yes),
                    object : InfoDialogCallback {
                        override fun onAccept() {
                            dialogHandle?.show()
                            // The loading dialog shows only once the member confirms; answering no
                            // sends nothing.
                            viewModel.cancelBooking(schedule)
                        }
                    }
                )
            }.show(childFragmentManager, "CANCEL_BOOKING")

            // Posting inside onOptionSelected defers the check until this tap has been handled, by
            // which time Accept has closed the dialog, while a chip tap leaves it showing.
            ScheduleActionType.ADD_TO_WAITING_LIST -> WaitingListOptionsDialog().apply {
                optionsData = WaitingListOptionsDialog.WaitingListOptionsData(
                    schedule,
                    schedule.bookingInfo.sendNotification,
                    schedule.bookingInfo.automaticBooking,
                    schedule.bookingInfo.minutesWaitingList
                )
                // The dialog reports each chip tap too: only the choice it closes with (Accept) is sent.
                onOptionSelected = { option ->
                    this@ScheduleFragment.requireView().post { if (dialog?.isShowing != true) viewModel.joinWaitingList(schedule, option) }
                }
            }.show(childFragmentManager, "WAITING_LIST_OPTIONS")

            ScheduleActionType.CANCEL_TO_WAITING_LIST -> {
                // Leaving the waiting list needs no confirmation.
                dialogHandle?.show()
                viewModel.leaveWaitingList(schedule)
            }
        }
    }

    override fun onFavoriteToggled(idActivity: Int, isFavorite: Boolean, position: Int) {
        viewModel.updateFavorite(idActivity, isFavorite)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val FAVORITE_INDEX = 0

        /** How many days the timetable shows, from today. */
        const val DAYS = 7
    }
}
