/*
 * Draws one of two pages from SignupUiState: the intro while showCompleteSignupView is false, and
 * the completion page once it is true. The function only reads the state and forwards clicks to
 * its three lambdas. Every change those clicks bring belongs to the caller.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.auth.R

/**
 * The signup's own page: the intro (its title and message, the button that starts the steps and
 * the close icon), or, once the request went through, the completion page with the server's
 * message and the button that ends the signup.
 */
@Composable
fun SignUpBody(uiState: SignupUiState, onClickSignup: () -> Unit, onCLickClose: () -> Unit, onClickSignupDone: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // This one flag picks the whole page. The two branches share only the column, so the
        // intro's close and start controls disappear once the completion page shows.
        if (uiState.showCompleteSignupView) {
            Text(text = stringResource(R.string.signup_complete_title), style = MaterialTheme.typography.h5)
            // A null message draws an empty text instead of failing.
            Text(
                text = uiState.qrCodeImageMessage.orEmpty(),
                modifier = Modifier.padding(vertical = 16.dp).testTag("signupCompleteMessage"),
                style = MaterialTheme.typography.body1,
            )
            // Tests find the button by its tag. Tapping it only calls onClickSignupDone; ending
            // the signup is done elsewhere.
            VionaButton(modifier = Modifier.fillMaxWidth().testTag("signupDone"), onClick = onClickSignupDone) {
                Text(stringResource(R.string.signup_complete_button))
            }
        } else {
            IconButton(onClick = onCLickClose, modifier = Modifier.testTag("signupClose")) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
            Text(text = stringResource(R.string.signup_intro_title), style = MaterialTheme.typography.h5)
            Text(
                text = stringResource(R.string.signup_intro_message),
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.body1,
            )
            // The button shows its waiting look while showSignupIntroButtonLoading is true.
            // fetchPromoterConfig sets that flag while it fetches the promoter config and clears
            // it afterwards.
            VionaButton(
                modifier = Modifier.fillMaxWidth().testTag("signupStart"),
                isLoading = uiState.showSignupIntroButtonLoading,
                onClick = onClickSignup,
            ) {
                Text(stringResource(R.string.signup_in_snapp))
            }
        }
    }
}
