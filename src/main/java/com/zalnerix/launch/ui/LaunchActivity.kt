/*
 * A launcher activity that only inflates activity_launch. It adds one broadcast action string to
 * the closing actions it inherits from BaseActivity.
 */
package com.zalnerix.launch.ui

import android.os.Bundle
import base.BaseActivity
import com.proyecto.sportcentinela.R

/**
 * The launcher: hosts the launch navigation graph (launch, app update, center list). Once a sign-up
 * is done (NAV_TO_HOME) it closes: the e-mail check goes on alone and starts the launch again.
 */
class LaunchActivity : BaseActivity() {
    /**
     * super.closingActions is read while this property initializes, so the list is fixed when the
     * activity is constructed.
     */
    override val closingActions = super.closingActions + "com.Zaltalin.TgApp.NAV_TO_HOME"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
    }
}
