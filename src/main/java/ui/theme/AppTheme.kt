/*
 * Wraps Compose content in a light MaterialTheme whose colours come from app resources, read with
 * colorResource at composition.
 */
package ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.sportcentinela.R

/**
 * Material theme in the corporate colour around the app's Compose screens.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Primary and secondary both use corporate_color, so main controls and accents share one
    // colour.
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(R.color.corporate_color),
            secondary = colorResource(R.color.corporate_color)
        ),
        content = content
    )
}
