/*
 * Draws the wallet screen: a loading indicator while the state is loading, otherwise a column with
 * a title, the credits, any active plans, a button and a closing message. WalletScreen collects
 * the view model's state and passes each snapshot to WalletContent, which keeps no state of its
 * own and only draws what it receives. The button click goes back up as a no-argument callback.
 * WalletScreen then adds the current values of the login and centers repositories before calling
 * its own two-argument callback.
 */
package app.wallet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.showLoadingIndicator
import app.ui.buttons.showPrimaryButton
import app.vector.JsValueUtils
import com.proyecto.sportcentinela.R
import org.koin.androidx.compose.koinViewModel
import ui.loyalty2.PlansCreditsComposeViewModel
import ui.loyalty2.PlansCreditsComposeViewModel.PlansCreditsState

@Composable
internal fun WalletContent(
    modifier: Modifier, state: PlansCreditsState, onClickPlansCredits: () -> Unit,
) {
    // While loading, nothing else is drawn, so the button cannot be tapped.
    if (state.loading) {
        showLoadingIndicator()
    } else {
        Column(modifier = modifier.fillMaxWidth()) {
            val margin = dimensionResource(id = R.dimen.margin_general_medium)
            Text(
                text = stringResource(id = R.string.txt_wallet_available_title),
                modifier = Modifier.fillMaxWidth().padding(
                    start = margin, top = 32.dp, end = margin
                ),
                style = JsValueUtils.overlineTextStyle()
            )
            TitleWithSubtitle(state.credits, stringResource(id = R.string.txt_credits_label),
                modifier = Modifier.fillMaxWidth().padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = 32.dp,
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                )
            )
            // The header appears only when there is at least one subscription, so an empty list
            // shows no empty section.
            if (state.listSubscription.isNotEmpty()) {
                Text(
                    text = stringResource(id = R.string.txt_plans_active_title),
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 32.dp, top = 32.dp, end = 32.dp
                    ),
                    style = JsValueUtils.overlineTextStyle()
                )
            }
            // A null subtitle becomes an empty string, and every row gets the same false third
            // argument.
            state.listSubscription.forEach { it ->
                TitleWithSubtitle(it.title, it.subtitle ?: "", false,
                    Modifier.fillMaxWidth().padding(
                        start = dimensionResource(id = R.dimen.margin_general_medium),
                        top = dimensionResource(id = R.dimen.margin_vertical),
                        end = dimensionResource(id = R.dimen.margin_general_medium)
                    )
                )
            }
            showPrimaryButton(stringResource(id = R.string.btn_txt_plans_credits), true,
                Modifier.padding(
                    start = dimensionResource(id = R.dimen.margin_general_medium),
                    top = dimensionResource(id = R.dimen.margin_vertical),
                    end = dimensionResource(id = R.dimen.margin_general_medium)
                ), onClickPlansCredits)
            // The closing message uses the title style, unlike the overline headers above.
            Text(text = stringResource(id = R.string.txt_plans_credits_message),
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = dimensionResource(id = R.dimen.margin_general_medium), vertical = 32.dp
                ),
                style = JsValueUtils.titleTextStyle()
            )
        }
    }
}

@Composable
fun WalletScreen(
    modifier: Modifier = Modifier,
    viewModel: PlansCreditsComposeViewModel = koinViewModel(),
    onClickPlansCredits: (String, String) -> Unit
) {
    // The delegated read makes this composable recompose whenever the view model emits a new
    // state.
    val state by viewModel.state.collectAsState()
    WalletContent(
        modifier
    , state
    ) {
        // Repository values are read when the button is clicked, not at composition, so the
        // callback gets the latest values.
        onClickPlansCredits(
            viewModel.loginRepository.currentValue(), viewModel.centersRepository.currentValue()
        )
    }
}
