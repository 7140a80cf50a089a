/*
 * Two Compose FontFamily constants that text styles can pass as their fontFamily.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's two font families: body text (primary) and titles (secondary). No font file is named
 * by the code, so both are the platform's families.
 */
object Fonts {
    val primary: FontFamily = FontFamily.Default
    val secondary: FontFamily = FontFamily.SansSerif
}
