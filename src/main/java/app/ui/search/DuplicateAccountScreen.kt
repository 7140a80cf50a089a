/*
 * Builds the screen for choosing among duplicate accounts. The host passes the view model's
 * loading flag and records to the content. The content keeps the choice as a remembered
 * center-id/token pair: rows write it, and the bottom button reads it to pick the matching account
 * and hand it back to the view model.
 */
package app.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.ui.buttons.showActionButton
import app.viewmodel.DuplicateAccountViewModel

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.login.DuplicateAccount

import org.koin.androidx.compose.koinViewModel

@Composable
fun DuplicateAccountHost(
    viewModel: DuplicateAccountViewModel = koinViewModel(),
    closeActivity: (Boolean) -> Unit
) {
    // Collecting the state recomposes the screen whenever loading or records change.
    val state = viewModel.uiState.collectAsState()
    DuplicateAccountContent(
        isLoading = state.value.isLoading,
        accounts = state.value.records,
        onSelect = {
            viewModel.selectAccount(
                onResultListener = BooleanCallbackAdapter(
                    callback = closeActivity
                ),
                duplicateAccount = it
            )
        }
    )
}

@Composable
fun DuplicateAccountContent(
    isLoading: Boolean,
    accounts: List<DuplicateAccount>,
    onSelect: (DuplicateAccount) -> Unit
) {
    // The pair starts as (-1, ""), meaning nothing is chosen. remember keeps the choice across
    // recompositions.
    val selectedState = remember { mutableStateOf(Pair(-1, "")) }

    // The access button is enabled only when the center id is positive and the token is non-empty,
    // so the initial (-1, "") pair leaves it disabled until a row is tapped.
    Scaffold(
        bottomBar = {
            showActionButton(
                text = stringResource(id = R.string.btn_txt_access_to_account),
                enabled = getSelection(
                    selectedState
                ).first > 0 && getSelection(selectedState).second.isNotEmpty(),
                onClickButton = FindMatchingAccount(
                    onSelect = onSelect,
                    accounts = accounts,
                    selectedState = selectedState
                )
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            content = DuplicateAccountList(
                isLoading = isLoading,
                accounts = accounts,
                selectedState = selectedState
            )
        )
    }

}

/**
 * Reading the state's value during composition subscribes the caller, so a new selection
 * recomposes both the rows and the button.
 */
fun getSelection(selectedState: MutableState<Pair<Int, String>>): Pair<Int, String> {
    return selectedState.value
}
