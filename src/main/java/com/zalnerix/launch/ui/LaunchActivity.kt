package com.zalnerix.launch.ui

import android.os.Bundle
import base.BaseActivity
import com.proyecto.sportcentinela.R

/** The launcher: hosts the launch navigation graph (launch, app update, center list). */
class LaunchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
    }
}
