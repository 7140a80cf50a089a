/*
 * Drives two profile flows in Robolectric against the test server's stored data. The @Before step
 * first writes the member id, the access token and an empty center permission set into
 * preferences. The weighing test hosts the profile navigation graph in a bare activity and moves
 * straight to the manual weighing destination. It then checks the form's validation and what the
 * server stored. The photo test starts the photo editor on a file URI, hands it a finished crop
 * result, and compares the activity result with the server's profile record.
 */
package profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.canhub.cropper.CropImageView
import com.proyecto.sportcentinela.R
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LoginPreferences
import preferences.SettingsPreferences
import testing.AppTest

class ProfileScreenTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        LoginPreferences(app).apply { setSocioId(1001); setAccessToken("token-laura") }
        SettingsPreferences(app).setCenterSettingsPermission("""{"centerPermission":{}}""") // as the sign-in stores it
    }

    /** The profile's graph, moved on to the manual weighing (the profile itself joins the build later). */
    private fun manualWeighing(): Pair<NavHostFragment, ManualRegisterWeightFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // If the factory cannot instantiate a fragment class in the graph, it returns an empty
        // Fragment instead. Building the graph in this bare activity therefore does not fail on a
        // destination that cannot be made here.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    Fragment()
                }
        }
        val host = NavHostFragment.create(R.navigation.profile_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.nav_to_manual_register_weight)
        // The navigation's fragment transaction runs on the main looper. Idling the looper commits
        // it before the primary navigation fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails unless the navigation really left the weighing fragment as the host's
        // primary fragment.
        return host to host.childFragmentManager.primaryNavigationFragment as ManualRegisterWeightFragment
    }

    @Test
    fun anEmptyWeightShowsItsErrorAndAValidWeighingIsStored() {
        val (host, fragment) = manualWeighing()
        // Saving with the field empty must put an error on the input layout, and the later valid
        // save must clear it.
        fragment.binding.btnHealthSaveWeighing.performClick()
        assertNotNull(fragment.binding.etHealthWeightLayout.error)

        // The value is typed with a decimal comma. The stored value of 70.5 shows that the comma
        // is read as the decimal separator.
        fragment.binding.etHealthWeightInformation.setText("70,5")
        fragment.binding.btnHealthSaveWeighing.performClick()
        assertNull(fragment.binding.etHealthWeightLayout.error)
        // A successful save pops back to main_profile, and only then is the server read. The last
        // entry in member 1001's weighing list is the new weighing.
        waitUntil { host.navController.currentDestination?.id == R.id.main_profile }
        val stored = server.db.getAsJsonObject("weighings").getAsJsonArray("1001").last().asJsonObject
        assertEquals(70.5, stored["weight"].asDouble, 0.001)
    }

    @Test
    fun theEditorUploadsTheCroppedPhotoAndReturnsItsUrl() {
        val photo = File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "cropped-photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val intent = Intent(app, EditPhotoProfileActivity::class.java).setData(Uri.fromFile(photo))
        val editor = Robolectric.buildActivity(EditPhotoProfileActivity::class.java, intent).setup().get()
        // Both the original and the cropped URIs in this crop result point at the same three-byte
        // file, with eight crop points and a sample size of 1. The editor's completion callback is
        // called directly instead of through the cropper.
        editor.onCropImageComplete(
            editor.binding.cropImageView,
            CropImageView.CropResult(null, Uri.fromFile(photo), null, Uri.fromFile(photo), null, FloatArray(8), null, null, 0, 1)
        )
        // The editor finishes only after it has handled the crop. Its result intent must carry the
        // same URL that the server saved as the member's profile photo.
        waitUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val url = server.db.getAsJsonObject("profiles").getAsJsonObject("1001")["photo"].asString
        assertEquals(url, shadowOf(editor).resultIntent.data.toString())
    }
}
