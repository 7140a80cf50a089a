/*
 * Tests the center view models straight from Koin, without screens. runBlocking lets the suspend
 * loaders finish before LiveData and observable fields are read, and db edits made before a call
 * shape its answer. The QR tests cover both directions: codes submitted or scanned through
 * ReadQrViewModel, and the bitmap ShowQrViewModel draws, decoded with ZXing and compared to the
 * configured url.
 */
package center

import centermodel.MainCenterViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.ScanIntentResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import testing.AppTest
import viewmodel.ContextAwareViewModel
import viewmodel.ReadQrViewModel
import viewmodel.ShowQrViewModel

class CenterTest : AppTest() {
    /**
     * Reified, so each call names the type it fetches from Koin's global container.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Before
    fun signIn() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
    }

    @Test
    fun theHomeShowsItsContentOnceTheContentAndTheNoticesHaveAnswered() = runBlocking {
        val viewModel = get<MainCenterViewModel>()
        viewModel.loadContentData()
        // error stays unset after the content load alone and becomes true only after
        // loadNoticeData.
        assertNull(viewModel.error.value)
        viewModel.loadNoticeData()
        assertEquals(true, viewModel.error.value)
        assertEquals("SportCentinela Centro", viewModel.gymName.get())
        // The menu is read from loading and the contacts from refresh, whatever those names
        // suggest. Eight options come back here, while the home grid shows 7 because its
        // allow-list leaves one out.
        assertEquals(8, viewModel.loading.value!!.mainMenuOptions.size)
        assertEquals("+34 910 000 001", viewModel.refresh.value!![0].phoneNumber)
        assertEquals("Pool closed", viewModel.notice.value!!.title)
        assertEquals("https://capacity.sportcentinela.example/centro", viewModel.centerData.cache.centerConfiguration.centerSetting.publicCapacityUrl)
    }

    @Test
    fun thePartnerAppComesWithTheMembersSession() = runBlocking {
        val viewModel = get<MainCenterViewModel>()
        // The name in the query picks an external app. A known name fills options with the app's
        // package and the member's token, and an unknown name leaves options null.
        viewModel.externalApp("external-app?name=partner")
        assertEquals("token-laura", viewModel.options.value!!.token)
        assertEquals("com.example.partnerapp", viewModel.options.value!!.packageAndroid)
        viewModel.externalApp("external-app?name=unknown")
        assertNull(viewModel.options.value)
    }

    @Test
    fun aCentersCodeAddsItToTheMemberAndAnUnknownOneIsRefused() = runBlocking {
        val viewModel = get<ReadQrViewModel>()
        val member = server.db.getAsJsonArray("members")[0].asJsonObject
        // The member starts with only center 1, so the submitted code must add a new center.
        member.add("centers", com.google.gson.JsonArray().apply { add(1) })
        viewModel.submitQr("SPORTCENTINELA-CENTER-2")
        assertEquals(true, viewModel.qrResult.value)
        assertEquals(listOf("1", "2"), member.getAsJsonArray("centers").map { it.asString })
        // the select-center dialog's list has it: the member's centers come from the server
        val centers = get<ContextAwareViewModel>().apply { refreshCenters() }.centers
        // Centers load asynchronously, so the test waits for both names in order.
        waitUntil { centers.value?.map { it.name } == listOf("Centro Norte", "Centro Sur") }
        viewModel.submitQr("NOT-A-CENTER")
        assertEquals(false, viewModel.qrResult.value)
    }

    @Test
    fun onlyAScanThatReadNothingIsReportedAsAnError() {
        val viewModel = get<ReadQrViewModel>()
        // Result code 0 with no intent is a cancelled scan that read nothing, and processQr must
        // still set qrMutableLiveData for it.
        viewModel.processQr(ScanIntentResult.parseActivityResult(0, null))
        assertTrue(viewModel.qrMutableLiveData.isInitialized)
        viewModel.qrMutableLiveData.value = "unchanged"
        // Result code -1 is a successful scan with content, which must leave the preset marker
        // value unchanged.
        viewModel.processQr(ScanIntentResult.parseActivityResult(-1, android.content.Intent().putExtra("SCAN_RESULT", "CODE")))
        assertEquals("unchanged", viewModel.qrMutableLiveData.value)
    }

    @Test
    fun myQrCodeHoldsTheQrUrlOfTheCentersConfiguration() = runBlocking {
        // The content load fills the configuration that configProvider reads the QR url from, so
        // it must run first.
        get<MainCenterViewModel>().loadContentData()
        val viewModel = get<ShowQrViewModel>()
        viewModel.qrObsLiveData.generateQr(viewModel.configProvider.getConfig().urlQRCode)
        val bitmap = viewModel.qrObsLiveData.value!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        // The pixels are copied out as ARGB ints, the form RGBLuminanceSource takes, so ZXing can
        // decode the drawn code.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("https://access.sportcentinela.example/member/1001", read.text)
        // A null url clears the bitmap instead of drawing one.
        viewModel.qrObsLiveData.generateQr(null)
        assertFalse(viewModel.qrObsLiveData.value != null)
    }
}
