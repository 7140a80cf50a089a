/*
 * Shows a two-tab TabLayout above a child container and keeps the selected tab across recreation
 * through the saved instance state. On a fresh start it puts a LoginFragment in the container.
 * Later tab changes go to SignUpTabSelectedListener, which holds this fragment.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fragments.account.LoginFragment
import app.fragments.account.SignUpTabSelectedListener
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R

/** Sign-in: a Log in tab and a Sign up tab, each shown in the container below. */
class SignUpLoginFragment : Fragment() {
    /**
     * The index of the selected tab, following the order tabs are added in onViewCreated: 0 for
     * Log in and 1 for Sign up.
     */
    var selectedTabPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_login, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab_position", selectedTabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The saved index is restored before the tabs are built, so select() below picks it; with
        // no saved value the current one is kept.
        savedInstanceState?.let { selectedTabPosition = it.getInt("selected_tab_position", selectedTabPosition) }
        val tabs = view.findViewById<TabLayout>(R.id.tabs_sign_up_login)!!
        tabs.addTab(tabs.newTab().setText(R.string.txt_tab_login))
        tabs.addTab(tabs.newTab().setText(R.string.txt_tab_sign_up))
        // The tab is selected before the listener is added, so restoring a tab does not fire the
        // listener.
        tabs.getTabAt(selectedTabPosition)?.select()
        tabs.addOnTabSelectedListener(SignUpTabSelectedListener(this))
        // Both checks keep a restored or already present child from being replaced by a new
        // LoginFragment on recreation.
        if (savedInstanceState == null && childFragmentManager.findFragmentById(R.id.initViewPager) == null) {
            childFragmentManager.beginTransaction().replace(R.id.initViewPager, LoginFragment()).commit()
        }
    }
}
