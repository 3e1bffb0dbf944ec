/*
 * Composable helper that adds the theme's inverse background and a medium-width border with small
 * rounded corners to the modifier it is given.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cab.snapp.driver.financial.R

object BorderModifier {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // The dimensions are resolved from resources during composition, so this must be called
        // from a composable context.
        return modifier
            .background(AppTheme.extraColors.backgroundInverse)
            .border(
                width = dimensionResource(R.dimen.border_width_medium),
                color = BackgroundColors.borderColor,
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.corner_radius_small)
                )
            )
    }
}
