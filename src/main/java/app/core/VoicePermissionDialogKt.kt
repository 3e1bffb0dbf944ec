/*
 * Shows a permission prompt as a modal dialog: the confirm button runs the caller's request
 * callback, and the cancel button, the header's close icon, a back press and a tap outside all run
 * the close callback. The content is a column with a header row (a leading icon, a title and a
 * clickable close icon), a spacer, a description and a trailing spacer. All texts come from
 * getCallTypePickerTexts and all sizes come from dimension resources. The only state it keeps is a
 * remembered interaction source for the close icon.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R as CommonR
import cab.snapp.driver.common.R.dimen
import cab.snapp.call.R.drawable

/**
 * The composable keeps no permission logic of its own; it only passes the two callbacks on, so the
 * caller decides what requesting and closing do.
 */
@Composable
fun PermissionDialog(
    requestPermissionClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // isLoading is fixed to false here. onDismiss and onDismissRequest both map to onCloseClick,
    // so cancelling and dismissing the dialog in any other way end in the same callback.
    ModalDialog(
        showCloseIcon = true,
        isLoading = false,
        dismissButtonText = getCallTypePickerTexts().callCancel,
        confirmButtonText = getCallTypePickerTexts().callActive,
        onConfirm = requestPermissionClick,
        secondaryButtonColors = AppTheme.components.button.secondary(),
        onDismiss = onCloseClick,
        onDismissRequest = onCloseClick,
        dismissOnBackPress = true,
        buttonsOrientation = ButtonsOrientation.Horizontal,
        dismissOnClickOutside = true,
        content = {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Header
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = dimen.padding_standard),
                            vertical = 0.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This icon is decorative, since a null contentDescription gives it no
                    // accessibility label. It uses the same radius_large size as the close icon,
                    // so both ends of the row match.
                    Icon(
                        painter = painterResource(id = drawable.ic_voice_permission),
                        tint = AppTheme.extraColors.inverse,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(id = dimen.radius_large))
                    )

                    // weight(1f) gives the title whatever width the two icons leave. Its font size
                    // is bounded by the headline_3 minimum and maximum dimensions, converted
                    // through getTextSp.
                    AutoResizeText(
                        text = getCallTypePickerTexts().callInApp,
                        fontSizeRange = FontSizeRange(
                            min = getTextSp(dimensionResource(id = dimen.headline_3_min_text_size)),
                            max = getTextSp(dimensionResource(id = dimen.headline_3_max_text_size))
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = dimensionResource(id = dimen.padding_small)),
                        style = MaterialTheme.typography.h3,
                        color = MaterialTheme.colors.onBackground,
                        fontWeight = FontWeight.Bold,

                        )
                    // The interaction source is remembered so the same instance survives
                    // recompositions and keeps the close icon's press state.
                    val interactionSource = remember { MutableInteractionSource() }
                    // clip comes before clickable, so the clickable area and its unbounded ripple
                    // follow the circle. role is null, so no button role is reported.
                    Icon(
                        painter = painterResource(id = CommonR.drawable.ic_modal_dialog_close),
                        tint = AppTheme.extraColors.gray06,
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(id = dimen.radius_large))
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false),
                                role = null,
                                onClick = onCloseClick
                            )
                    )
                }

                // Standard margin between the header row and the description.
                SpacerHeight(height = dimensionResource(id = dimen.margin_standard))

                // The description uses padding_medium horizontally rather than the header's
                // padding_standard, and its text is start-aligned.
                Text(
                    text = getCallTypePickerTexts().descriptionInAppCall,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = dimen.padding_medium),
                            vertical = 0.dp
                        ),
                    style = MaterialTheme.typography.body1,
                    color = AppTheme.extraColors.gray06,
                    textAlign = TextAlign.Start
                )

                // A larger trailing margin ends the content column.
                SpacerHeight(height = dimensionResource(id = dimen.margin_large))
            }
        }
    )
}
