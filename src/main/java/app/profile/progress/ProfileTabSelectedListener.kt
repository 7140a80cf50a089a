/*
 * Switches the profile screen's content when a tab is selected. The fragment to show is looked up
 * by tab position.
 */
package app.profile.progress

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.profile.ui.fragments.MainProfileFragment

/**
 * Only selection triggers any work. Reselecting or unselecting a tab is ignored.
 */
class ProfileTabSelectedListener(private val profileFragment: MainProfileFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * A null tab is ignored. The position must index into tabsProfile, so a tab at position 2
     * shows tabsProfile[2] in frame_main_profile. replace drops whatever fragment was in that
     * frame. commit schedules the change instead of running it immediately.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val fragment: Fragment = profileFragment.tabsProfile[it.position]
            val fm = profileFragment.childFragmentManager
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.frame_main_profile, fragment)
            transaction.commit()
        }
    }

}
