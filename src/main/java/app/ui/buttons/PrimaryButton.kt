/*
 * Draws a full-width rounded button whose colors come from the enabled flag: enabled uses the
 * corporate color with white text, disabled uses the corporate text color with gray text. The
 * caller's modifier is widened to full width, made clickable according to the flag, and given the
 * button height from dimensions before the Surface draws it with centered text.
 */
package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.proyecto.sportcentinela.R

// Botón redondeado a todo el ancho con el texto centrado; los colores dependen de si está habilitado
@Composable
fun showPrimaryButton(
    textButton: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit
) {
    // A disabled button is still drawn, only with muted colors, so the flag changes both its look
    // and its click handling.
    val backgroundColor = if (enabled) {
        colorResource(R.color.corporate_color)
    } else {
        colorResource(R.color.corporate_text_color)
    }
    val textColor = if (enabled) {
        colorResource(R.color.white)
    } else {
        colorResource(R.color.text_gray_4)
    }
    val fillModifier = modifier.fillMaxWidth()
    // Se recuerda la lambda de clic mientras el callback no cambie
    val onClick = remember(onClickButton) { { onClickButton.invoke() } }
    // Passing enabled here is what stops clicks; the color choice above only changes how the
    // button looks.
    val buttonModifier = fillModifier.clickable(enabled = enabled, onClick = onClick)
        .height(dimensionResource(R.dimen.button_height))
    Surface(buttonModifier, shape = RoundedCornerShape(10), color = backgroundColor) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(textButton, color = textColor, style = MaterialTheme.typography.button)
        }
    }
}
