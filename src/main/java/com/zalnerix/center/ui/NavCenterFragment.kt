/*
 * Copies the scrollToContact navigation argument into a boolean preference under the key the
 * injected preferences holder supplies, then returns the inflated layout as the fragment's view.
 */
package com.zalnerix.center.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.center.listeners.CenterFragmentArgs
import com.zalnerix.center.databinding.FragmentNavCenterBinding
import org.koin.android.ext.android.get
import preferences.CenterLocalPreferences

class NavCenterFragment : Fragment() {

    private val navArgs: CenterFragmentArgs by navArgs()
    private val preferences: CenterLocalPreferences by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
    ) { get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers of this key see the new value immediately.
        preferences.sharedPreferences.edit()
            .putBoolean(preferences.key, navArgs.scrollToContact).apply()
        return FragmentNavCenterBinding.inflate(layoutInflater).root
    }
}
