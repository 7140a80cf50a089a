package app.profile.progress

import app.clicks.GoogleFitDialogFragment

/**
 * When the Fit dialog reports a result, this rebinds the icons and labels of the progress
 * fragment's health-app rows.
 */
class ProfileRefreshCallback(val progressFragment:ProgressProfileFragment) : GoogleFitDialogFragment.ResultCallback {

    override fun onResult() {
        progressFragment.bindFitItems()
    }

}
