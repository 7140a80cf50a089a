/*
 * Launches a partner app by its Android package name, passing the app's token and API key as query
 * parameters of a deep-link URI. If that launch fails, it opens the app's Google Play page
 * instead. Being a function type `(ExternalApp) -> Unit`, it can be handed to a view model as a
 * plain callback.
 */
package app.wallet2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalnerix.common.entities.api.ExternalApp

class ExternalAppLauncher(private val context: Context) : (ExternalApp) -> Unit {
    override fun invoke(app: ExternalApp): Unit = context.run {
        // Any exception in this block goes to the store fallback. That includes the bare Exception
        // thrown when the package manager is null or the package has no launch intent.
        try {
            val deeplink =
                "partnerapp://parameters?authentication_token=${app.token}&api_key=${app.apiKey}"
            // Verify app exists
            packageManager?.getLaunchIntentForPackage(app.packageAndroid)?.apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                data = Uri.parse(deeplink)
                // CLEAR_TASK works only together with NEW_TASK; the pair starts the partner app in
                // a fresh task. NEW_TASK is also what allows starting an activity from a
                // non-activity Context.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }?.run { startActivity(this) } ?: throw Exception()
        } catch (e: Exception) {
            // If no app handles the market: scheme, ActivityNotFoundException sends the user to
            // the web store URL instead.
            try {
                // Open the app's page in Google Play
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${app.packageAndroid}")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // Go to browser Google Play
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${app.packageAndroid}")
                    )
                )
            }
        }
    }
}
