/*
 * Shows two QR fragments in a ViewPager2 with a TabLayout bound to it. The tabs list pairs each
 * title with a factory, so the pager builds a fresh fragment whenever it needs a page. Each tab is
 * configured by the CallbackAdapter passed to TabLayoutMediator, and the close button goes to a
 * ClickDispatcher.
 */
package com.zalnerix.qr.ui

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callback.CallbackAdapter
import app.clicks.ClickDispatcher
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.sportcentinela.R
import qrcode.QrShowFragment
import qrcode.ReadQrFragment

/** The QR screens in two tabs: the member's own QR, and reading a center's QR. */
class QrActivity : BaseActivity() {
    /**
     * This is lazy because getString needs the activity's resources, which are not available when
     * the property is constructed.
     */
    val tabs: List<Pair<String, () -> Fragment>> by lazy {
        listOf(
            getString(R.string.txt_tab_my_qr) to { QrShowFragment() },
            getString(R.string.txt_tab_read_qr) to { ReadQrFragment() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)
        val pager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.view_pager_qr)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            // The factory is called every time, so an instance is never reused here;
            // FragmentStateAdapter restores saved page state itself.
            override fun createFragment(position: Int) = tabs[position].second()
        }
        // TabLayoutMediator.attach throws when the pager has no adapter, so it must come after the
        // adapter is set.
        TabLayoutMediator(ActivityCompat.requireViewById<TabLayout>(this, R.id.tab_layout_qr), pager, CallbackAdapter(this, 0)).attach()
        ActivityCompat.requireViewById<android.view.View>(this, R.id.btn_close_qr).setOnClickListener(ClickDispatcher(this, 4))
    }
}
