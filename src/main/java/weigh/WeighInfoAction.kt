/*
 * Implements the info dialog's accept callback for the weigh screen: it starts the system's
 * location source settings screen from the given fragment.
 */
package weigh

import android.content.Intent
import android.provider.Settings
import com.zalnerix.health.ui.fragments.WeighFragment
import dialogs.InfoDialogCallback

/** The weighing needs the location on: the dialog's button opens the location settings. */
class WeighInfoAction(private val fragment: WeighFragment) : InfoDialogCallback {
    override fun onAccept() {
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
