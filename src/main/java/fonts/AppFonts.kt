package fonts

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's two font families: titles and body text. No font file is named by the code, so both
 * are the platform's families.
 */
object AppFonts {
    val titleFontFamily: FontFamily = FontFamily.SansSerif
    val bodyFontFamily: FontFamily = FontFamily.Default
}
