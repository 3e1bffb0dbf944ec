/*
 * Builds the signup screen in Compose as a themed, full-size, vertically centered column. The
 * column first places the error snackbars driven by the UI state, then the SignUpBody, which
 * receives the click callbacks unchanged. showSignupSnackbar maps the state to as many as two
 * error snackbars that share one dismissal callback.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cab.snapp.driver.auth.R
import cab.snapp.driver.common.R as CommonR

@Composable
fun SignupScreen(
    uiState: SignupUiState,
    onClickSignup: () -> Unit,
    onCLickClose: () -> Unit,
    onClickSignupDone: () -> Unit,
    shownMessage: () -> Unit
) {
    BalyTheme {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = dimensionResource(CommonR.dimen.margin_standard)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            // The submit error text goes in as the message and the config-loading flag as
            // showError; shownMessage becomes each snackbar's onShown callback.
            showSignupSnackbar(
                uiState.showSubmitErrorMessage,
                uiState.showErrorOfGettingSignUpConfig,
                shownMessage
            )
            SignUpBody(uiState, onClickSignup, onCLickClose, onClickSignupDone)
        }
    }
}

@Composable
fun showSignupSnackbar(message: String?, showError: Boolean, onErrorResolved: () -> Unit) {
    /** SnackbarInApp as the signup screen calls it: shown while [isShowSnackbar], [onDismiss] once handed on. */
    @Composable
    fun SnackbarInApp(message: String, type: SnackbarType, isShowSnackbar: Boolean, onDismiss: () -> Unit) =
        SnackbarInApp(message = message, style = type, show = isShowSnackbar, onShown = onDismiss)
    // A null or empty message shows nothing; any other text is shown at once as an error snackbar.
    message?.let {
        if (it.isNotEmpty()) {
            SnackbarInApp(
                message = it,
                type = SnackbarDefaults.Error,
                isShowSnackbar = true,
                onDismiss = onErrorResolved
            )
        }
    }
    // Always composed, so its visibility follows showError alone; both snackbars can be visible
    // together.
    SnackbarInApp(
        message = stringResource(R.string.signup_server_connection_failed),
        type = SnackbarDefaults.Error,
        isShowSnackbar = showError,
        onDismiss = onErrorResolved
    )
}
