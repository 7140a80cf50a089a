/*
 * Shows a loyalty screen with the center name, the points balance, a redeem button and an info
 * message, or only a loading indicator while the state is loading. LoyaltyCenter collects the view
 * model's state flow and passes it to LoyaltyCenterContent, which only renders. The redeem click
 * goes back to LoyaltyCenter, which asks the view model to request the external app. It passes a
 * launcher bound to the current context, so the view model decides which app is opened and the
 * launcher does the opening.
 */
package app.wallet2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.sportcentinela.R
import app.ui.buttons.showLoadingIndicator
import app.ui.buttons.showPrimaryButton
import app.vector.JsValueUtils.Companion.bodyTextStyle
import app.vector.JsValueUtils.Companion.titleTextStyle
import ui.loyalty2.LoyaltyComposeViewModel
import org.koin.androidx.compose.getViewModel

@Composable
fun LoyaltyCenter(
    nameCenter: String,
    modifier: Modifier = Modifier,
    viewModel: LoyaltyComposeViewModel = getViewModel()
) {
    // collectAsState recomposes this function each time the flow emits a new state.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // The context is read here in composition because a CompositionLocal cannot be read inside the
    // click lambda.
    val currentContext = LocalContext.current

    LoyaltyCenterContent(
        modifier = modifier,
        state = uiState,
        nameCenter = nameCenter,
        onRedeem = {
            viewModel.requestExternalApp(ExternalAppLauncher(currentContext))
        }
    )
}

@Composable
fun LoyaltyCenterContent(
    modifier: Modifier,
    state: LoyaltyComposeViewModel.LoyaltyState,
    nameCenter: String,
    onRedeem: () -> Unit
) {
    // While loading is true, nothing but the indicator is drawn, so the points and the button
    // appear only once loading turns false.
    if (state.loading)
        showLoadingIndicator()
    else {
        Column(modifier) {
            // The center name fills the format argument of the string resource.
            Text(
                text = stringResource(id = R.string.txt_loyalty_center_name, nameCenter),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.margin_general_medium),
                        top = 32.dp,
                        end = dimensionResource(R.dimen.margin_general_medium)
                    ),
                style = titleTextStyle()
            )

            // isLoading is not passed, so TitleWithSubtitle takes its default of true and draws
            // the points in the subtitle style.
            TitleWithSubtitle(
                textTitle = state.points,
                textSubtitle = stringResource(id = R.string.txt_points),
                modifier = modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    top = 32.dp,
                    end = dimensionResource(R.dimen.margin_general_medium)
                )
            )

            // The button is always enabled, so each tap, including repeated taps, calls onRedeem
            // and builds a new launcher.
            showPrimaryButton(
                textButton = stringResource(id = R.string.btn_txt_redeem_points),
                enabled = true,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_general_medium),
                    end = dimensionResource(R.dimen.margin_general_medium),
                    top = dimensionResource(R.dimen.margin_vertical)
                ),
                onClickButton = onRedeem
            )

            // A fixed message from resources, placed below the button with 32 dp of vertical
            // padding.
            Text(
                text = stringResource(id = R.string.txt_loyalty_points_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_general_medium),
                        vertical = 32.dp
                    ),
                style = bodyTextStyle()
            )
        }
    }
}
