package app.core

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.galdeto.passkey.R
import cab.snapp.driver.common.R as CommonR

/**
 * Main screen for creating and activating a passkey
 *
 * @param uiState The current UI state containing loading, error, and success states
 * @param onActivatePasskeyClick Callback invoked when user clicks the activate button
 * @param onIgnoreClick Callback invoked when user chooses to ignore passkey activation
 * @param onBackClick Callback invoked when user clicks the back/close button
 * @param onRetryPasskeyClick Callback invoked when user wants to retry passkey activation
 * @param onPasskeyErrorDialogDismissClick Callback invoked when user dismisses error dialog
 * @param onSecurityErrorPasskeyClick Callback invoked when user clicks the action of the security error snackbar
 * @param onToastShown Callback invoked when the security error snackbar is dismissed
 * @param onLinkClick Callback to invoke when clicking on link
 */
@Composable
fun CreatePasskeyScreen(
    uiState: CreatePasskeyUiState,
    onActivatePasskeyClick: () -> Unit,
    onIgnoreClick: () -> Unit,
    onBackClick: () -> Unit,
    onRetryPasskeyClick: () -> Unit,
    onPasskeyErrorDialogDismissClick: () -> Unit,
    onSecurityErrorPasskeyClick: () -> Unit,
    onToastShown: () -> Unit,
    onLinkClick: () -> Unit,
) {
    // Box children are layered in declaration order, so the error dialog and then the security
    // snackbar are placed above the scrolling column. The snackbar exists only while
    // uiState.securityError is non-null.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = false) {},
    ) {
        // Main content column with background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(dimensionResource(CommonR.dimen.margin_standard))
                .verticalScroll(rememberScrollState(), enabled = true),
        ) {
            // Close button
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.clickable {
                    // This is the only way back out of the screen from the content itself. Closing
                    // is delegated entirely to onBackClick.
                    onBackClick()
                },
                tint = MaterialTheme.colors.onBackground,
            )

            // Main illustration image
            Image(
                painter = painterResource(id = R.drawable.create_passkey),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterHorizontally),
            )

            // Main heading
            Text(
                text = createPasskeyTextResource.makeNextLoginEasier,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h3,
            )

            // margin_medium separates the heading from the description. The link text below
            // follows the description with no added gap.
            Spacer(
                modifier = Modifier.height(dimensionResource(CommonR.dimen.margin_medium)),
            )

            // Description text
            Text(
                text = createPasskeyTextResource.createPasskeyDescription,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
            )

            // Link text
            Text(
                text = createPasskeyTextResource.forMoreDetails,
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // fillMaxWidth comes before clickable, so a tap anywhere across the full
                        // row width opens the link, not just on the visible text.
                        onLinkClick.invoke()
                    },
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1,
            )

            // margin_medium separates the link from the login-methods heading, matching the
            // spacing under the main heading.
            Spacer(
                modifier = Modifier.height(dimensionResource(CommonR.dimen.margin_medium)),
            )

            // Easy login methods heading
            Text(
                text = createPasskeyTextResource.easyLoginMethods,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h5,
            )

            // Passkey options list with icons
            PasskeyOptionRow(
                text = createPasskeyTextResource.faceId,
                iconId = R.drawable.ic_face_id,
            )
            // The options are shown in a fixed order: face, fingerprint, password, pattern. Each
            // one is display-only and has no click handling.
            PasskeyOptionRow(
                text = createPasskeyTextResource.fingerprint,
                iconId = R.drawable.ic_fingerprint,
            )
            PasskeyOptionRow(
                text = createPasskeyTextResource.password,
                iconId = R.drawable.ic_password,
            )
            PasskeyOptionRow(
                text = createPasskeyTextResource.pattern,
                iconId = R.drawable.ic_pattern,
            )

            Spacer(
                modifier = Modifier.weight(1f),
            )

            // Divider before buttons
            Divider(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(CommonR.dimen.margin_standard))
                    .fillMaxWidth()
                    .background(color = AppTheme.extraColors.gray02),
            )
            // Action buttons row
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Ignore button (secondary action)
                VionaButton(
                    onClick = {
                        onIgnoreClick()
                    },
                    colors = ButtonDefaults.textButtonColors(backgroundColor = MaterialTheme.colors.background),
                    modifier = Modifier
                        .padding(dimensionResource(CommonR.dimen.padding_standard))
                        .height(dimensionResource(CommonR.dimen.button_height_small))
                        .weight(1f)
                        .background(
                            color = MaterialTheme.colors.background,
                            shape = RoundedCornerShape(
                                dimensionResource(CommonR.dimen.button_corner_radius),
                            ),
                        ),
                ) {
                    // In both buttons, padding is applied before background, so the rounded
                    // background is drawn inside the padding. weight(1f) on each splits the row
                    // width equally. The same "later" string is reused as the error dialog's
                    // secondary button text.
                    Text(text = createPasskeyTextResource.later)
                }

                // Activate button (primary action)
                VionaButton(
                    isLoading = uiState.loading,
                    modifier = Modifier
                        .padding(dimensionResource(CommonR.dimen.padding_standard))
                        .height(dimensionResource(CommonR.dimen.button_height_small))
                        .weight(1f)
                        .background(
                            color = MaterialTheme.colors.primary,
                            shape = RoundedCornerShape(
                                dimensionResource(CommonR.dimen.button_corner_radius),
                            ),
                        ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
                    onClick = {
                        onActivatePasskeyClick()
                    },
                ) {
                    // uiState.loading only drives the button's loading state here. This lambda
                    // does not check it, so whether repeated taps are blocked depends on
                    // VionaButton.
                    Text(text = createPasskeyTextResource.activatePasskey)
                }
            }
        }
        // Error handling dialog
        PasskeyErrorDialog(
            showDialog = uiState.processError,
            dialogTitle = createPasskeyTextResource.passkey,
            dialogText = createPasskeyTextResource.passkeyActivationErrorDescription,
            dismissButtonText = createPasskeyTextResource.later,
            icon = painterResource(id = R.drawable.create_passkey_error),
            confirmButtonText = createPasskeyTextResource.retry,
            onDismiss = onPasskeyErrorDialogDismissClick,
            onConfirm = onRetryPasskeyClick,
            onExtra = onPasskeyErrorDialogDismissClick,
        )

        // Security error snackbar
        uiState.securityError?.let { securityMessage ->
            SnackbarInApp(
                message = securityMessage,
                actionLabel = createPasskeyTextResource.okay,
                type = SnackbarInAppType.Error,
                onAction = {
                    onSecurityErrorPasskeyClick()
                },
                shouldAddOffsetToMessage = true,
                onDismiss = {
                    onToastShown()
                },
            )
        }
    }
}

