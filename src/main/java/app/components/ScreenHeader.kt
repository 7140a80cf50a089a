/*
 * Lays out a screen header in Compose as a Column with the title above the subtitle, both
 * centered. Each text fills the column's width, so TextAlign.Center centers it between the
 * horizontal margins that the Column's padding leaves.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.vector.JsValueUtils
import com.proyecto.sportcentinela.R

/**
 * Texts of a screen's header: a title over a subtitle.
 */
class ScreenHeaderData(val title: String, val subtitle: String)

// Cabecera de pantalla: título y subtítulo centrados
@Composable
fun ScreenHeader(data: ScreenHeaderData) {
    Column(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.margin_general_medium))) {
        Text(
            text = data.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = JsValueUtils.overlineTextStyle()
        )
        Text(
            text = data.subtitle,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = JsValueUtils.bodyTextStyle().copy(color = colorResource(R.color.text_gray_2))
        )
    }
}
