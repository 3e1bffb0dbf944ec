/*
 * Provides a reusable small circular red indicator dot for support screens.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

import cab.snapp.driver.support.R

internal object SupportComposables {
    /**
     * The Box sets no size, so the caller's modifiers or constraints decide how big the dot is. It
     * is clipped to a circle, filled with the extra red color, and ringed by a thin border in the
     * theme background color.
     */
    internal val redDot: @Composable () -> Unit = {
        Box(
            modifier =
                Modifier
                    .clip(CircleShape)
                    .border(
                        width = dimensionResource(R.dimen.border_2xsmall),
                        color = MaterialTheme.colors.background,
                        shape = CircleShape,
                    )
                    .background(color = AppTheme.extraColors.red)
        )
    }
}
