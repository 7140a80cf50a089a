/*
 * Renders one row of the duplicate-account list from the account at the given index, and shows a
 * placeholder image when that account has no photo.
 */
package app.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.components.DuplicateAccountRowItem

import com.zalnerix.common.entities.api.login.DuplicateAccount

@Composable
fun AccountItemContent(
    accounts: List<DuplicateAccount>,
    selectedState: MutableState<Pair<Int, String>>,
    index: Int
) {
    val item = accounts[index]

    val photo = item.photo
        ?: "https://assets.example/tasks/no-photo.jpg"

    // A row counts as selected only when both parts of the shared pair match: center id first,
    // token second. Tapping the row stores that pair through SelectAccountClick.
    DuplicateAccountRowItem(
        urlImage = photo,
        accountName = item.name,
        centerName = item.centerName,
        selected = item.token == getSelection(
            selectedState
        ).second && item.centerId == getSelection(selectedState).first,
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 16.dp
        ),
        onClick = SelectAccountClick(item, selectedState)
    )
}
