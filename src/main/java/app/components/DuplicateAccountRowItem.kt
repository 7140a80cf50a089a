/*
 * Draws one account in a choice list: a round photo loaded with Glide into an embedded ImageView,
 * the name above the center, and a radio button. The row and the radio button call the same
 * onClick, so the caller decides what selecting means.
 */
package app.components

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.vector.JsValueUtils
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R

// Fila de una cuenta: foto, nombre y centro, marcada cuando está seleccionada; toda la fila es pulsable
@Composable
fun DuplicateAccountRowItem(
    urlImage: String,
    accountName: String,
    centerName: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so any padding it adds lies outside the row's click area
    // and inner padding.
    Row(modifier.clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // factory builds the ImageView once, and update loads urlImage into it again when the row
        // recomposes.
        AndroidView(
            factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            modifier = Modifier.size(48.dp).clip(CircleShape),
            update = { Glide.with(it).load(urlImage).into(it) }
        )
        // weight(1f) gives the texts whatever width the photo and radio button leave.
        Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(accountName, style = JsValueUtils.smallTextStyle())
            Text(centerName, style = JsValueUtils.captionTextStyle())
        }
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.corporate_color))
        )
    }
}
