/*
 * Asks for e-mail verification. It sets the header's title and explanation, and wires the back,
 * check and resend buttons to listener classes that hold this fragment. The VerifyEmailViewModel's
 * result and resent LiveData go to the CallbackAdapter and EventDispatcher fields. loadingDialog
 * is created in onViewCreated before either is observed.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.CallbackAdapter
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import app.dispatch.EventDispatcher
import app.login.viewmodel.VerifyEmailViewModel
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.SwitchClickListener

/** Asks the member to verify the e-mail: check it now, or send the mail again. */
class VerifyEmailFragment : Fragment() {
    val viewModel: VerifyEmailViewModel by viewModel()
    lateinit var loadingDialog: LoadingDialog
    /**
     * Both observers are fields built with the fragment, so the same instances are reused when the
     * view is recreated.
     */
    private val verified = CallbackAdapter(this, 25)
    private val resent = EventDispatcher(this, 26)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_verify_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(childFragmentManager)
        // The !! makes a layout missing these views fail at once in onViewCreated rather than
        // later on a click.
        view.findViewById<HeaderDoubleText>(R.id.headerComponent)!!.headerDoubleTextBinding.let {
            it.titleText.text = getString(R.string.txt_verify_email_title)
            it.subtitleText.text = getString(R.string.txt_verify_email_explain)
        }
        view.findViewById<View>(R.id.iv_back)!!.setOnClickListener(SwitchClickListener(this, 22))
        view.findViewById<View>(R.id.btn_verify_email_check)!!.setOnClickListener(DispatchingClickListener(this, 28))
        view.findViewById<View>(R.id.btn_verify_email_resend)!!.setOnClickListener(ClickDispatcher(this, 18))
        // These are observed with viewLifecycleOwner, so delivery stops when the view is
        // destroyed, and a recreated view receives the latest held value again.
        viewModel.result.observe(viewLifecycleOwner, verified)
        viewModel.resent.observe(viewLifecycleOwner, resent)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
