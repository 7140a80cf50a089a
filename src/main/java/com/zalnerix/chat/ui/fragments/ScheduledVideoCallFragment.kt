/*
 * Shows one booked video call from the navigation arguments and keeps its status line current.
 * While the fragment is resumed, a Timer runs RefreshTimerTask every second, starting at once.
 * refreshUi recomputes the minutes until the start and enables join from ten minutes before. Once
 * the staff task view model reports waiting, the waiting text replaces the countdown and refreshUi
 * stops overwriting it. A cancelled booking finishes the activity.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.center.listeners.DispatchingClickListener
import app.chat.staff.StaffTaskViewModel
import app.click.ClickDispatcher
import app.dispatch.EventDispatcher
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import navigation.RefreshTimerTask
import navigation.ScheduledVideoCallFragmentArgs
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsRepository
import ui.listeners.SwitchClickListener
import utils.DateFormatter
import videocall.ScheduledVideoCallViewModel
import java.util.Timer

/**
 * A scheduled video call with a professional: when it starts (refreshed every second), joining it
 * once the professional opened its room, and cancelling it.
 */
class ScheduledVideoCallFragment : Fragment() {
    val viewModel: ScheduledVideoCallViewModel by viewModel()
    val staffTaskViewModel: StaffTaskViewModel by viewModel()
    val args: ScheduledVideoCallFragmentArgs by navArgs()
    lateinit var navController: NavController
    /**
     * Created in onResume and cancelled in onPause, so at most one timer runs and none runs while
     * the fragment is paused.
     */
    private var timer: Timer? = null
    /**
     * Kept in fields so refreshUi, which the timer task calls, reaches the views without looking
     * them up again.
     */
    private var status: TextView? = null
    private var join: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_scheduled_video_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        // The view model gets the booking before any observer or tap can use it.
        viewModel.data = args.bookingAction
        status = ViewCompat.requireViewById(view, R.id.tv_scheduled_call_status)
        join = ViewCompat.requireViewById(view, R.id.btn_scheduled_call_join)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scheduled_call_name).text = args.bookingAction.name
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scheduled_call_staff).text = args.bookingAction.staff
        // The date is formatted in the time zone from the settings. A null date leaves the text
        // empty.
        ViewCompat.requireViewById<TextView>(view, R.id.tv_scheduled_call_date).text = args.bookingAction.date?.let {
            DateFormatter.format(it, "dd/MM/yyyy HH:mm", get<SettingsRepository>().getTimeZone().zoneIana)
        }
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_scheduled_call_photo).let {
            Glide.with(it).load(args.bookingAction.urlPhoto).error(R.drawable.nofoto).into(it)
        }
        ViewCompat.requireViewById<View>(view, R.id.iv_scheduled_call_back).setOnClickListener(DispatchingClickListener(this, 3))
        join?.setOnClickListener(ClickDispatcher(this, 3))
        ViewCompat.requireViewById<View>(view, R.id.btn_scheduled_call_cancel).setOnClickListener(SwitchClickListener(this, 2))
        staffTaskViewModel.dataAccess.observe(viewLifecycleOwner, EventDispatcher(this, 5))
        staffTaskViewModel.waiting.observe(viewLifecycleOwner) {
            // Only a true value writes the waiting text. A false value does not restore the
            // countdown here; the next refreshUi tick does.
            if (it) status?.text = getString(R.string.txt_scheduled_call_waiting)
        }
        viewModel.cancelled.observe(viewLifecycleOwner) { if (it) activity?.finish() }
    }

    override fun onResume() {
        super.onResume()
        // A delay of 0 runs the first refresh at once, then every 1000 ms.
        timer = Timer().apply { schedule(RefreshTimerTask(this@ScheduledVideoCallFragment), 0L, 1000L) }
    }

    override fun onPause() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared and onResume builds
        // a new one.
        timer?.cancel()
        timer = null
        super.onPause()
    }

    /** How long until the call starts; it can be joined from ten minutes before. */
    fun refreshUi() {
        // Without a view there are no views to update. While waiting, the waiting text must stay
        // in place.
        if (view == null || staffTaskViewModel.waiting.value == true) return
        // Integer division truncates toward zero: 10 min 59 s ahead gives 10, which already
        // enables join, and 30.5 min gives 30, which does not. A start time already past gives
        // zero or less and shows the ready text. A null date counts as 0, so the call shows as
        // ready and joinable.
        val minutes = args.bookingAction.date?.let {
            (DateFormatter.parseDate(it).time - System.currentTimeMillis()) / 60_000L
        } ?: 0L
        status?.text = if (minutes > 0) getString(R.string.txt_scheduled_call_starts_in, minutes.toInt())
        else getString(R.string.txt_scheduled_call_ready)
        // minutes <= 10 also covers every start time already past, so join stays enabled after the
        // start.
        join?.isEnabled = minutes <= 10
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
