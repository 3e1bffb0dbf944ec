/*
 * Draws a horizontal credit progress bar with threshold labels and, when the credit lies strictly
 * between the two thresholds, a balance tooltip over the end of the filled part.
 * ThresholdProgressBar holds two Dp states. ProgressBarWithLabels measures the filled segment and
 * reports its width into one of them through a callback, and the tooltip measures its own width
 * into the other. Both states start at 0.dp and are set only after layout, so the tooltip's offset
 * is corrected on the recomposition that follows the first layout pass.
 */
package app.core

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R

@Composable
fun ThresholdProgressBar(
    modifier: Modifier = Modifier,
    upperThreshold: Double,
    lowerThreshold: Double,
    creditState: CreditValue,
) {
    val density = LocalDensity.current
    // Width of the filled bar segment, written by ProgressBarWithLabels after layout.
    var measureValueWidth by remember { mutableStateOf(0.dp) }
    // Measured width of the tooltip itself, used to pull the tooltip back so it ends near the
    // fill's end.
    var measureClipWidth by remember { mutableStateOf(0.dp) }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Balance tooltip
        if (creditState.creditValue < upperThreshold && creditState.creditValue > lowerThreshold) {
            // Remembered per density so the positioning lambda keeps one identity across
            // recompositions while it converts the tooltip's pixel width to Dp.
            val onBalanceTextSizeChange = remember(density) {
                { coordinates: LayoutCoordinates ->
                    measureClipWidth = with(density) {
                        coordinates.size.width.toDp()
                    }
                    Unit
                }
            }
            // The offset puts the tooltip's end one standard padding past the fill's end. For
            // example, a 120dp fill, a 60dp tooltip and 16dp padding give 120 - (60 - 16) = 76dp,
            // so the tooltip ends at 136dp. Offset follows layout direction, so in right-to-left
            // layouts it is measured from the right.
            BalanceTooltip(
                modifier = Modifier
                    .onGloballyPositioned(onBalanceTextSizeChange)
                    .offset(
                        x = measureValueWidth - (measureClipWidth - dimensionResource(id = R.dimen.padding_standard))
                    ),
                value = creditState.formatedCreditString,
                tooltipBackgroundColor = AppTheme.extraColors.redDark,
                tooltipForegroundColor = Color.White
            )
        }

        // A null width is stored as 0.dp. The lambda is remembered without keys because it only
        // writes to the state above.
        val onBalanceItemPositionChange = remember { { dp: Dp? -> measureValueWidth = dp ?: 0.dp } }
        // upperThreshold becomes the start label, and lowerThreshold becomes both the end label
        // and the divisor of the fill fraction.
        ProgressBarWithLabels(
            onBalanceTextSizeChange = onBalanceItemPositionChange,
            leftText = creditState.getTextColor(),
            leftValue = creditState.creditValue,
            rightValue = upperThreshold,
            extraValue = lowerThreshold
        )
    }
}

/**
 * Renders under the Arabic locale in both night and day UI modes.
 */
@Composable
@Preview(locale = "ar", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(locale = "ar", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
fun ThresholdProgressBarPreview() {
    BalyTheme {
    }
}

@Composable
fun ProgressBarWithLabels(
    onBalanceTextSizeChange: (labelValue: Dp?) -> Unit,
    leftText: Color,
    leftValue: Double,
    rightValue: Double,
    extraValue: Double,
) {
    val density = LocalDensity.current
    // The fill fraction is leftValue over extraValue, clamped to 0..1 and recomputed only when
    // either value changes. For example, 30 / 120 gives 0.25, and 150 / 120 is clamped to 1.0.
    val progressValue = remember(leftValue, extraValue) {
        (leftValue / extraValue).coerceIn(0.0, 1.0).toFloat()
    }
    // Used as the height of the whole bar.
    val progressBorderShape = dimensionResource(id = cab.snapp.driver.R.dimen.dashboard_balance_progress_height)
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val shape = RoundedCornerShape(dimensionResource(id = cab.snapp.driver.R.dimen.dashboard_balance_progress_clip_size))
        // The track is drawn first, so the filled segment, with the same rounded shape, paints
        // over it. The fill's onGloballyPositioned comes after fillMaxWidth, so it reports the
        // fractional width: 0.25 of a 320dp bar reports 80dp, which feeds the tooltip offset.
        Box(
            modifier = Modifier.fillMaxWidth().height(progressBorderShape),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .background(AppTheme.extraColors.gray05),
            )
            // Filled part
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressValue)
                    .onGloballyPositioned(remember(onBalanceTextSizeChange, density) {
                        { coordinates: LayoutCoordinates ->
                            onBalanceTextSizeChange(with(density) { coordinates.size.width.toDp() })
                            Unit
                        }

                    })
                    .fillMaxHeight()
                    .clip(shape)
                    .background(leftText),
            )
        }
        // Both labels sit on the bottom edge, one at start and one at end. ContentOrLtr takes text
        // direction from the text's content and falls back to left-to-right.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Start label (rightValue)
            Text(
                text = rightValue.formatDouble().convertToArabicNumber(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = dimensionResource(R.dimen.padding_xsmall)),
                color = AppTheme.extraColors.inverse,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(textDirection = TextDirection.ContentOrLtr)
            )

            // End label (extraValue)
            Text(
                text = extraValue.formatDouble().convertToArabicNumber(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = dimensionResource(R.dimen.padding_xsmall)),
                color = AppTheme.extraColors.inverse,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(textDirection = TextDirection.ContentOrLtr)
            )
        }

    }
}
