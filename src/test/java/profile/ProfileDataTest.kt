/*
 * Exercises the profile's view models, taken from the Koin graph, against the test server as the
 * seeded member, who is signed in before every test. Each test starts a load or save, waits on a
 * LiveData value or on the launched Job, then compares the result with what the server stored. The
 * cases cover the full name, an uploaded photo, a manual weighing, the progress options, the
 * synced health data days and the ParQ answers.
 */
package profile

import app.googlefit.GoogleFitHelper
import app.profile.viewmodel.ProgressViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.profile.viewmodel.loadFitData
import app.profile.viewmodel.loadFitItems
import app.profile.viewmodel.syncWeight
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import java.io.File
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import telvelin.ParQViewModel
import testing.AppTest
import viewmodel.EditPhotoViewModel
import viewmodel.ManualRegisterWeightViewModel
import viewmodel.ProfileViewModel

class ProfileDataTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reified, so each call names the type it wants, as in get<ProfileViewModel>().
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    private fun member() = server.db.getAsJsonArray("members")[0].asJsonObject

    @Before
    fun signIn() {
        LoginPreferences(app).apply { setSocioId(1001); setAccessToken("token-laura") }
    }

    @Test
    fun theProfileShowsTheMembersFullName() {
        val viewModel = get<ProfileViewModel>()
        // nameLiveData holds the full name, while user.getUser().name keeps only the first name.
        waitUntil { viewModel.nameLiveData.value != null }
        assertEquals("Laura Martín", viewModel.nameLiveData.value)
        assertEquals("Laura", viewModel.user.getUser().name)
    }

    @Test
    fun anUploadedPhotoIsStoredAndItsUrlReturned() {
        // Three bytes are written under the name uploadPhoto is given, in the pictures directory,
        // so the upload can read the file and the stored size can be checked as 3.
        File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "cropped1.jpg").writeBytes(byteArrayOf(1, 2, 3))
        val viewModel = get<EditPhotoViewModel>()
        viewModel.uploadPhoto(app, "cropped1.jpg")
        waitUntil { viewModel.imageLiveData.value != null }
        // The URL posted to the LiveData is the one the server saved on the profile.
        assertEquals(server.db.getAsJsonObject("profiles").getAsJsonObject("1001")["photo"].asString, viewModel.imageLiveData.value)
        assertEquals(3, server.db.getAsJsonObject("photos").getAsJsonArray("1001")[0].asJsonObject["size"].asInt)
    }

    @Test
    fun aPhotoThatCannotBeReadReportsNull() {
        val viewModel = get<EditPhotoViewModel>()
        var reported = false
        // Observing forever catches a null post, which reading value alone could not tell apart
        // from no post at all.
        viewModel.imageLiveData.observeForever { reported = true }
        viewModel.uploadPhoto(app, "missing.jpg")
        waitUntil { reported }
        assertNull(viewModel.imageLiveData.value)
    }

    @Test
    fun aManualWeighingIsStoredWithoutItsEmptyValues() {
        val viewModel = get<ManualRegisterWeightViewModel>()
        assertFalse(viewModel.isImperialSystem())
        // Of these values, 170 becomes the profile height, 62.4 the weight and 25.0 the body fat.
        // The zero values are expected to be stored as JSON null, as bmi is below.
        viewModel.saveWeighing("2026-12-01", 170, 62.4, 0.0, 25.0, 0.0)
        waitUntil { viewModel.registerState.value != null }
        assertTrue(viewModel.registerState.value!!)
        val stored = server.db.getAsJsonObject("weighings").getAsJsonArray("1001").last().asJsonObject
        assertEquals(62.4, stored["weight"].asDouble, 0.001)
        assertTrue(stored["bmi"].isJsonNull)
        assertEquals(25.0, stored["bodyFatPercentage"].asDouble, 0.001)
        assertEquals(170.0, server.db.getAsJsonObject("profiles").getAsJsonObject("1001")["height"].asDouble, 0.001)
    }

    @Test
    fun aWeighingTheServerRefusesEndsWithFalse() {
        val viewModel = get<ManualRegisterWeightViewModel>()
        // Values the server refuses make registerState false rather than leaving it null.
        viewModel.saveWeighing("2026-12-01", 0, 0.0, 0.0, 0.0, 0.0)
        waitUntil { viewModel.registerState.value != null }
        assertFalse(viewModel.registerState.value!!)
    }

    @Test
    fun theProgressTabLoadsItsOptionsAndTheLastWeighing() {
        val viewModel = get<ProgressViewModel>()
        // Both loaders run in order in one coroutine in the view model's scope, and the test polls
        // the Job until it completes.
        val load = viewModel.viewModelScope.launch {
            loadFitItems(viewModel)
            loadFitData(viewModel)
        }
        waitUntil { load.isCompleted }
        // Five progress options, a last weighing of 63.8 and a stored weights id of 2 are what the
        // seeded data is expected to give.
        assertEquals(5, viewModel.healthDataState.value!!.listOptionsProgress!!.size)
        assertEquals(63.8, viewModel.weightState.value!!.weight, 0.0)
        assertEquals(2, viewModel.storage.weights.currentId())
    }

    @Test
    fun theHealthAppsDaysAreSentToTheServer() {
        val viewModel = get<ProgressViewModel>()
        val now = System.currentTimeMillis()
        // A raw step-count source for this app's package, with one point of 4200 steps at the
        // current time, is inserted into the history client for the view model's fit account.
        val source = DataSource.Builder().setAppPackageName(app.packageName)
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW).build()
        val steps = DataPoint.builder(source).setField(Field.FIELD_STEPS, 4200)
            .setTimestamp(now, TimeUnit.MILLISECONDS).build()
        Fitness.getHistoryClient(app, viewModel.fitAccount).insertData(DataSet.builder(source).add(steps).build())
        val sync = viewModel.viewModelScope.launch { syncWeight(viewModel) }
        waitUntil { sync.isCompleted }
        val days = server.db.getAsJsonObject("fitDays").getAsJsonArray("1001")
        // The sync sends seven days, and the last one holds the inserted steps.
        assertEquals(7, days.size())
        assertEquals(4200, days.last().asJsonObject["steps"].asInt)
        // Both the session token and the server's device entry start with the member id and an
        // underscore.
        assertTrue(viewModel.storage.session.token().startsWith("1001_"))
        assertTrue(server.db.getAsJsonObject("fitDevices")["1001"].asString.startsWith("1001_"))
    }

    @Test
    fun withoutTheFitnessScopesTheHealthAppIsNotLinked() {
        // A fresh account for the fitness options lacks their scopes, so the health app counts as
        // not linked.
        val account = GoogleSignIn.getAccountForExtension(app, GoogleFitHelper.FIT_OPTIONS)
        assertFalse(GoogleSignIn.hasPermissions(account, GoogleFitHelper.FIT_OPTIONS))
    }

    @Test
    fun theParQAnswersAreLoadedForTheSignedInMember() {
        val viewModel = get<ParQViewModel>()
        // The request loads the answers for the signed-in member, and three questions come back.
        viewModel.requestTelveLin()
        waitUntil { viewModel.result.value != null }
        assertEquals(3, viewModel.result.value!!.listQuestion.size)
    }
}
