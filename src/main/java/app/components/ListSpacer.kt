/*
 * Draws a blank gap of fixed height in a Compose layout. The height comes from a ListSpacerData
 * and is 16 dp unless the caller passes another value.
 */
package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Height of the blank space at the top or bottom of a list.
 */
class ListSpacerData(val height: Dp = 16.dp)

@Composable
fun ListSpacer(data: ListSpacerData) {
    Spacer(Modifier.height(data.height))
}
