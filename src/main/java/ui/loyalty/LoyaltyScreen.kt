/*
 * Draws the benefits screen as one lazy column: a top bar with a QR action, a title, then either a
 * single benefit label or a tab selector, and last the content of the chosen benefit. The list of
 * benefits is rebuilt on each composition from center permissions and user flags read through the
 * view model's preferences. A remembered index, written by the tab selector, is looked up in that
 * list to pick which content to draw.
 */
package ui.loyalty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.vector.JsValueUtils.Companion.bodyTextStyle
import app.vector.JsValueUtils.Companion.titleTextStyle
import app.wallet2.LoyaltyCenter
import app.wallet2.WalletScreen
import com.proyecto.sportcentinela.R

import org.koin.androidx.compose.koinViewModel

import ui.components.LineDivider
import ui.components.TabSelector
import ui.components.TopBar
import ui.components.TopBarConfig

import viewmodel.LoyaltyViewModel

@Composable
fun LoyaltyScreen(
    viewModel: LoyaltyViewModel = koinViewModel(),
    onClickQr: () -> Unit,
    onClickPlansCredits: (String, String) -> Unit,
) {
    // Insertion order sets tab order and what each index means. With both benefits enabled, index
    // 0 is loyalty and 1 is plans and credits. With only plans and credits enabled, index 0 is
    // plans and credits.
    val enabledFeatures = ArrayList<Pair<BenefitType, String>>()
    if (viewModel.preferences.getCenter().centerPermission.isActiveLoyalty) {
        enabledFeatures.add(BenefitType.LOYALTY to stringResource(R.string.txt_points))
    }
    // Plans and credits need both the center's premium permission and the user's
    // isActiveServicePremiun flag; if either is false, the tab is left out.
    if (viewModel.preferences.getCenter().centerPermission.isActivePremium &&
        viewModel.preferences.getUser().isActiveServicePremiun
    ) {
        enabledFeatures.add(
            BenefitType.PLANS_CREDITS to stringResource(R.string.txt_plans_and_credits)
        )
    }
    // Selected tab index, kept across recompositions; it starts at 0, the first enabled benefit.
    val pagerState = remember { mutableStateOf(0) }
    LazyColumn {
        item {
            TopBar(
                TopBarConfig(
                    icon = R.drawable.ic_qr,
                    colors = true,
                    loading = true,
                    onClick = { onClickQr() },
                )
            )
        }
        item {
            Text(
                text = viewModel.title(),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.margin_vertical),
                    bottom = dimensionResource(R.dimen.margin_general_low),
                    start = dimensionResource(R.dimen.margin_left),
                    end = dimensionResource(R.dimen.margin_right),
                ),
                style = titleTextStyle(),
            )
            if (enabledFeatures.size == 1) {
                // A single benefit shows its title instead of a tab selector
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Equal weights with the Spacer make the label and its underline fill the left
                    // half of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = enabledFeatures.first().second,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                            textAlign = TextAlign.Center,
                            style = bodyTextStyle().copy(color = colorResource(R.color.corporate_color)),
                        )
                        LineDivider(color = R.color.corporate_color, thickness = 2)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                // Labels come from each pair's second value; the selector gets the current index
                // and a callback that stores the index it reports.
                TabSelector(
                    enabledFeatures.map { it.second },
                    pagerState.value,
                    { pagerState.value = it },
                )
            }
        }
        item {
            // Indexes the list built above, so pagerState must stay below enabledFeatures.size;
            // with no benefit enabled the list is empty and nothing shows.
            when (enabledFeatures.getOrNull(pagerState.value)?.first) {
                BenefitType.LOYALTY -> {
                    // Whatever userData.get() returns is passed as nameCenter.
                    LoyaltyCenter(
                        nameCenter = viewModel.userData.get(),
                        modifier = Modifier.fillMaxSize()
                    )
                }

                BenefitType.PLANS_CREDITS -> {
                    // The navigation callback is handed through unchanged, so the caller receives
                    // its two strings.
                    WalletScreen(
                        modifier = Modifier.fillMaxSize(),
                        onClickPlansCredits = onClickPlansCredits
                    )
                }

                null -> Unit
            }
        }
    }
}
