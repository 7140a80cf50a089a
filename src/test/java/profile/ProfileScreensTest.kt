/*
 * Walks each profile job through the real home activity in Robolectric, backed by the test
 * server's database. The @Before step signs the member in through preferences, puts them in center
 * 2, and stores center permissions that allow only a manual scale. profile() starts MainActivity,
 * taps the profile tab, and waits through two nested NavHostFragments until the profile fragment
 * is primary. It keeps the activity controller in home so that later steps can pause, resume or
 * read started activities. Health test screens are started as their own HealthTestActivity, and
 * step counts are put into the fitness history client before the profile opens.
 */
package profile

import app.googlefit.GoogleFitHelper
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ChangeProfilePictureDialogFragment
import app.clicks.GoogleFitDialogFragment
import app.profile.progress.ProgressProfileFragment
import com.Zaltalin.TgApp.MainActivity
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.SignInHubActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.profile.ui.fragments.EditPhotoProfileActivity
import com.zalnerix.profile.ui.fragments.MainProfileFragment
import app.calendar.CalendarDetailsActivity
import app.calendar.RegisterLogsInCalendarActivity
import app.calendar.navigation.CalendarFragment
import fitdata.FitActivityFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import preferences.LoginPreferences
import preferences.SettingsPreferences
import app.vector.JsValueUtils
import healthadapters.WeighingHistoryAdapter
import healthtest.ui.FlexibilityTestAdapter
import healthtest.ui.StrengthHeaderViewHolder
import testing.AppTest

