/*
 * Shows a confirm/cancel modal whose body is a centred description caption, passing its own
 * parameters on to ModalDialog. The confirm button calls onConfirmClick, while the dismiss button
 * and dismiss requests both call onCancelClick.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R

@Composable
fun FaceApprovalDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    description: String,
    isCancelable: Boolean = false,
    autoDismiss: Boolean = false,
    clickOutsideToDismiss: Boolean = false,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The secondary (dismiss) button is coloured with a background-coloured fill and a
    // primary-coloured border and text.
    val primaryButtonColors = AppTheme.components.button.primary(backgroundColor = MaterialTheme.colors.background, borderColor = MaterialTheme.colors.primary, contentColor = MaterialTheme.colors.primary)

    // The isCancelable parameter only decides whether the close icon shows; the dialog itself
    // always receives isCancelable = true and dismissOnBackPress = true.
    ModalDialog(
        modifier = modifier,
        isFullScreen = false,
        title = title,
        showCloseIcon = isCancelable,
        confirmButtonText = positiveButtonText,
        onConfirm = onConfirmClick,
        dismissButtonText = negativeButtonText,
        secondaryButtonColors = primaryButtonColors,
        onDismiss = onCancelClick,
        onDismissRequest = onCancelClick,
        isCancelable = true,
        isLoading = false,
        closeIcon = painterResource(id = R.drawable.ic_close_black_24dp),
        dismissOnClickOutside = clickOutsideToDismiss,
        dismissOnBackPress = true,
        content = {
            caption(description)
        }
    )
}

/**
 * Renders the description as centred text above a divider, inset by the standard horizontal margin
 * on both sides.
 */
@Composable
private fun caption(caption: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.margin_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The larger bottom margin separates the text from the divider below it. The font size
        // comes from a dimension resource converted by textSp.
        Text(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.margin_standard),
                bottom = dimensionResource(R.dimen.margin_xlarge)
            ),
            text = caption,
            textAlign = TextAlign.Center,
            fontSize = dimensionResource(R.dimen.caption_max_text_size).textSp,
            color = AppTheme.extraColors.gray07
        )
        VionaDivider()
    }
}
