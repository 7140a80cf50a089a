/*
 * Draws the fixed top of the account list: a spacer, a two-line screen header and an explanatory
 * caption.
 */
package app.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.components.ListSpacer
import app.components.ListSpacerData
import app.components.ScreenHeader
import app.components.ScreenHeaderData
import app.vector.JsValueUtils.Companion.captionTextStyle

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.login.DuplicateAccount

@Composable
fun AccountListHeader(
    accounts: List<DuplicateAccount>
) {
    ListSpacer(ListSpacerData())

    // Both header strings come from resources, first the continue prompt and then the selector
    // title.
    ScreenHeader(
        ScreenHeaderData(
            stringResource(id = R.string.txt_to_continue),
            stringResource(id = R.string.txt_account_selector)
        )
    )

    // The caption appears only when there are accounts to choose from. With an empty list,
    // including while loading, the header stays and DuplicateAccountList adds its own progress or
    // no-results item below it.
    if (accounts.isNotEmpty()) Text(
        text = stringResource(id = R.string.txt_account_selector_msg),
        modifier = Modifier.padding(
            start = 42.dp,
            top = 32.dp,
            end = 42.dp,
            bottom = 32.dp
        ),
        textAlign = TextAlign.Center,
        style = captionTextStyle()
    )
}