/** One walk per profile job, through its screen, as the app starts it. */
class ProfileScreensTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        LoginPreferences(app).apply { setSocioId(1001); setAccessToken("token-laura") }
        // Laura in Centro Sur, as her sign-in stores it: a manual scale, no Bluetooth one
        server.db.getAsJsonArray("members")[0].asJsonObject.addProperty("centerId", "2")
        // isActiveScaleManual set to true is what makes job3 expect the manual scale card visible
        // and the Bluetooth card gone.
        SettingsPreferences(app).setCenterSettingsPermission("""{"centerPermission":{"isActiveScaleManual":true}}""")
    }

    /**
     * Only profile() assigns this. A test that reads home without first calling profile() throws
     * an UninitializedPropertyAccessException.
     */
    private lateinit var home: ActivityController<MainActivity>

    /** The home, on the profile tab. */
    private fun profile(): MainProfileFragment {
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = home.get()
        activity.findViewById<View>(R.id.nav_profile)!!.performClick()
        lateinit var profile: MainProfileFragment
        // The profile sits two hosts deep: the main host's primary fragment holds the profile nav
        // host, whose primary fragment must be MainProfileFragment. The block returns true only
        // when that whole chain resolves, and it captures the fragment on the way.
        waitUntil {
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            val inner = host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
                ?.findFragmentById(R.id.profile_nav_host) as NavHostFragment?
            (inner?.childFragmentManager?.primaryNavigationFragment as? MainProfileFragment)?.also { profile = it } != null
        }
        settle()
        return profile
    }

    /**
     * The cast holds only while frame_main_profile shows the progress tab, which is its content
     * when the profile first opens. After another tab is selected, the cast throws.
     */
    private fun progress(profile: MainProfileFragment) =
        profile.childFragmentManager.findFragmentById(R.id.frame_main_profile) as ProgressProfileFragment

    @Test
    fun job1TheProfileShowsTheMembersNameAndSwapsTabs() {
        val profile = profile()
        assertEquals("Laura Martín", profile.binding.titleText.text.toString())
        // Selecting tab 1 must replace the frame's fragment with the second entry of tabsProfile.
        // Idling the looper first runs that fragment transaction.
        profile.binding.buttonLayout.getTabAt(1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(profile.tabsProfile[1], profile.childFragmentManager.findFragmentById(R.id.frame_main_profile))
    }

    @Test
    fun job1TheHeaderOpensTheSettingsAndTheProgressComesBackWhole() {
        val profile = profile()
        profile.binding.titleText.headerAssistantBinding.settingsIcon.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.mainSettingsFragment, profile.navController.currentDestination!!.id)
        assertNotNull(profile.navController.currentDestination!!.getAction(R.id.action_navigate_login)) // sign-off's way out
        profile.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.main_profile, profile.navController.currentDestination!!.id)
        // If the rows were appended again when the progress view was recreated, the count here
        // would be ten instead of five.
        assertEquals(5, progress(profile).binding.optionsContainer.childCount) // the rows come back once
        // The header's back button leaves the profile's own destination unchanged and switches the
        // bottom bar to the center tab.
        profile.binding.titleText.headerAssistantBinding.btnBack.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.main_profile, profile.navController.currentDestination!!.id)
        // back on the center, the bar shows the center as the tab chosen
        assertEquals(R.id.nav_center, home.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    @Test
    fun job2AGrantedPhotoRequestOffersTheSourcesAndTheEditorUploads() {
        // The camera and storage permissions are granted before the avatar is tapped, so the tap
        // must show the photo source dialog, looked up by its tag.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = profile()
        profile.binding.titleText.headerAssistantBinding.avatar.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(profile.childFragmentManager.findFragmentByTag("CHANGE_PROFILE_PHOTO_DIALOG") as ChangeProfilePictureDialogFragment?)

        // The cropper asks the GPU (EGL, which Robolectric lacks) for its texture size.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val photo = File(app.cacheDir, "picked.png")
        // A real 40×40 PNG is written because this editor loads the file into the cropper. In
        // ProfileScreenTest the editor is given a three-byte file and a finished result instead.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = Robolectric.buildActivity(
            EditPhotoProfileActivity::class.java, Intent(app, EditPhotoProfileActivity::class.java).setData(Uri.fromFile(photo))
        ).setup().get()
        // wholeImageRect stays null until the cropper has loaded the image, so the test clicks
        // save only after the image is in place.
        waitUntil { editor.binding.cropImageView.wholeImageRect != null }
        editor.binding.save.performClick()
        waitUntil { editor.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).resultCode)
        // One photo stored for member 1001, and an avatar URL ending in version 1, together show
        // that the save made a single upload and that the shared avatar URL now points to it.
        assertEquals(1, server.db.getAsJsonObject("photos").getAsJsonArray("1001").size())
        assertTrue(JsValueUtils.getAvatarUrl(app).endsWith("member=1001&version=1")) // the center header's photo
    }

    @Test
    fun job3TheProgressTabListsTheCentersOptionsAndTheLinkCard() {
        val progress = progress(profile())
        // Five option rows are expected from the center's settings. The link card shows and the
        // steps card stays hidden because no health app is linked yet.
        waitUntil { progress.binding.optionsContainer.childCount == 5 }
        assertEquals(View.VISIBLE, progress.binding.linkToHealthApp.root.visibility)
        assertEquals(View.GONE, progress.binding.steps.root.visibility)
        // the last weighing, and only the scale the center has
        waitUntil { progress.view!!.findViewById<TextView>(R.id.tv_info_rectangle_left_middle)!!.text == "63.8" }
        assertEquals(View.GONE, progress.binding.containerBt.root.visibility)
        assertEquals(View.VISIBLE, progress.binding.containerNoyBt.root.visibility)
    }

    /**
     * Inserts one step-count delta, stamped with the current time, into the history of the account
     * resolved for GoogleFitHelper.FIT_OPTIONS. Job4 and job8 expect this count on their cards.
     */
    private fun insertSteps(steps: Int) {
        val account = GoogleSignIn.getAccountForExtension(app, GoogleFitHelper.FIT_OPTIONS)
        val source = DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).build()
        Fitness.getHistoryClient(app, account).insertData(
            DataSet.builder(source).add(
                DataPoint.builder(source).setField(Field.FIELD_STEPS, steps)
                    .setTimestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS).build()
            ).build()
        )
    }

    @Test
    fun job4LinkingTheHealthAppShowsItsRows() {
        insertSteps(4200)
        val progress = progress(profile())
        (progress.binding.linkToHealthApp.cardView as View).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = progress.childFragmentManager.findFragmentByTag("GOOGLE_FIT_DIALOG") as GoogleFitDialogFragment
        dialog.view!!.findViewById<View>(R.id.btn_app_fit_response_positive)!!.performClick()
        // The consent flow is replayed by hand. The sign-in intent that the home started for a
        // result is run as a SignInHubActivity, and an OK result is then delivered back to the
        // home.
        val consent = shadowOf(home.get()).nextStartedActivityForResult.intent
        Robolectric.buildActivity(SignInHubActivity::class.java, consent).setup()
        shadowOf(home.get()).receiveResult(consent, android.app.Activity.RESULT_OK, null)
        // The home is paused and resumed as it would be after the consent screen. Only then does
        // the test wait for the dialog to close and for the steps card to replace the link card.
        home.pause().resume()
        waitUntil { !dialog.isAdded && progress.binding.steps.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, progress.binding.linkToHealthApp.root.visibility)
        waitUntil { progress.binding.steps.valueView.text == "4200 steps" }
    }

    @Test
    fun job5AnEmptyWeightShowsItsErrorAndAWeightIsStored() {
        val profile = profile()
        profile.navController.navigate(R.id.nav_to_manual_register_weight)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = profile.parentFragmentManager.primaryNavigationFragment as ManualRegisterWeightFragment
        fragment.binding.btnHealthSaveWeighing.performClick()
        assertNotNull(fragment.binding.etHealthWeightLayout.error)
        fragment.binding.etHealthWeightInformation.setText("70")
        fragment.binding.btnHealthSaveWeighing.performClick()
        // The wait ends only when the server's weighing list for member 1001 holds three entries,
        // which the valid save must bring about.
        waitUntil { server.db.getAsJsonObject("weighings").getAsJsonArray("1001").size() == 3 }
    }

    /**
     * Each health test type is its own activity, chosen by the type inside the HealthTestArguments
     * parcelable passed as the "healthTestArguments" extra.
     */
    private fun healthTest(type: Int): HealthTestActivity {
        val intent = Intent(app, HealthTestActivity::class.java)
            .putExtra("healthTestArguments", HealthTestArguments(type, "Test"))
        return Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
    }

    private fun list(activity: HealthTestActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.rv_health_test)!!

    @Test
    fun job6TheWeighingHistoryListsTheWeighingsAndOpensOne() {
        val activity = healthTest(HealthTestArguments.WEIGHING_HISTORY)
        // The adapter holds three items while the chart carries two date labels. Position 1 is a
        // dated weighing row.
        waitUntil { list(activity).adapter?.itemCount == 3 }
        // Robolectric does not lay out a RecyclerView by itself. Measuring it and laying it out in
        // a 1000×2000 box creates the view holders that findViewHolderForAdapterPosition returns.
        list(activity).measure(0, 0); list(activity).layout(0, 0, 1000, 2000)
        // dated in laura's format, in the list, the chart and the detail
        assertEquals(listOf("02/10/2026", "06/11/2026"), (list(activity).adapter as WeighingHistoryAdapter).lineData!!.labels)
        val row = list(activity).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("06/11/2026", row.findViewById<TextView>(R.id.tv_test_row_title)!!.text.toString())
        // The row click navigates to the weighing detail inside the activity's nav host, and the
        // detail shows the same date as the row.
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("06/11/2026", activity.findViewById<TextView>(R.id.tv_weight_details_date)!!.text.toString())
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.health_test_nav_host) as NavHostFragment).navController
        // onActionClick moves the nested host to the settings. Two back presses then unwind the
        // settings and the detail, which leaves the host on weighing_history.
        activity.onActionClick() // the units, in the settings
        assertEquals(R.id.mainSettingsFragment, nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.weighing_history, nav.currentDestination!!.id)
    }

    @Test
    fun job7TheParQAndTheNutritionalAnalysisShowTheirResults() {
        // Each call starts a new activity. PAR-Q must reach four items and the nutritional
        // analysis two.
        waitUntil { list(healthTest(HealthTestArguments.PARQ)).adapter?.itemCount == 4 }
        waitUntil { list(healthTest(HealthTestArguments.NUTRITIONAL_ANALYSIS)).adapter?.itemCount == 2 }
    }

    @Test
    fun job7TheFlexibilityAndStrengthTestsShowTheirDatedRows() {
        // Flexibility expects three items and strength two. Laying out each list and finding
        // position 1 checks that a row below the first item is bound.
        for ((type, rows) in listOf(HealthTestArguments.FLEXIBILITY to 3, HealthTestArguments.STRENGTH to 2)) {
            val activity = healthTest(type)
            waitUntil { list(activity).adapter?.itemCount == rows }
            list(activity).measure(0, 0); list(activity).layout(0, 0, 1000, 2000)
            assertNotNull(list(activity).findViewHolderForAdapterPosition(1))
        }
    }

    @Test
    fun job7TheFlexibilityChartIsDatedAndEachStrengthTabShowsItsExercise() {
        val flexibility = healthTest(HealthTestArguments.FLEXIBILITY)
        waitUntil { list(flexibility).adapter?.itemCount == 3 }
        // The chart's first label uses the same day/month/year format as the weighing history.
        assertEquals("02/10/2026", (list(flexibility).adapter as FlexibilityTestAdapter).headerData.lineData!!.labels[0])
        val strength = healthTest(HealthTestArguments.STRENGTH)
        waitUntil { list(strength).adapter?.itemCount == 2 }
        list(strength).measure(0, 0); list(strength).layout(0, 0, 1000, 2000)
        // Position 0 is the strength header, which holds the exercise tabs.
        val tabs = (list(strength).findViewHolderForAdapterPosition(0) as StrengthHeaderViewHolder).binding.tabLayout
        tabs.getTabAt(1)!!.select() // Bench press: two tests of its own
        // Selecting the second exercise reloads the list. There are three items afterwards,
        // against two before, because that exercise has two tests of its own.
        waitUntil { list(strength).adapter?.itemCount == 3 }
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun job8TodaysStepsShowInTheirCard() {
        insertSteps(4200)
        val profile = profile()
        // The steps card navigates to FitActivityFragment in the same manager as the profile, so
        // the test looks for it as that manager's primary navigation fragment.
        progress(profile).binding.steps.root.performClick()
        lateinit var fit: FitActivityFragment
        waitUntil { (profile.parentFragmentManager.primaryNavigationFragment as? FitActivityFragment)?.also { fit = it } != null }
        waitUntil { fit.binding.stepsCard.root.visibility == View.VISIBLE }
        assertTrue(fit.binding.stepsCard.tvValue.text.contains("4200"))
        assertEquals(View.GONE, fit.binding.distanceCard.root.visibility) // no distance today
    }

    @Test
    fun job9TheLogsTabOpensLoggingAndALogsDetails() {
        val profile = profile()
        profile.binding.buttonLayout.getTabAt(1)!!.select()
        lateinit var calendar: CalendarFragment
        // The calendar lives inside the logs tab fragment, one manager below the frame. The wait
        // also needs its presenter, because onDateSelected's result is read through it.
        waitUntil { profile.childFragmentManager.findFragmentById(R.id.frame_main_profile)?.childFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it as? CalendarFragment }?.also { calendar = it }?.presenter != null }
        settle()
        calendar.onLogClicked()
        assertEquals(RegisterLogsInCalendarActivity::class.java.name, shadowOf(profile.requireActivity()).nextStartedActivity.component!!.className)
        calendar.onDateSelected("2026-12-03")
        // The selected date has two items. Position 1 is clicked after the layout and must open
        // the log's detail activity.
        waitUntil { calendar.presenter!!.items.size == 2 }
        calendar.binding.recyclerWorkouts.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        calendar.binding.recyclerWorkouts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(CalendarDetailsActivity::class.java.name, shadowOf(profile.requireActivity()).nextStartedActivity.component!!.className)
    }
}
