/*
 * Builds the main settings screen, where each row's click becomes an action created by the view
 * model's resource and dispatched through the view model. The actionResource observer then maps
 * the action's component id to a listener object and runs it. Some rows depend on a condition:
 * assistant config on active onboarding, the bascule row on isBascule, and the Google Fit unlink
 * row on the Google account already holding the fit scopes. A loading dialog follows
 * loadingResource. A receiver registered from onCreate to onDestroy reacts to the account-deletion
 * broadcast by signing off and moving to the login screen.
 */
package com.zalnerix.settings.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.sportcentinela.R
import app.center.listeners.ActionClickListener
import app.clicks.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import app.zalnerix.observers.MainSettingsActionClickListener
import app.zalnerix.observers.MainSettingsClickListener
import app.zalnerix.observers.SettingsBackClickListener
import app.zalnerix.observers.SettingsNavigationClickListener
import helpers.GoogleAccountHelper
import dialogs.LoadingDialog
import settingsbinding.MainSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.MainSettingsViewModel

class MainSettingsFragment : Fragment() {

    /**
     * Assigned in onViewCreated. The receiver reads it, so it must be set before a deletion
     * broadcast is handled.
     */
    lateinit var navController: NavController
    private lateinit var binding: MainSettingsBinding
    val viewModel: MainSettingsViewModel by viewModel()
    @JvmField
    var childHelper: LoadingDialog? = null

