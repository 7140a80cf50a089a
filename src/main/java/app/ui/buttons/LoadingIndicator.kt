package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportcentinela.R

// Indicador de progreso con el color corporativo dentro de una caja
@Composable
fun showLoadingIndicator(
    // Altura mínima de 300 sin limitar el ancho
    modifier: Modifier = Modifier.fillMaxSize().defaultMinSize(minHeight = 300.dp)
) {
    Box(modifier) {
        CircularProgressIndicator(Modifier.align(Alignment.Center), color = colorResource(R.color.corporate_color))
    }
}
