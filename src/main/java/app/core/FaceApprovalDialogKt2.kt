/*
 * Shows a small, non-fullscreen modal dialog that confirms a success. It has an optional title, a
 * success icon, centered description text, a divider and one confirm button.
 * FaceApprovalSuccessfullyDialog builds the button colors and hands everything else to ModalDialog
 * unchanged. ModalDialog then renders SuccessMessage as its body.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import cab.snapp.driver.common.R
import cab.snapp.facialbiometrics.R as FacialR

@Composable
fun FaceApprovalSuccessfullyDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    positiveButtonText: String,
    description: String,
    isLoading: Boolean = false,
    showCloseIcon: Boolean = false,
    onConfirmClick: () -> Unit,
) {
    // The primary button colors are inverted: the theme background fills the button and the theme
    // primary color draws its label. The label keeps the primary color even when the button is
    // disabled.
    val colors =
        AppTheme.components.button.primary(
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.primary,
            disabledContentColor = MaterialTheme.colors.primary,
        )
    // Back press is set to dismiss, but taps outside the dialog are not. The caller only hears
    // about a confirm click, through onConfirmClick.
    ModalDialog(
        modifier,
        isFullScreen = false,
        title = title,
        isLoading = isLoading,
        confirmButtonText = positiveButtonText,
        onConfirm = onConfirmClick,
        buttonColors = colors,
        closeIcon = painterResource(R.drawable.ic_close_black_24dp),
        showCloseIcon = showCloseIcon,
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
    ) {
        SuccessMessage(description)
    }
}

@Composable
fun SuccessMessage(text: String) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.margin_standard)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has a null content description, so accessibility services skip it and only the
        // text below is read out.
        Image(
            painter = painterResource(FacialR.drawable.ic_success_fill),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(FacialR.dimen.capture_image_status)),
        )
        // The gap from icon to text is this spacer's medium margin plus the text's standard top
        // padding.
        SpacerHeight(dimensionResource(R.dimen.margin_medium))
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    top = dimensionResource(R.dimen.margin_standard),
                    bottom = dimensionResource(R.dimen.margin_xlarge),
                ),
            textAlign = TextAlign.Center,
            fontSize = getTextSp(dimensionResource(R.dimen.caption_max_text_size)),
            color = AppTheme.extraColors.gray07,
        )
        // The divider sits below the text's extra-large bottom padding and closes off the body
        // content.
        VionaDivider()
    }
}
