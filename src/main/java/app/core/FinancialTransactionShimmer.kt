/*
 * Draws a static gray placeholder for one financial transaction: a row of four rounded bars, a row
 * with one shorter bar, then a divider. The rows are separated by sectionSpacing, which also sets
 * each bar's height, and the bar widths come from weights and fractions of the full width.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.common.R

/**
 * Serves both as the vertical gap between rows and as the height of every bar, so changing it
 * resizes both.
 */
private val sectionSpacing = 13.dp

@Composable
fun FinancialTransactionShimmer() {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(sectionSpacing))
        // IntrinsicSize.Min makes the row only as tall as its children need, which here is the bar
        // height.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)) {
            Spacer(modifier = Modifier.weight(0.06f))
            Spacer(modifier = Modifier
                .weight(0.11f)
                .height(sectionSpacing)
                .background(AppTheme.extraColors.gray02,
                    RoundedCornerShape(dimensionResource(R.dimen.bg_shimmer_corner_radius))))
            Spacer(modifier = Modifier.weight(0.02f))
            Spacer(modifier = Modifier
                .weight(0.17f)
                .height(sectionSpacing)
                .fillMaxHeight()
                .background(AppTheme.extraColors.gray02,
                    RoundedCornerShape(dimensionResource(R.dimen.bg_shimmer_corner_radius))))
            // This spacer has no weight, so it takes 30% of the row first and the weights split
            // the rest. The weights sum to 0.72, so on a 360 dp row the 252 dp left gives the 0.11
            // bar 252 × 0.11 / 0.72 ≈ 38.5 dp.
            Spacer(modifier = Modifier.fillMaxWidth(0.3f))
            Spacer(modifier = Modifier
                .weight(0.07f)
                .height(sectionSpacing)
                .fillMaxHeight()
                .background(AppTheme.extraColors.gray02,
                    RoundedCornerShape(dimensionResource(R.dimen.bg_shimmer_corner_radius))))
            Spacer(modifier = Modifier.weight(0.05f))
            Spacer(modifier = Modifier
                .weight(0.14f)
                .height(sectionSpacing)
                .fillMaxHeight()
                .background(AppTheme.extraColors.gray02,
                    RoundedCornerShape(dimensionResource(R.dimen.bg_shimmer_corner_radius))))
            Spacer(modifier = Modifier.weight(0.1f))
        }
        Spacer(Modifier.height(sectionSpacing))

        Row(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)) {
            // Indents the row by 6% of its width before the single bar.
            Spacer(modifier = Modifier.fillMaxWidth(0.06f))
            Spacer(modifier = Modifier
                .fillMaxWidth(0.35f)
                .height(sectionSpacing)
                .background(AppTheme.extraColors.gray02,
                    RoundedCornerShape(dimensionResource(R.dimen.bg_shimmer_corner_radius))))
        }
        Spacer(Modifier.height(sectionSpacing))
        // The height is fixed by divider_height, so the vertical padding shrinks the painted
        // gray03 area inside that height rather than adding space around it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.divider_height))
                .padding(vertical = dimensionResource(R.dimen.margin_standard))
                .background(AppTheme.extraColors.gray03)
        )
    }
}
