/*
 * Renders one full-width row, centred vertically, that holds a back button calling onBackClicked
 * and a title taken from the view state's texts. It keeps no state, so a new viewState just
 * recomposes it.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The login screen's top bar: the back arrow and the screen's title.
 */
@Composable
fun OtpInputField(viewState: OtpViewState, onBackClicked: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The "otpBack" test tag lets UI tests find this button.
        IconButton(onClick = onBackClicked, modifier = Modifier.testTag("otpBack")) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The title comes from otpTexts in the view state. The interactor replaces those texts
        // when new ones arrive, so the title follows on recomposition.
        Text(
            text = viewState.otpTexts.signInToBaly,
            color = AppTheme.extraColors.gray08,
            style = MaterialTheme.typography.h4,
        )
    }
}
