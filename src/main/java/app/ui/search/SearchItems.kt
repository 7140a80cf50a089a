/*
 * Holds three replaceable lazy-list item lambdas for search results: a loading indicator, a
 * centered no-results message and a fixed 150 dp spacer. Because each is a @JvmField var, any
 * caller can swap in another lambda, and list content that reads the field afterwards uses the new
 * one.
 */
package app.ui.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.showLoadingIndicator
import app.vector.JsValueUtils
import com.proyecto.sportcentinela.R

// Composables para items de búsqueda
object SearchItems {

    @JvmField
    var progressItem: @Composable LazyItemScope.() -> Unit = {
        // With no modifier given, the indicator builds its own modifier with a minimum height of
        // 300.
        showLoadingIndicator()
    }

    /**
     * The text style starts from the shared body style with only its color overridden, and the
     * same 32 dp padding applies on all four sides.
     */
    @JvmField
    var noResultsItem: @Composable LazyItemScope.() -> Unit = {
        val titleScreen = stringResource(R.string.txt_search_without_results)
        val style = JsValueUtils.bodyTextStyle().copy(color = colorResource(R.color.text_gray_1))
        val padding = 32.dp
        Text(
            titleScreen,
            Modifier.padding(horizontal = padding, vertical = padding),
            textAlign = TextAlign.Center,
            style = style
        )
    }

    @JvmField
    var spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(150.dp))
    }
}
