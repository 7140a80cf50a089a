/*
 * A Compose button: a full-width Surface in the corporate colour, sized by the button_height
 * dimension, with a white icon and label centred in a row. A tap anywhere on the surface runs
 * onClickButton.
 */
package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportcentinela.R

// Botón principal con el icono delante del texto
@Composable
fun showIconButton(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit
) {
    // One colour read serves both the icon and the text, so the two always match.
    val contentColor = colorResource(R.color.white)
    Surface(
        modifier.fillMaxWidth().clickable(onClick = onClickButton).height(dimensionResource(R.dimen.button_height)),
        shape = RoundedCornerShape(10),
        color = colorResource(R.color.corporate_color)
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // No content description is given, because the label beside the icon already names the
            // action for accessibility.
            Icon(icon, contentDescription = null, tint = contentColor)
            Text(text, Modifier.padding(start = 8.dp), color = contentColor, style = MaterialTheme.typography.button)
        }
    }
}
