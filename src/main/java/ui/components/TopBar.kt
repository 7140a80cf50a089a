/*
 * TopBarConfig holds the icon, the click action and the colour scheme; TopBar draws a 56 dp bar
 * from them with one icon button at its end. colors swaps the background and the tint, so the icon
 * always contrasts with the bar. TopBar never reads loading.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportcentinela.R

/**
 * What the top bar shows: the action icon and its click. colors paints the bar in the corporate
 * colour with a white icon; otherwise the bar is white with a corporate icon. loading is carried
 * for the callers; the bar draws the same either way.
 */
class TopBarConfig(
    @DrawableRes val icon: Int,
    val colors: Boolean,
    val loading: Boolean,
    val onClick: () -> Unit,
)

// Barra superior a todo el ancho con el icono de acción a la derecha
@Composable
fun TopBar(config: TopBarConfig) {
    val background = colorResource(if (config.colors) R.color.corporate_color else R.color.white)
    val tint = colorResource(if (config.colors) R.color.white else R.color.corporate_color)
    /**
     * The height is fixed rather than wrapped, so the bar stays 56 dp whatever the icon's size.
     */
    Box(Modifier.fillMaxWidth().height(56.dp).background(background)) {
        // CenterEnd puts the button on the right in left-to-right layouts and on the left in
        // right-to-left ones.
        IconButton(onClick = config.onClick, modifier = Modifier.align(Alignment.CenterEnd)) {
            // A null contentDescription leaves the icon without a spoken label for accessibility
            // services.
            Icon(painterResource(config.icon), contentDescription = null, tint = tint)
        }
    }
}
