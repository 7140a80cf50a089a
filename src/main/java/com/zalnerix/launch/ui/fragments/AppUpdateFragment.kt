/*
 * Inflates fragment_app_update and makes its update button open this app's store listing through a
 * market: link built from the package name. When no installed app handles that scheme, it opens
 * the https listing instead.
 */
package com.zalnerix.launch.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.proyecto.sportcentinela.R

/** Shown when the server no longer accepts this version: its button opens the app's store page. */
class AppUpdateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_app_update, container, false)
        // The ?. means a layout without btn_app_update gets no click handling instead of crashing.
        view.findViewById<View>(R.id.btn_app_update)?.setOnClickListener {
            try {
                // ActivityNotFoundException is thrown when no activity resolves the market:
                // intent, and that is the only case that reaches the web fallback.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
                )
            } catch (e: ActivityNotFoundException) {
                // No store app: the same page on the web, as the app's other store links do.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName))
                )
            }
        }
        return view
    }
}
