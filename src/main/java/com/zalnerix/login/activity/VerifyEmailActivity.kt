/*
 * Shows the email verification screen by inflating its binding and setting the root as content; it
 * holds no other logic.
 */
package com.zalnerix.login.activity

import android.os.Bundle
import base.BaseActivity
import com.zalnerix.login.databinding.ActivityVerifyEmailBinding

class VerifyEmailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityVerifyEmailBinding.inflate(layoutInflater).root)
    }
}
