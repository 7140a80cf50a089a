/*
 * Shows a video call layout with a nav host, keeps that host's controller, and asks for camera and
 * microphone permissions when created. A flag lets onResume ask again, and back presses do
 * nothing.
 */
package com.zalnerix.chat.ui.activities

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import base.BaseActivity
import chatargs.VideoCallActivityArgs
import com.proyecto.sportcentinela.R
import com.zalnerix.chat.databinding.ActivityVideoCallBinding
import java.util.concurrent.atomic.AtomicBoolean

class VideoCallActivity : BaseActivity() {

    private val navArgs: VideoCallActivityArgs by navArgs()
    lateinit var navController: NavHostController
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val permissionRequested = AtomicBoolean(false)
    /**
     * Registered during field initialisation, before the activity starts, as the result API
     * requires; the empty callback ignores which permissions were granted.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityVideoCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_navHost) as NavHostFragment
        // Kept in a lateinit field, so reading it before onCreate runs throws.
        navController = navHostFragment.navController as NavHostController
        permissionLauncher.launch(permissions)
    }

    fun getViewModel() = navArgs

    override fun onResume() {
        super.onResume()
        // Ask for the permissions again when a new request has been flagged
        if (permissionRequested.get()) {
            // Clearing the flag before launching gives one prompt per flagged request, even though
            // onResume runs again when the permission dialog closes.
            permissionRequested.set(false)
            permissionLauncher.launch(permissions)
        }
    }

    // Back presses are ignored on this screen
    override fun onBackPressed() {
    }

    companion object {

        const val permissionRequestCode = 0
    }
}
