/*
 * Shows the password-reset screen and connects its input field and buttons to a
 * ResetPasswordViewModel. onCreateView inflates the layout and stores the binding, which
 * onViewCreated then needs for the input field and content view, so the two must run in that
 * order. onViewCreated also creates the loading dialog, fills the header texts and registers three
 * observers on the model's message, email and result data; onDestroyView removes them again.
 */
package com.zalnerix.login.fragment

import app.fragments.account.CallbackDispatcher
import app.fragments.account.ResetPasswordEditorListener
import app.fragments.account.ResetPasswordTextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callback.CallbackAdapter
import app.center.listeners.DispatchingClickListener
import com.proyecto.sportcentinela.R
import app.databinding.ContainerBinding
import dialogs.LoadingDialog
import app.dispatch.EventDispatcher
import ui.listeners.SwitchClickListener
import org.koin.android.ext.android.inject
import viewmodel.ResetPasswordViewModel
import viewtools.ViewBinder
import fields.InputFieldBinding

class ResetPasswordFragment : Fragment() {
    /**
     * Resolved by Koin on first access, not when the fragment is constructed.
     */
    private val model : ResetPasswordViewModel by inject()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerBinding
    lateinit var pagerAdapter: LoadingDialog
    val viewModel: ResetPasswordViewModel get() = model
    val loadingDialog: LoadingDialog get() = pagerAdapter
    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Built once per fragment instance, so the same objects registered in onViewCreated are the
     * ones removed in onDestroyView.
     */
    private val result = CallbackDispatcher(this, 0)
    private val message = CallbackAdapter(this, 23)
    private val email = EventDispatcher(this, 23)

    /**
     * Inside with(view), findViewById searches the inflated view and this means the view, hence
     * the explicit this@ResetPasswordFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(view) {
        ViewBinder.bind(view)
        pagerAdapter = LoadingDialog(childFragmentManager)
        // The !! calls throw NullPointerException if the layout lacks the id.
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(
            SwitchClickListener(this@ResetPasswordFragment, 18)
        )
        findViewById<TextView>(R.id.header_title_double_text)!!.text =
            getString(R.string.txt_come_on)
        findViewById<TextView>(R.id.header_subtitle_double_text)!!.text =
            getString(R.string.txt_recover_password)
        (binding.textView as InputFieldBinding).editText.addTextChangedListener(ResetPasswordTextWatcher(this@ResetPasswordFragment))
        (binding.textView as InputFieldBinding).editText.setOnEditorActionListener(ResetPasswordEditorListener(this@ResetPasswordFragment))

        binding.contentView.setOnClickListener(DispatchingClickListener(this@ResetPasswordFragment, 23))

        model.message.observe(viewLifecycleOwner, message)
        model.email.observe(viewLifecycleOwner, email)
        model.result.observe(viewLifecycleOwner, result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.fragment_reset_password, container, false)
        .let(ContainerBinding::bind)
        .apply { binding = this }
        .let { binding.root }


    override fun onDestroyView() {
        model.message.removeObserver(message)
        model.email.removeObserver(email)
        model.result.removeObserver(result)
        super.onDestroyView()
    }
}
