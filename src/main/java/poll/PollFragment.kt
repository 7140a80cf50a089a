/*
 * A full-screen dialog that is given pollResult before it is shown; without it, the dialog
 * dismisses itself in onViewCreated. A custom poll builds a PollAdapter and registers its receiver
 * for CHECK_POLL broadcasts until onDestroyView. Any other poll wires the star layout. Send, skip
 * and close each report to callbacks carried in pollResult and then dismiss.
 */
package poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.center.listeners.MultiClickListener
import app.click.ClickDispatcher
import app.components.databinding.PollBinding
import app.ui.clicks.ActionClickListener
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ResultPollData
import diary.PollAdapter
import navigation2.CustomPollActionListener
import android.content.IntentFilter

/**
 * A poll over the diary: a star rating of its one question, sent once a star is chosen; or a
 * custom poll, its questions in a list that is sent once every question has an answer.
 */
class PollFragment : DialogFragment(), CustomPollActionListener {
    /**
     * A plain property that is not saved in instance state, so a dialog recreated by the system
     * has it null and dismisses at once.
     */
    var pollResult: ResultPollData? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PollBinding

    /** The chosen star, 0 to 4; -1 before any. */
    @JvmField
    var selectedStarIndex: Int = -1

    val starViews: List<ImageView>
        get() = binding.stars

    /**
     * Non-null only for a custom poll, from onViewCreated to onDestroyView, which also tells
     * onDestroyView that the receiver is registered.
     */
    private var adapter: PollAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The style is set in onCreate because DialogFragment reads it when it creates the dialog,
        // which happens after this.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // return dismiss() dismisses and then returns Unit from onViewCreated, so nothing below
        // runs.
        val data = pollResult ?: return dismiss()
        // Only TYPE_CUSTOM is tested, so every other typePoll, TYPE_FACE included, takes the star
        // branch.
        if (data.pollDataItem.typePoll == TYPE_CUSTOM) {
            binding.starPoll.visibility = View.GONE
            val pollAdapter = PollAdapter(data, this)
            // Not exported, so the adapter's receiver gets only broadcasts sent from within this
            // app.
            ContextCompat.registerReceiver(
                requireContext(), pollAdapter.receiver, IntentFilter(CHECK_POLL), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            adapter = pollAdapter
            binding.rvCustomPoll.layoutManager = LinearLayoutManager(requireContext())
            binding.rvCustomPoll.adapter = pollAdapter
            binding.rvCustomPoll.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = data.pollDataItem.tittle
            // Only the first question is shown; with no questions, the text is set to null.
            binding.tvQuestion.text = data.pollDataItem.questions.firstOrNull()?.question
            binding.stars.forEach { it.setOnClickListener(ClickDispatcher(this, 12)) }
            binding.sendButton.setOnClickListener(MultiClickListener(data, this, 8))
            binding.skipButton.setOnClickListener(ActionClickListener(data, this, 6))
            binding.closeButton.setOnClickListener { onClickPollClose() }
        }
    }

    override fun onDestroyView() {
        // Unregisters the receiver registered in onViewCreated; without this, it would stay
        // registered after the view is gone.
        adapter?.let { requireContext().unregisterReceiver(it.receiver) }
        adapter = null
        super.onDestroyView()
    }

    override fun onClickPollSend() {
        val data = pollResult ?: return
        // A star poll has no adapter, so this returns without sending or dismissing. Otherwise the
        // answers are copied into a new ArrayList, in the map's value order.
        val answers = adapter?.answersByQuestionId?.values ?: return
        // onClickSendCustomPoll is nullable; when it is null, nothing is sent, yet the dialog
        // still dismisses.
        data.onClickSendCustomPoll?.onSendCustomPoll(ParamsAnswerPoll(data.pollDataItem.idPoll, ArrayList(answers)))
        dismiss()
    }

    override fun onClickPollSkip() {
        val data = pollResult ?: return
        data.onClickSkipPoll.onClickSkipPoll(data.pollDataItem.idPoll)
        dismiss()
    }

    override fun onClickPollClose() {
        val data = pollResult ?: return
        data.onClickClose.onClick(data.pollDataItem.idPoll)
        dismiss()
    }

    companion object {
        const val CLASS_INIT = 0
        const val REQUEST_CODE = 0
        const val CHECK_POLL = "com.Zaltalin.TgApp.CHECK_POLL"

        /** The kinds of poll (typePoll): a face slider, a star rating, questions of the center's own. */
        const val TYPE_FACE = 1
        const val TYPE_STARS = 2
        const val TYPE_CUSTOM = 3
    }
}
