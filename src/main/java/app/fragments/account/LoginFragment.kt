package app.fragments.account

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import app.dispatch.EventDispatcher
import app.login.databinding.LoginBinding
import app.login.viewmodel.LoginViewModel
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.LoadingDialog
import dialogs.ResultDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The login tab: e-mail and password; a refused login shows the error dialog. */
class LoginFragment : Fragment() {
    val viewModel: LoginViewModel by viewModel()
    lateinit var binding: LoginBinding
    lateinit var navController: NavController
    lateinit var loadingDialog: LoadingDialog
    private val step = EventDispatcher(this, 21)
    private val error = Observer<Boolean> {
        loadingDialog.hide()
        ResultDialogFragment.newInstance(
            ResultData(
                title = getString(R.string.txt_ops),
                subtitle = getString(R.string.txt_login_error),
                level = LevelResultScreen.ERROR
            )
        ).show(childFragmentManager, "LOGIN_ERROR_DIALOG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        loadingDialog = LoadingDialog(childFragmentManager)
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()
        binding.btnLogin.setOnClickListener(ClickDispatcher(this, 15))
        binding.tvForgotPassword.setOnClickListener(DispatchingClickListener(this, 22))
        viewModel.step.observe(viewLifecycleOwner, step)
        viewModel.error.observe(viewLifecycleOwner, error)
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
