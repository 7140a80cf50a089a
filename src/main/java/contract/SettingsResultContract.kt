/*
 * Activity result contract that opens this app's details page in the system settings.
 */
package contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/** Opens the app's page in the system settings; the result is the settings screen's result code. */
class SettingsResultContract : ActivityResultContract<Int, Int>() {
    /**
     * The Int input is ignored; the package URI built from the context's package name selects
     * which app's page opens.
     */
    override fun createIntent(context: Context, input: Int): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
