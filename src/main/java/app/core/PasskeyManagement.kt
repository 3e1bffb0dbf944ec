/*
 * Draws a passkey settings screen in Jetpack Compose: a header with a back arrow, explanatory
 * text, a tappable details link, and a row for the active sign-in entry with a deactivate action,
 * with a confirmation dialog stacked over it. The screen keeps no state of its own. It reads only
 * showDeleteDialog from uiState and reports every tap through its callbacks, so the caller decides
 * when the dialog opens and closes. DeletePasskeyDialog maps its arguments onto ModalDialog,
 * wiring confirm to deletion and both the dismiss button and outside dismiss requests to the
 * ignore path.
 */
package app.core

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.galdeto.passkey.R

@Composable
fun PasskeyManagementScreen(
    uiState: PasskeyManagementState,
    onBackClick: () -> Unit,
    onOpenDeleteDialogClick: () -> Unit,
    onDeletePasskeyClick: () -> Unit,
    onIgnoreDialogClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    // Every visible string comes from this single text holder, read into a local once per
    // composition, so wording changes belong there rather than in this layout.
    val passkeyManagementTextResources = passkeyManagementTextResource
    val colorScheme = MaterialTheme.colors
    val typography = MaterialTheme.typography

    // The Box stacks its children. Because the dialog is declared after the Column, it is drawn on
    // top of the screen content.
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(enabled = false) {  }) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorScheme.background)
                .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)),
            verticalArrangement = Arrangement.Top
        ) {
            // The header is laid out with SpaceBetween across three children: the arrow, the title
            // and an empty Spacer.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_back),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onBackClick()
                    },
                    tint = colorScheme.onBackground
                )
                Text(
                    text = passkeyManagementTextResources.easyLogin,
                    modifier = Modifier
                        .wrapContentSize(),
                    color = colorScheme.onBackground,
                    style = typography.body1
                )
                // The zero-size Spacer gives SpaceBetween a third item. This keeps the title
                // midway through the free space instead of pushing it against the right edge.
                Spacer(modifier = Modifier)
            }
            Text(
                text = passkeyManagementTextResources.easyLoginActivated,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)),
                color = colorScheme.onBackground,
                style = typography.h3
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_medium))
            )
            Text(
                text = passkeyManagementTextResources.createPasskeyDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)
                    ),
                color = colorScheme.onBackground,
                style = typography.body1,
            )
            // The clickable modifier comes after the horizontal padding, so only the inner text
            // area responds to taps, not the padded margins.
            Text(
                text = passkeyManagementTextResources.forMoreDetails,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 0.dp,
                        horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)
                    )
                    .clickable {
                        onLinkClick()
                    },
                color = colorScheme.primary,
                style = typography.body1,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)))
            // This entry row puts a leading icon, a two-line label block and the deactivate action
            // on one line, all vertically centred.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_leading),
                    contentDescription = null,
                    tint = colorScheme.onBackground
                )
                // With weight(1f), this Column takes whatever width the icon and the deactivate
                // text leave over. Long labels then wrap rather than pushing the action off
                // screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            vertical = 0.dp,
                            horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.padding_standard)
                        )
                ) {
                    Text(
                        text = passkeyManagementTextResources.easyLogin,
                        color = colorScheme.onBackground,
                        style = typography.h5,
                    )
                    Text(
                        text = passkeyManagementTextResources.activeOnlyOnThisDevice,
                        color = colorScheme.onBackground,
                        style = typography.body1,
                    )
                }
                // The width is clamped between the min and max dimension resources, and clickable
                // is applied after that clamp, so the tap target matches the bounded width. The
                // error color marks the action as destructive.
                Text(
                    text = passkeyManagementTextResources.deactivate,
                    modifier = Modifier
                        .wrapContentSize()
                        .widthIn(
                            min = dimensionResource(id = R.dimen.min_cancel_text),
                            max = dimensionResource(id = R.dimen.max_cancel_text)
                        )
                        .clickable {
                            onOpenDeleteDialogClick()
                        },
                    color = colorScheme.error,
                    style = typography.body1,
                )
            }
        }
        // The first argument is the visibility flag, passed positionally. The confirm button
        // reuses the deactivate label. Both the dismiss button and a dismiss request call
        // onIgnoreDialogClick, so tapping the later button and dismissing the dialog any other way
        // behave the same.
        DeletePasskeyDialog(
            uiState.showDeleteDialog,
            title = passkeyManagementTextResources.deletePasskeyDialogTitle,
            dismissText = passkeyManagementTextResources.later,
            painter = painterResource(id = R.drawable.deactivate_passkey_warning),
            description = passkeyManagementTextResources.deletePasskeyDialogDescription,
            confirmText = passkeyManagementTextResources.deactivate,
            buttonColors = AppTheme.components.button.error(),
            onIgnoreClick = { onIgnoreDialogClick() },
            onDeleteClick = { onDeletePasskeyClick() },
            onDismiss = { onIgnoreDialogClick() }

        )
    }

}

/**
 * Thin wrapper that turns deletion-specific arguments into a ModalDialog call. It only forwards
 * events and holds no state; whether it shows depends entirely on showDialog. The message area
 * shows an image above the description, the confirm button uses the caller's buttonColors, and the
 * dismiss button always uses the theme's secondary style.
 */
@Composable
fun DeletePasskeyDialog(
    showDialog: Boolean,
    title: String,
    dismissText: String,
    painter: Painter,
    description: String,
    confirmText: String,
    buttonColors: ButtonColors,
    onIgnoreClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit

) {
    // This is read from the theme here rather than passed in, so callers cannot restyle the
    // dismiss button.
    val secondaryButtonColors = AppTheme.components.button.secondary()
    // onConfirm goes to onDeleteClick. onDismissHandle goes to onIgnoreClick and onDismissRequest
    // goes to onDismiss, so the caller can treat the dismiss button and other dismiss requests
    // separately.
    ModalDialog(
        isVisible = showDialog,
        title = title,
        messageSlot = { ImageWithCaption(painter = painter, text = description) },
        dismissText = dismissText,
        hideCloseButton = true,
        onDismissRequest = onDismiss,
        confirmText = confirmText,
        onConfirm = {
            onDeleteClick()
        },
        buttonColors = buttonColors,
        dismissButtonColors = secondaryButtonColors,
        onDismissHandle = {
            onIgnoreClick()
        },
        closeIcon = painterResource(id = R.drawable.ic_close),
    )
}