    // Registered in onCreate; unregistered when it fires or in onDestroy.
    private val signOffReceiver = object : BroadcastReceiver() {
        // Null intents and any action other than the deletion one are ignored. On deletion, it
        // triggers the activity's back handling, signs off through the view model and broadcasts
        // the sign-off action. It then moves to login only if the current destination defines that
        // navigation action, since navigate throws for an action the destination lacks. Last, it
        // unregisters itself, and any exception from that call is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.action == "com.Zaltalin.TgApp.DELETE_ACCOUNT") {
                activity?.onBackPressed()
                viewModel.signOff()
                activity?.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
                val navArgs = Bundle()
                if (navController.currentDestination?.getAction(R.id.action_navigate_login) != null) {
                    navController.navigate(R.id.action_navigate_login, navArgs)
                }
                try {
                    requireContext().unregisterReceiver(this)
                } catch (e: Exception) {
                }
            }
        }
    }

    // Registered for the fragment's whole life, so it still hears the deletion while the delete
    // screen is on top.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and ContextCompat applies
        // the flag across API levels.
        ContextCompat.registerReceiver(
            requireContext(), signOffReceiver, IntentFilter("com.Zaltalin.TgApp.DELETE_ACCOUNT"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Stored on the fragment so the receiver can navigate later, outside any view callback.
        navController = view.findNavController()
        binding.toolbar.toolbarBinding.toolbarTitle.setOnClickListener {
            val actionBtnToolbar = viewModel.getResource().createAction(ActionType.BACK, 0)
            viewModel.dispatchItem(actionBtnToolbar)
        }
        // The version name fills the placeholder in the formatted string resource.
        binding.appVersion.text = getString(R.string.txt_settings_version, viewModel.versionName)
        binding.personalInformation.setOnClickListener {
            val action = viewModel.getResource().createAction(ActionType.CLICK, R.id.btn_settings_personal_information)
            viewModel.dispatchItem(action)
        }
        binding.changeLanguage.setOnClickListener {
            val action = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.CLICK, R.id.btn_settings_change_language)
            viewModel.dispatchItem(action)
        }
        binding.privacyPolicy.setOnClickListener {
            val action = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.URL, R.id.btn_settings_privacy_policy)
            viewModel.dispatchItem(action)
        }
        binding.frequentQuestions.setOnClickListener {
            val actionBtnFrequentQuestions = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.NAVIGATION, R.id.btn_settings_frecuent_questions)
            viewModel.dispatchItem(actionBtnFrequentQuestions)
        }
        binding.dataDownload.setOnClickListener {
            val actionBtnDataDownload = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.CLICK, R.id.btn_settings_data_download)
            viewModel.dispatchItem(actionBtnDataDownload)
        }
        binding.deleteAccount.setOnClickListener {
            val actionBtnDeleteAccount = viewModel.getResource().createAction(ActionType.BACK, R.id.btn_settings_delete_account)
            viewModel.dispatchItem(actionBtnDeleteAccount)
        }
        binding.notificationNotice.setOnClickListener {
            val action = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.CLICK, R.id.btn_settings_notification_notice)
            viewModel.dispatchItem(action)
        }
        binding.termsOfUse.setOnClickListener {
            val action = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.URL, R.id.btn_settings_terms_of_use)
            viewModel.dispatchItem(action)
        }
        // The assistant row is shown and wired only while onboarding is active. Otherwise it is
        // hidden and has no listener.
        if (viewModel.isActiveOnBoarding()) {
            binding.assistantConfig.visibility = View.VISIBLE
            binding.assistantConfig.setOnClickListener {
                val actionBtnAssistantConfig = viewModel.getResource()
                    .createAction(MainSettingsResource.MainSettingsActionType.NAVIGATION, R.id.btn_settings_assistant_config)
                viewModel.dispatchItem(actionBtnAssistantConfig)
            }
        } else {
            binding.assistantConfig.visibility = View.GONE
        }

        binding.signOff.setOnClickListener {
            val actionBtnSignOff = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.CLICK, R.id.btn_settings_sign_off)
            viewModel.dispatchItem(actionBtnSignOff)
        }
        binding.accessInformation.setOnClickListener {
            val actionBtnAccessInformation = viewModel.getResource()
                .createAction(MainSettingsResource.MainSettingsActionType.URL, R.id.btn_settings_access_information)
            viewModel.dispatchItem(actionBtnAccessInformation)
        }
        // Unlike the assistant row, there is no else branch. When isBascule is false, the row
        // keeps the visibility the layout gives it and gets no listener.
        if (viewModel.isBascule()) {
            binding.basculeConfig.visibility = View.VISIBLE
            binding.basculeConfig.setOnClickListener {
                val actionBasculeConfig = viewModel.getResource()
                    .createAction(MainSettingsResource.MainSettingsActionType.NAVIGATION, R.id.btn_settings_bascule_config)
                viewModel.dispatchItem(actionBasculeConfig)
            }
        }

        // GoogleSignIn.hasPermissions is true only when the account holds every scope in
        // FIT_CLIENT_SCOPES, and a null account yields false.
        val isConnected = GoogleSignIn.hasPermissions(
            GoogleAccountHelper(this).getAccount(),
            GoogleAccountHelper.FIT_CLIENT_SCOPES
        )

        // The unlink row is wired and made visible only when connected. Otherwise it keeps its
        // layout visibility and sends no action.
        if (isConnected) {
            binding.unlinkGoogleFit.setOnClickListener {
                val action = viewModel.getResource()
                    .createAction(
                        action = MainSettingsResource.MainSettingsActionType.CLICK,
                        componentId = R.id.btn_settings_unlink_google_fit
                    )
                viewModel.dispatchItem(action)
            }
            binding.unlinkGoogleFit.visibility = View.VISIBLE
        }

        val fm = childFragmentManager
        // A new LoadingDialog on the child fragment manager is created each time the view is
        // created, replacing any earlier instance.
        childHelper = LoadingDialog(fm)
        viewModel.loadingResource.observe(viewLifecycleOwner, observer)
        binding.toolbar.setTitle(getString(R.string.txt_settings_title))
        // Each row's action comes back from the view model; its listener holds the destination.
        viewModel.actionResource.observe(viewLifecycleOwner) { action ->
            when (action.componentId) {
                // Routing uses only componentId, so the action type chosen when the action was
                // created does not decide the handler. For example, a tap on change language
                // dispatches an action with that id, which arrives here and runs
                // MainSettingsActionClickListener with index 2. Any id not listed falls to
                // SettingsBackClickListener with index 0, which is where the toolbar's BACK action
                // with id 0 ends up.
                R.id.btn_settings_frecuent_questions -> MainSettingsClickListener(this, 0)
                R.id.btn_settings_privacy_policy -> MainSettingsClickListener(this, 1)
                R.id.btn_settings_personal_information -> MainSettingsClickListener(this, 2)
                R.id.btn_settings_sign_off -> MainSettingsActionClickListener(this, 0)
                R.id.btn_settings_terms_of_use -> MainSettingsActionClickListener(this, 1)
                R.id.btn_settings_change_language -> MainSettingsActionClickListener(this, 2)
                R.id.btn_settings_bascule_config -> SettingsNavigationClickListener(this, 0)
                R.id.btn_settings_data_download -> SettingsNavigationClickListener(this, 1)
                R.id.btn_settings_assistant_config -> SettingsNavigationClickListener(this, 2)
                R.id.btn_settings_delete_account -> SettingsBackClickListener(this, 1)
                R.id.btn_settings_access_information -> SettingsBackClickListener(this, 2)
                R.id.btn_settings_notification_notice -> ClickDispatcher(this, 11)
                R.id.btn_settings_unlink_google_fit -> ActionClickListener(this, binding, 9)
                else -> SettingsBackClickListener(this, 0)
            }.onClick(view)
        }
        // Sign-out results are handed to a callback dispatcher bound to this fragment.
        viewModel.signOutResource.observe(viewLifecycleOwner, CallbackDispatcher(this, 10))
    }

    /**
     * LOADING shows the dialog and INFO_LOADED hides it. Both do nothing while childHelper is
     * still null.
     */
    private val observer = Observer<MainSettingsResource.MainSettingsLoadingType> { act ->
        when (act) {
            MainSettingsResource.MainSettingsLoadingType.LOADING -> {
                childHelper?.show()
            }
            MainSettingsResource.MainSettingsLoadingType.INFO_LOADED -> {
                childHelper?.hide()
            }
        }
    }

    override fun onDestroyView() {
        // Removes the same instance registered in onViewCreated, before the view is torn down.
        viewModel.loadingResource.removeObserver(observer)
        super.onDestroyView()
    }

    /**
     * Pairs with the registration in onCreate, so the receiver does not outlive the fragment.
     */
    override fun onDestroy() {
        // The receiver may have unregistered itself already.
        runCatching { requireContext().unregisterReceiver(signOffReceiver) }
        super.onDestroy()
    }

    companion object {
        const val defaultValue = 0
        const val DEFAULT_FLAG = 0
    }
}
