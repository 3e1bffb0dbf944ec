/*
 * Shows a modal dialog telling the user the favorite-place limit was exceeded, with a body built
 * by formatting a localized template with the message after convertNumbersByLocale is applied.
 * Only the confirm action is shown, a tap outside does not dismiss it, and the layout is set to
 * right-to-left.
 */
package app.core

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.desireddestination.R

@Composable
fun FavoritePlaceLimitationDialog(
    visible: Boolean,
    message: String,
    onDismiss: () -> Unit = {},
    onConfirmClicked: () -> Unit,
) {
    // Kept across recompositions; confirm sets it to true and dismiss sets it back to false.
    val isLoading = remember {
        mutableStateOf(false)
    }

    // The body passes the converted message to String.format as the template's argument.
    ModalDialog(
        painter = painterResource(id = R.drawable.ic_desired_cancel_24),
        dismissOnClickOutside = false,
        title = getDesiredDestinationMainText().favoritePlaceLimitExceededErrorDialogTitle,
        body = getDesiredDestinationMainText().favoritePlaceLimitExceededErrorDialogBody.format(message.convertNumbersByLocale()),
        showSecondaryAction = false,
        confirmText = getDesiredDestinationMainText().favoritePlaceLimitExceededErrorDialogAction,
        iconTint = MaterialTheme.colors.error,
        visible = visible,
        dialogColors = AppTheme.components.button.primary(),
        onConfirm = {
            isLoading.value = true
            onConfirmClicked()
        },
        onDismiss = {
            isLoading.value = false
            onDismiss()
        },
        isRtl = true,
    ) {
    }
}
