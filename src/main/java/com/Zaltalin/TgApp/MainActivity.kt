package com.Zaltalin.TgApp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import base.BaseActivity
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import repository.SettingsStore
import user.ProfileRepository
import viewmodel.ChatViewModel

@OptIn(KoinInternalApi::class)
class MainActivity : BaseActivity() {

    // ViewModel resuelto con el ámbito de dependencias de la actividad
    @JvmField
    val viewModelLazy: ViewModelLazy<ChatViewModel>

    init {
        val scope = getKoinScope()
        // The factory gets the scope captured at construction and runs only when viewModel is
        // first read.
        viewModelLazy = ViewModelLazy(ChatViewModel::class, { viewModelStore }, factoryProducer = {
            KoinViewModelFactory(ChatViewModel::class, scope, null, null)
        })
    }

    val viewModel: ChatViewModel
        get() = viewModelLazy.value

    // chat: the diary's chat card asks for the chat list
    private val navToChatReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
                .navigate(R.id.nav_chat, null, navOptions { launchSingleTop = true })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bottom bar switches between the home's tabs, each at most once above the center.
        val navController = (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId, null, navOptions { launchSingleTop = true; popUpTo(R.id.nav_center) {} })
            true
        }
        // Back to a tab (the profile's back, the phone's) shows that tab as the chosen one.
        navController.addOnDestinationChangedListener { _, destination, _ -> binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true }
        // The home's screens read the member's settings and profile: they are loaded once the member is in.
        lifecycleScope.launch { runCatching { get<SettingsStore>().recoverUserData() } }
        lifecycleScope.launch { get<ProfileRepository>().refreshUser() }
        ContextCompat.registerReceiver(
            this, navToChatReceiver, IntentFilter("com.Zaltalin.TgApp.NAV_TO_CHAT"), ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Capturamos los datos del push que abrió la actividad
        if (intent.extras != null) {
            // getInt returns 0 for a missing key, so a push without a type falls to the else
            // branch and a missing id becomes 0.
            val data = intent.extras!!
            val idPush = data.getInt("PUSH_ID")
            when (data.getInt("PUSH_TYPE_KEY")) {
                // Types 1, 4 and 7 are handled as renewal pushes. The message is set only when
                // present, but the renewal flag and id are always set.
                1,
                4,
                7 -> {
                    viewModel.setRenewalPush()
                    data.getString("PUSH_MESSAGE")?.let(viewModel::setMessageRenewal)
                    viewModel.setIdPushRenewal(idPush)
                }

                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(navToChatReceiver)
        super.onDestroy()
    }
}
