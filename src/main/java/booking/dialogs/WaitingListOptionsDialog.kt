/*
 * Lets the user choose how to be kept informed about a schedule they are waiting for: by
 * notification, by automatic booking, or with both offered for a pick. The caller sets optionsData
 * and onOptionSelected before the dialog is shown. onViewCreated picks one of three layouts from
 * the two flags in optionsData. Choices go out through onOptionSelected on each option-button tap
 * in the dual layout and again on accept, which then dismisses. Cancel, or missing data, only
 * dismisses.
 */
package booking.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.booking.Schedule
import reminders.ReminderMode
import waitinglistviews.ChipBinding

class WaitingListOptionsDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; every view access in onViewCreated relies on it being set first.
     */
    lateinit var binding: ChipBinding

    /**
     * Must be set before the view is created, otherwise onViewCreated dismisses the dialog at
     * once.
     */
    var optionsData: WaitingListOptionsData? = null

    /**
     * Defaults to a no-op. It can fire several times per dialog: once per option tap in the dual
     * layout and once more on accept.
     */
    @JvmField
    var onOptionSelected: ((ReminderMode.Option) -> Unit) = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, since DialogFragment adds the returned root
        // itself.
        val binding = ChipBinding.inflate(inflater, null, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val optionsData = optionsData
        if (optionsData != null) {
            //se da título
            binding.headerDoubleText.setSubtitle(optionsData.schedule.activity.name)

            // The both-flags branch is tested first, so each single-flag branch runs only when
            // exactly one flag is true. With both flags false no branch runs, the views keep their
            // layout defaults, and accept is still wired below.
            when{
                //ver si el schedule se quedo como cola de espera y reserva automática
                optionsData.sendNotification && optionsData.automaticBooking -> {
                    binding.layoutWaitingListOptionsComplete.visibility = View.VISIBLE
                    binding.tvWaitingOptionUnitAction.visibility = View.GONE
                    binding.tvWaitingOptionUnitTitle.visibility = View.GONE
                    // In the dual layout accept stays disabled until one of the two option buttons
                    // has been tapped.
                    binding.btnAcceptAndContinue.isEnabled = false
                    binding.btnWaitingOptionSendNotification.setOnClickListener {
                        // A notification tap reports automaticBooking as null and 0 minutes, not
                        // the minutes from optionsData.
                        onOptionSelected.invoke(
                            ReminderMode.Option(
                                notification = true,
                                automaticBooking = null,
                                minutesSchedule = 0
                            )
                        )

                        binding.btnAcceptAndContinue.isEnabled = true
                    }
                    binding.btnWaitingOptionAutomaticBooking.setOnClickListener {
                        // Reads the property again when clicked, so if optionsData has been
                        // cleared since, the minutes fall back to 0.
                        onOptionSelected.invoke(
                            ReminderMode.Option(
                                notification = false,
                                automaticBooking = true,
                                minutesSchedule = this.optionsData?.minutes ?: 0
                            )
                        )
                        binding.btnAcceptAndContinue.isEnabled = true
                    }
                    // For a paid booking the label includes the credit cost. For example,
                    // amountCredits 5 is formatted into txt_automatic_schedule_credits; otherwise
                    // the plain label is used.
                    binding.btnWaitingOptionAutomaticBooking.text = if (optionsData.schedule.bookingInfo.isPayment)
                            getString(R.string.txt_automatic_schedule_credits, optionsData.schedule.bookingInfo.amountCredits)
                        else
                            getString(R.string.txt_automatic_schedule)
                    // Both resources are formatted with the same minutes value; only the wording
                    // differs between paid and free bookings.
                    binding.tvWaitingOptionAutomaticBookingMessage.text = if (optionsData.schedule.bookingInfo.isPayment)
                            getString(R.string.txt_automatic_schedule_credits_text_credits, optionsData.minutes)
                    else
                        getString(R.string.txt_automatic_schedule_credits_text, optionsData.minutes)
                }

                //ver si el schedule se quedo como cola de espera
                optionsData.sendNotification -> {
                    binding.layoutWaitingListOptionsComplete.visibility = View.GONE
                    binding.tvWaitingOptionUnitAction.visibility = View.VISIBLE
                    binding.tvWaitingOptionUnitTitle.visibility = View.VISIBLE
                    binding.tvWaitingOptionUnitAction.text = getString(R.string.txt_notification_queue_message)
                    binding.tvWaitingOptionUnitTitle.text = getString(R.string.txt_notification_queue)
                    binding.btnAcceptAndContinue.isEnabled = true
                }

                //ver si el schedule se quedo como reserva automática
                optionsData.automaticBooking-> {
                    binding.layoutWaitingListOptionsComplete.visibility = View.GONE
                    binding.tvWaitingOptionUnitAction.visibility = View.VISIBLE
                    binding.tvWaitingOptionUnitTitle.visibility = View.VISIBLE

                    // The same paid and free texts as the dual layout, placed on the single-option
                    // views because the option buttons are hidden here.
                    binding.tvWaitingOptionUnitAction.text = if (optionsData.schedule.bookingInfo.isPayment)
                            getString(R.string.txt_automatic_schedule_credits_text_credits, optionsData.minutes)
                    else
                        getString(R.string.txt_automatic_schedule_credits_text, optionsData.minutes)
                    binding.tvWaitingOptionUnitTitle.text = if (optionsData.schedule.bookingInfo.isPayment)
                            getString(R.string.txt_automatic_schedule_credits, optionsData.schedule.bookingInfo.amountCredits)
                    else
                        getString(R.string.txt_automatic_schedule)
                    binding.btnAcceptAndContinue.isEnabled = true

                }
            }


            // Sends the checked state of both option buttons; in single-mode branches those buttons
            // sit in a hidden layout, so the only offered mode is sent from the branch flags.
            binding.btnAcceptAndContinue.setOnClickListener {
                // Example: sendNotification true and automaticBooking false give the first two
                // arguments true and false, whatever the hidden buttons hold. With both flags true
                // the flag terms are false, so only the buttons' checked states count.
                onOptionSelected.invoke(
                    ReminderMode.Option(
                        binding.btnWaitingOptionSendNotification.isChecked ||
                            (optionsData.sendNotification && !optionsData.automaticBooking),
                        binding.btnWaitingOptionAutomaticBooking.isChecked ||
                            (optionsData.automaticBooking && !optionsData.sendNotification),
                        minutesSchedule = optionsData.minutes
                    )
                )
                // Dismisses only after the callback has returned.
                dismiss()
            }

            binding.btnWaitingOptionCancel.setOnClickListener {
                dismiss()
            }

        } else {
            dismiss()
        }
    }

    /**
     * Input for the dialog. The two flags choose the layout, and minutes is shown in the texts and
     * passed on in the option sent on accept.
     */
    data class WaitingListOptionsData(
        val schedule: Schedule,
        @JvmField val sendNotification: Boolean,
        @JvmField val automaticBooking: Boolean,
        val minutes: Int
    )

    companion object {
        const val STABLE = 0
        const val CLASS_INIT = 0
        const val `$r8$clinit` = 0
    }
}
