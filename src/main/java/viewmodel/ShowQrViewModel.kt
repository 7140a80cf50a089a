/*
 * Turns a text into a 512 by 512 QR bitmap and publishes it through QrLiveData, which the view
 * model exposes for the member's code. generateQr publishes null for null or empty text. Otherwise
 * encode tries QrHelper's error correction levels in order and keeps the first one that fits.
 */
package viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.network.QrHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zalnerix.center.data.CenterRepository

/** The member's own QR code, drawn from the QR url of the center's configuration. */
class ShowQrViewModel(val configProvider: CenterRepository) : ViewModel() {
    val qrObsLiveData = QrLiveData()
}

/** A QR code's bitmap; null when there is no text to draw or it fits no error correction level. */
class QrLiveData : MutableLiveData<Bitmap?>() {
    fun generateQr(text: String?) {
        value = if (text.isNullOrEmpty()) null else encode(text)
    }

    /** Tries the error correction levels in QrHelper's order until one holds the text. */
    private fun encode(text: String): Bitmap? {
        for (level in QrHelper.ERROR_LEVEL_ORDER) {
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.valueOf(QrHelper.errorLevelLetter(level)),
                EncodeHintType.MARGIN to 1,
            )
            val matrix = try {
                QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
            } catch (e: WriterException) {
                // A WriterException means this level cannot hold the text, so the next level in
                // the order is tried. After the last level fails, encode returns null.
                continue
            }
            // The fill is row by row: index it maps to column it % SIZE and row it / SIZE, so
            // index 513 is column 1, row 1.
            val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
        }
        return null
    }

    private companion object {
        const val SIZE = 512
    }
}
