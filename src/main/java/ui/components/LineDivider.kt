/*
 * Draws a Material divider whose colour comes from a colour resource and whose Int thickness is
 * converted to dp.
 */
package ui.components

import androidx.annotation.ColorRes
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

// Línea horizontal del color dado, con el grosor en dp
@Composable
fun LineDivider(@ColorRes color: Int, thickness: Int) {
    Divider(color = colorResource(color), thickness = thickness.dp)
}
