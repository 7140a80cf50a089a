/*
 * Swaps the child screen inside the sign-up/login host whenever a tab is selected, and records
 * which tab is active.
 */
package app.fragments.account

import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.login.fragment.SignUpLoginFragment

class SignUpTabSelectedListener(private val signUpLoginFragment: SignUpLoginFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The position is stored before the transaction, so the host knows the current tab
            // even while the swap is pending.
            signUpLoginFragment.selectedTabPosition = tab.position
            signUpLoginFragment.childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.initViewPager,
                    if (tab.position == 0) LoginFragment() else RegisterFragment()
                )
                .commit()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
