/*
 * Compose screen that lists signup confirm items from the state in a full-screen scrolling column,
 * with a full-width submit button below them. The button's loading flag comes from the state, and
 * tapping it calls submitClick. A preview renders the screen with a default state in an Arabic
 * locale.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cab.snapp.driver.auth.R as AuthR
import cab.snapp.driver.common.R

@Composable
fun SignupConfirmScreen(uiState: SignupConfirmUiState, submitClick: () -> Unit) {
    val signupConfirmItems = uiState.signupMap
    val snappButtonState = uiState.snappButtonLoading
    // Keyed on the loading flag, so the remembered state is recreated whenever uiState brings a
    // new value.
    val buttonState = remember(snappButtonState) {
        mutableStateOf(snappButtonState)
    }
    // The column scrolls, so a long item list still leaves the button reachable at the bottom.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(color = AppTheme.extraColors.background), verticalArrangement = Arrangement.Top) {
        SignupConfirmItems(signupConfirmItems)
        // The button is always enabled; only isLoading changes with the state.
        VionaButton(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.padding_standard))
                .fillMaxWidth()
                .height(dimensionResource(id = AuthR.dimen.rating_report_view_snapp_button_height))
                .align(alignment = Alignment.CenterHorizontally),
            enable = true,
            isLoading = buttonState.value,
            onClickListener = submitClick,
            viewColor = AppTheme.components.button.primary()) {
            Text(text = stringResource(id = AuthR.string.signup_confirm_submit))
        }
    }
}

@Preview(locale = "ar")
@Composable
fun SignupConfirmScreenPreview() {
    BalyTheme {
        // Uses a default SignupConfirmUiState, so the preview shows whatever its defaults hold.
        SignupConfirmScreen(uiState = SignupConfirmUiState() , submitClick = {})
    }

}