/**
 * Composable for displaying passkey option items with consistent styling
 *
 * @param text The descriptive text for the passkey option
 * @param iconId The drawable resource ID for the option icon
 */
@Composable
fun PasskeyOptionRow(text: String, @DrawableRes iconId: Int) {
    // The icon keeps its intrinsic size and the text takes the remaining width. The text's
    // margin_small padding on all sides provides the gap after the icon.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Option icon
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
        )

        // Option description text
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    dimensionResource(CommonR.dimen.margin_small),
                ),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Error dialog for passkey activation failures
 *
 * @param showDialog Whether the dialog is visible
 * @param dialogTitle The main title of the dialog
 * @param dismissButtonText The text for the dismiss button
 * @param icon The icon to display in the dialog
 * @param dialogText The description text of the dialog
 * @param confirmButtonText The text for the confirm button
 * @param confirmButtonColors The colors of the confirm button
 * @param onDismiss Callback when the dialog is dismissed
 * @param onConfirm Callback when user confirms the dialog action
 * @param onExtra Callback when user clicks the dismiss button
 */
@Composable
fun PasskeyErrorDialog(
    showDialog: Boolean,
    dialogTitle: String,
    dismissButtonText: String,
    icon: Painter,
    dialogText: String,
    confirmButtonText: String,
    confirmButtonColors: ButtonColors = AppTheme.components.button.primary(),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onExtra: () -> Unit,
) {
    // Tapping outside never closes this dialog. The close icon and system back go to onDismiss,
    // and the secondary button goes to onExtra. CreatePasskeyScreen passes the same callback to
    // both, so "later" and closing behave identically there. The dialog is always composed and is
    // shown or hidden only through isVisible.
    ModalDialog(
        showTitle = true,
        title = dialogTitle,
        showPrimaryButton = true,
        primaryButtonText = confirmButtonText,
        onPrimaryButtonClick = onConfirm,
        primaryButtonColors = confirmButtonColors,
        secondaryButtonText = dismissButtonText,
        secondaryButtonColors = AppTheme.components.button.secondary(),
        onSecondaryButtonClick = onExtra,
        onDismissRequest = onDismiss,
        isVisible = showDialog,
        dismissOnClickOutside = false,
        closeIcon = painterResource(id = R.drawable.ic_close),
        showCloseIcon = true,
    ) {
        // The icon is decorative, with a null contentDescription, so dialogText alone carries the
        // error message for accessibility services.
        Image(
            painter = icon,
            contentDescription = null,
        )
        // dialogText is passed through unchanged. The screen supplies the activation error
        // description, while retry and dismissal are handled only by the dialog's buttons.
        Text(text = dialogText)
    }
}
