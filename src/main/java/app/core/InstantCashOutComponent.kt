/*
 * Renders the instant cash-out area: an optional error caption, then a row that can hold a
 * settings icon button and a full-width action button. The caller supplies every flag, text and
 * callback, so this composable holds no state and only maps those inputs to layout, colors and
 * enabled states. Each show flag leaves its element out entirely rather than disabling it. The
 * settings button's enabled state and icon tint both follow isInstantCashOutAvailable, while the
 * action button uses its own enabled and loading flags.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cab.snapp.driver.common.R
import cab.snapp.driver.financial.R as financialR

/**
 * Elevation of the shadow drawn behind the settings icon button.
 */
private val ShadowElevation = 5.dp

@Composable
fun InstantCashOutComponent(
    showCashOutErrorMessage: Boolean,
    textCashOutErrorMessageTextView: UiText,
    showSettingButton: Boolean,
    onCashOutSettingClicked: () -> Unit,
    isInstantCashOutAvailable: Boolean,
    showActionButton: Boolean,
    onInstantCashOutActionButtonClicked: () -> Unit,
    actionButtonEnabled: Boolean,
    isActionButtonLoading: Boolean,
    textCashOutActionButton: UiText
) {
    // The caption and the Row are emitted as sibling nodes, so how they stack depends on the
    // parent layout of the caller.
    if (showCashOutErrorMessage) {
        // Only the font size of the theme caption style is replaced; the dimension resource is
        // converted to sp through TextSizeHelper.
        val style = MaterialTheme.typography.caption.copy(
            fontSize = TextSizeHelper.getTextSp(
                dimensionResource(R.dimen.font_size_large)
            )
        )
        Text(
            text = textCashOutErrorMessageTextView.string(),
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.margin_standard),
                    top = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_standard)
                ),
            color = AppTheme.extraColors.gray06,
            style = style
        )
    }
    // IntrinsicSize.Min sizes the row to the minimum intrinsic height of its children, and the top
    // padding comes after it in the modifier chain.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = dimensionResource(R.dimen.margin_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showSettingButton) {
            // Modifier order matters here: the background is painted with the settings-radius
            // shape, and the clip comes after it, so the clip applies only to later drawing such
            // as the press indication, using a separate radius.
            IconButton(
                onClick = onCashOutSettingClicked,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.margin_standard))
                    .size(dimensionResource(R.dimen.button_min_size))
                    .shadow(elevation = ShadowElevation)
                    .background(
                        color = AppTheme.extraColors.gray01,
                        shape = RoundedCornerShape(
                            dimensionResource(
                                R.dimen.instant_cash_out_setting_button_radius
                            )
                        )
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            dimensionResource(
                                R.dimen.abc_control_corner_material
                            )
                        )
                    ),
                enabled = isInstantCashOutAvailable
            ) {
                Icon(
                    painter = painterResource(financialR.drawable.ic_settings_24dp),
                    contentDescription = null,
                    tint = if (isInstantCashOutAvailable) {
                        MaterialTheme.colors.primary
                    } else {
                        AppTheme.extraColors.unavailable
                    }
                )
            }
        }
        if (showActionButton) {
            // Padding follows the fixed height, so it narrows the content horizontally inside the
            // full-width, fixed-height bounds. Only the disabled colors are overridden; the
            // enabled colors keep the ButtonDefaults values.
            VionaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.button_min_size))
                    .padding(
                        start = dimensionResource(R.dimen.margin_standard),
                        end = dimensionResource(R.dimen.margin_standard)
                    ),
                enabled = actionButtonEnabled,
                isLoading = isActionButtonLoading,
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_xsmall)),
                onClick = onInstantCashOutActionButtonClicked,
                colors = ButtonDefaults.buttonColors(
                    disabledBackgroundColor = AppTheme.extraColors.gray01,
                    disabledContentColor = AppTheme.extraColors.gray04
                )
            ) {
                // The label size is bounded by the min and max button text dimensions, each
                // converted to sp.
                AutoResizeText(
                    text = textCashOutActionButton.string(),
                    configuration = AutoResizeConfig(
                        minTextSp = TextSizeHelper.getTextSp(
                            dimensionResource(R.dimen.button_min_text_size)
                        ),
                        maxTextSp = TextSizeHelper.getTextSp(
                            dimensionResource(R.dimen.button_max_text_size)
                        )
                    ),
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}
