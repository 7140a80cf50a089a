/*
 * Relaunches the app's launch activity in a cleared task after resetting the stored restart flag.
 */
package com.zalnerix.center.ui

import android.content.Intent

/** Starts the app again from its launch, and clears the restart-on-load flag that may have asked for it. */
internal fun MainCenterFragment.restartApp() {
    // The flag is reset first, so it is cleared even when the fragment has no activity or no
    // launch intent exists.
    mainCenterViewModel.preferences.restartOnLoad.run { sharedPreferences.edit().putBoolean(key, false).apply() }
    val activity = activity ?: return
    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    activity.finish()
}
