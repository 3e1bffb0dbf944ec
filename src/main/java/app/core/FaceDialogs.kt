package app.core

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cab.snapp.driver.common.R

/**
 * The selfie step's confirm-or-cancel dialog under the names its screen gives the parts: the title
 * shows when [showTitle], the close icon when [showCacelButton], the confirm button's spinner while
 * [showLoading].
 */
@Composable
fun FaceApprovalDialog(
    title: String? = null,
    confirm: String,
    cancel: String,
    description: String,
    showTitle: Boolean = false,
    showCacelButton: Boolean = true,
    showLoading: Boolean = false,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    ModalDialog(
        title = title.takeIf { showTitle },
        description = description,
        isCancelable = showCacelButton,
        showCloseIcon = showCacelButton,
        closeIcon = painterResource(id = R.drawable.ic_close_black_24dp),
        dismissOnClickOutside = false,
        onDismissRequest = onCancelClick,
        confirmButtonText = confirm,
        onConfirm = onConfirmClick,
        isLoading = showLoading,
        dismissButtonText = cancel,
        onDismiss = onCancelClick,
        secondaryButtonColors = AppTheme.components.button.primary(
            backgroundColor = MaterialTheme.colors.background,
            borderColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.primary,
        ),
    )
}

/** The success dialog under the names the selfie screen gives its parts. */
@Composable
fun FaceApprovalSuccessfullyDialog(confirm: String, description: String, showLoading: Boolean = false, gotoNext: () -> Unit) =
    FaceApprovalSuccessfullyDialog(positiveButtonText = confirm, description = description, isLoading = showLoading, onConfirmClick = gotoNext)

/** The error dialog under the names the selfie screen gives its parts. */
@Composable
fun FaceDialogErrorMessages(gotoNext: () -> Unit, text: String) =
    FaceDialogErrorMessages(onConfirmClick = gotoNext, description = text)
