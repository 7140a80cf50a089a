/*
 * Takes a scanned QR code to the center server through CenterRepository. processQr reports only
 * scans with no content. submitQr publishes whether the server accepted a code, and an exception
 * also gives false.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.journeyapps.barcodescanner.ScanIntentResult
import com.zalnerix.center.data.CenterRepository

/** Reads a center's QR code and hands it to the center server, which adds that center to the member. */
class ReadQrViewModel(private val repository: CenterRepository) : ViewModel() {
    /** A scan that read nothing: the screen shows its error. */
    val qrMutableLiveData = MutableLiveData<String?>()

    /** Whether the center server took the code submitted. */
    val qrResult = MutableLiveData<Boolean>()

    /** A code read goes on to [submitQr] (the scan's callback, CallbackDispatcher); here only a read of nothing is reported. */
    fun processQr(result: ScanIntentResult) {
        // The published value is the empty content itself, null or blank.
        if (result.contents.isNullOrBlank()) qrMutableLiveData.value = result.contents
    }

    suspend fun submitQr(code: String) {
        qrResult.value = try {
            repository.submitQr(code)
        } catch (e: Exception) {
            false
        }
    }
}
