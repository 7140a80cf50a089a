/*
 * Drives a RecyclerView poll screen made of a header row, one row per question, and a footer with
 * send and skip buttons. Each row is built from inflated layouts whose child views are looked up
 * by id. Button clicks go to the CustomPollActionListener. Answers arrive through the
 * PollAnswerReceiver, which writes into answersByQuestionId and sendEnabled and then notifies the
 * footer holder stored in listener. Until the footer holder exists, only sendEnabled keeps the
 * send state.
 */
package diary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.api.polls.ResultPollData
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel
import app.databinding.ButtonRowBinding
import app.databinding.FormDynamicBinding
import databinding.HeaderCustomPollBinding
import databinding.ItemSeparatorBinding
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import navigation2.CustomPollActionListener
import navigation2.PollSendStateListener
import app.diary.view.PollAnswerClickListener
import app.diary.view.PollAnswerWatcher
import app.diary.view.PollQuestionHolder

class PollAdapter(val pollData: ResultPollData, val actionListener: CustomPollActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to the footer holder when it is created; while it is null, the receiver's notifications
     * go nowhere.
     */
    var listener: PollSendStateListener? = null
    /**
     * Whether every question has an answer; read each time the footer binds, so a rebound footer
     * shows the current state.
     */
    val sendEnabled = AtomicBoolean(false)
    /**
     * Latest answer per question id, filled by the receiver; a newer answer for the same id
     * replaces the older one.
     */
    val answersByQuestionId: HashMap<Int, QuestionAndAnswer> = HashMap()
    /**
     * Shares this adapter's map, flag and listener with the receiver; this class creates it but
     * does not register it.
     */
    val receiver: PollAnswerReceiver = PollAnswerReceiver(this@PollAdapter)




    companion object {
        const val ITEM_TYPE_CUSTOM_POLL_QUESTION = 0
        const val ITEM_TYPE_CUSTOM_POLL_SEND = 1
        const val ITEM_TYPE_CUSTOM_POLL_HEADER = 2

    }

    /**
     * Position 0 is the header and size + 1 is the footer, so with 3 questions, positions 1 to 3
     * are questions and 4 is the footer. With no questions, position 1 is the footer, because the
     * header case is checked first.
     */
    override fun getItemViewType(position: Int): Int =  when (position) {
        0 -> ITEM_TYPE_CUSTOM_POLL_HEADER
        pollData.pollDataItem.questions.size + 1 -> ITEM_TYPE_CUSTOM_POLL_SEND
        else -> ITEM_TYPE_CUSTOM_POLL_QUESTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ButtonViewHolder ->  {
                // Listeners are set on every bind, so a recycled footer still calls this adapter's
                // actionListener.
                holder.binding.btnFooterCustomPollSend.setOnClickListener { actionListener.onClickPollSend()}
                holder.binding.btnFooterCustomPollSkip.setOnClickListener { actionListener.onClickPollSkip() }
                // Takes the state at bind time; later changes reach the button through listener.
                holder.binding.btnFooterCustomPollSend.isEnabled = sendEnabled.get()

            }

            is GenericViewHolder -> {
                holder.binding.toolbarComponent.toolbarBinding.btnClose.setOnClickListener { actionListener.onClickPollClose() }
                holder.binding.headerComponent.headerDoubleTextBinding.titleText.text = holder.itemView.context.getString(R.string.txt_poll)
                holder.binding.headerComponent.headerDoubleTextBinding.subtitleText.text = holder.itemView.context.getString(R.string.txt_would_like_to_know)

            }

            else -> {
                // Any holder that is neither a footer nor a header must be a question holder, or
                // this cast throws.
                val questionViewHolder = holder as PollQuestionViewHolder
                // Shifts by one for the header row, so position 1 binds question 0.
                val question: Question = pollData.pollDataItem.questions[position - 1]
                bindQuestion(question, questionViewHolder.binding)


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_TYPE_CUSTOM_POLL_SEND -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_custom_poll, parent, false)
                // Each view is looked up by id; if the layout lacks one, creation fails with that
                // view's resource name.
                val sendButton = view.requireChild<Button>(R.id.btn_footer_custom_poll_send)
                val skipButton = view.requireChild<AppCompatTextView>(R.id.btn_footer_custom_poll_skip)
                val label = view.requireChild<TrainigymLabel>(R.id.trainigymLabel)
                val binding = ButtonRowBinding(view as LinearLayout, sendButton, skipButton, label, 4)
                val holder = ButtonViewHolder(binding)
                // Keeps the newest footer holder as the target for send-state changes, replacing
                // any earlier one.
                listener = holder
                return holder
            }

            ITEM_TYPE_CUSTOM_POLL_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.header_custom_poll, parent, false)
                val headerComponent = view.requireChild<HeaderDoubleText>(R.id.headerComponent)
                val toolbarComponent = view.requireChild<ToolbarComponent>(R.id.toolbar_component)
                val binding = HeaderCustomPollBinding(view as LinearLayout, headerComponent, toolbarComponent, 3)
                return GenericViewHolder(binding)
            }

            else -> {
                // All question rows share one layout and get their content in bindQuestion.
                val binding = FormDynamicBinding.inflateDynamicForm(LayoutInflater.from(parent.context), parent)
                return PollQuestionViewHolder(binding)

            }
        }
    }


    /**
     * Rebuilds a question's whole answer list on every bind: one separator plus one answer row per
     * answer. Every row is wired to a new PollQuestionHolder made for this question.
     */
    private fun bindQuestion(question: Question, binding: FormDynamicBinding) {

        val holder = PollQuestionHolder(question)
        val context = binding.root.context
        val inflater = LayoutInflater.from(context)

        val container = binding.layoutDynamicForm
        // Recycled holders still carry the rows of the question they showed before; without this,
        // rows would pile up.
        container.removeAllViews()
        // Separators are full width, with a height taken from a dimension resource; answer rows
        // are added with default layout params.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            context.resources.getDimension(R.dimen.splace_components).toInt()
        )

        binding.view.text = question.question

        // Only the index is used; each answer is read back through holder.question.answers[index].
        question.answers.forEachIndexed { index, _ ->
            val itemView = inflater.inflate(R.layout.item_poll_radio_button, null, false)
            val radioButton = itemView.requireChild<RadioButton>(R.id.rb_diary_item_poll_radio_button)
            val editText = itemView.requireChild<TextInputEditText>(R.id.tv_diary_item_poll_edit_text)
            val inputLayout = itemView.requireChild<TextInputLayout>(R.id.tv_diary_item_text_input_layout)
            // Reuses ButtonRowBinding to hold one answer row's radio button, text field and input
            // layout.
            val itemViewBinding = ButtonRowBinding(itemView as LinearLayout, radioButton, editText, inputLayout, 5)


                 // answers of type 1 also show the free text input
                 if (holder.question.answers[index].type == 1)
                    inputLayout.visibility = View.VISIBLE


                // Each row's text field gets its own watcher, and every watcher shares the same
                // question holder and form binding.
                editText.addTextChangedListener(
                    PollAnswerWatcher(
                        holder,
                        binding
                    )
                )
                radioButton.text = holder.question.answers[index].answer

                // Passes the row's index and binding along with the shared holder and form
                // binding.
                radioButton.setOnClickListener(
                    PollAnswerClickListener(holder, index, itemViewBinding, binding)
                )
                // Leaves the new button with no checked-change listener, so only clicks are
                // handled.
                radioButton.setOnCheckedChangeListener(null)
                container.addView(
                    ItemSeparatorBinding.bind(inflater.inflate(R.layout.item_separator, null, false)).root,
                    params
                )
                // Rows are recorded on the holder in answer order, so the index given to each
                // click listener matches the row's place in this list.
                holder.itemViews.add(itemViewBinding.root)
                container.addView(itemViewBinding.root)

            }


    }

    // Looks up a required child view, failing with the resource name of the missing view.
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * One header and one footer surround the questions, so 3 questions give 5 items.
     */
    override fun getItemCount(): Int {
        return pollData.pollDataItem.questions.size + 2
    }

}
