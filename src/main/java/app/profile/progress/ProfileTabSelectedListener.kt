package app.profile.progress

import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.profile.ui.fragments.MainProfileFragment

class ProfileTabSelectedListener(private val profileFragment: MainProfileFragment) : TabLayout.d_2 {
    override fun a() {}
    override fun c() {}

    override fun b(tab: TabLayout.f_2?) {
        tab?.let {
            // The tab's position indexes tabsProfile, so that list must hold one fragment per tab,
            // in tab order.
            val fragment: Fragment = profileFragment.tabsProfile[it.d]
            val fm = profileFragment.W0()
            val transaction = a_2(fm)
            // Replaces whatever fragment is in the profile frame, so only the selected tab's
            // fragment stays attached.
            transaction.e(R.id.frame_main_profile, fragment)
            transaction.c()
        }
    }

}
