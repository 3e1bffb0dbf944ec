/*
 * Composable modifier extension that fills the theme background color and draws a primary-colored
 * border with small rounded corners.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.financial.R

/**
 * Background comes before border, so the border is drawn over the filled area.
 */
val BorderedBackgroundModifier: @Composable Modifier.() -> Modifier = {
    background(BackgroundColors.backgroundColor)
        .border(
            dimensionResource(R.dimen.border_width_medium),
            MaterialTheme.colors.primary,
            RoundedCornerShape(dimensionResource(R.dimen.corner_radius_small))
        )
}
