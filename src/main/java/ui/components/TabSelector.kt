/*
 * Shows a Material TabRow with one tab per title, marks the selected index, and reports taps by
 * index to onSelect. The caller holds the selection and must pass the new index back for the
 * highlight to move.
 */
package ui.components

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.proyecto.sportcentinela.R

// Pestañas con un título cada una; al elegir una se devuelve su índice
@Composable
fun TabSelector(titles: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    // Without titles there is nothing to choose (a TabRow needs its selected tab).
    if (titles.isEmpty()) return
    // selected is expected to lie within 0 until titles.size; TabRow places its indicator by that
    // index.
    TabRow(
        selectedTabIndex = selected,
        backgroundColor = colorResource(R.color.white),
        contentColor = colorResource(R.color.corporate_color)
    ) {
        // Tapping the tab that is already selected still calls onSelect with the same index.
        titles.forEachIndexed { index, title ->
            Tab(
                selected = index == selected,
                onClick = { onSelect(index) },
                text = { Text(title) },
                unselectedContentColor = colorResource(R.color.text_gray_2)
            )
        }
    }
}
