/*
 * Shows a full-width card whose header is always visible and whose body slides in or out as
 * `expanded` changes. The caller owns the expanded state: tapping anywhere on the card only calls
 * `onExpandableViewClick`, so the card opens or closes only if the caller flips `expanded` in
 * response.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
internal fun ExpandableBalanceView(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandableViewClick: () -> Unit,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit
) {
    // The caller's modifier comes first, then `fillMaxWidth` and `clickable`. Passing `null` as
    // the indication means a tap shows no ripple.
    Card(
        modifier = modifier.then(
            Modifier.fillMaxWidth().clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = remember(onExpandableViewClick) { { onExpandableViewClick() } }
            )
        ),
        elevation = dimensionResource(cab.snapp.driver.common.R.dimen.cardview_default_elevation),
        backgroundColor = AppTheme.extraColors.backgroundInverse,
        shape = RoundedCornerShape(dimensionResource(cab.snapp.driver.R.dimen.radius_small))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            headerContent()
            // With the default animations, the body expands in or shrinks out under the header.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier.fillMaxWidth()
            ) {
                bodyContent()
            }
        }
    }
}
