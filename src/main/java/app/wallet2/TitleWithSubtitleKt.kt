/*
 * Draws a 100 dp tall gray box with rounded corners holding a centered title line above a smaller
 * subtitle line, each filling the width and ending in an ellipsis when too long. The isLoading
 * flag only picks the title's style. When true, it uses the shared subtitle style centered; when
 * false, a larger secondary-font style sized from a dimension resource. The subtitle style is
 * fixed.
 */
package app.wallet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vector.JsValueUtils.Companion.subtitleTextStyle
import com.proyecto.sportcentinela.R
import app.theme.Fonts

@Composable
fun TitleWithSubtitle(
    textTitle: String,
    textSubtitle: String,
    isLoading: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The shape is used only for the background, so content is not clipped to the 6 dp corners.
    val shapeRound = RoundedCornerShape(6.dp)
    Column(
        modifier = modifier
            .height(100.dp)
            .background(
                colorResource(R.color.gray),
                shape = shapeRound
            ),
        verticalArrangement = Arrangement.Center
    ) {
        // Because isLoading defaults to true, callers that omit it get the subtitle style here.
        val styleMyBalance = if (isLoading) {
            subtitleTextStyle().copy(textAlign = TextAlign.Center)
        } else {
            // dimensionResource returns Dp, and .value.sp reuses its number as sp. For example, a
            // 20 dp dimension gives 20 sp text, which then scales with the user's font size
            // setting.
            TextStyle(
                fontSize = dimensionResource(R.dimen.size_text_H5).value.sp,
                color = colorResource(R.color.text_gray_1),
                fontFamily = Fonts.secondary,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
        }

        // With softWrap false the text does not wrap at the width, so maxLines = 2 only matters if
        // the title contains a line break; otherwise it is cut with an ellipsis on one line.
        Text(
            text = textTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_general_medium), vertical = 0.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = styleMyBalance
        )

        val styleMyBalanceMessage = TextStyle(
            fontSize = 14.sp,
            color = colorResource(R.color.text_gray_2),
            fontFamily = Fonts.primary,
            letterSpacing = 0.1.sp,
            textAlign = TextAlign.Center
        )

        Text(
            text = textSubtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_general_medium), vertical = 0.dp),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = styleMyBalanceMessage
        )
    }
}
