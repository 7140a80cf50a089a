package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportcentinela.R

// Caja gris a todo el ancho con un botón principal, o con un botón con icono si se indica uno
@Composable
fun showActionButton(
    text: String,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClickButton: () -> Unit
) {
    Box(Modifier.fillMaxWidth().background(colorResource(R.color.gray))) {
        // A null icon, the default, selects the primary button. The icon button takes no enabled.
        if (icon == null) {
            showPrimaryButton(text, enabled, Modifier.padding(16.dp), onClickButton)
        } else {
            showIconButton(text, icon, Modifier.padding(16.dp), onClickButton)
        }
    }
}
