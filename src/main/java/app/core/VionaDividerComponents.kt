package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import app.galdeto.compose_uikit.R

/**
 * Creates a [Divider] composable.
 *
 * @param[modifier] Modifies the size or decorates the divider.
 * @param[paddingTop] flag to create top padding.
 * @param[paddingBottom] flag to create bottom padding.
 * @param[color] the background color of the divider.
 */
@Composable
fun VionaDivider(
    modifier: Modifier = Modifier,
    paddingTop: Boolean = true,
    paddingBottom: Boolean = true,
    color: Color = UikitTheme.uikitColors.gray03
) {
    // The padding comes before height and background, so it stays as unpainted space outside the
    // divider's height.
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .conditional(paddingTop, { ConditionalStartPadding(modifier = this) })
            .conditional(paddingBottom, { ConditionalEndPadding(modifier = this) })
            .height(dimensionResource(id = R.dimen.divider_height))
            .background(color),
    )
}

/**
 * Preview with default arguments: both paddings and gray03.
 */
@ThemePreviews
@Composable
private fun DividerPreview() {
    VionaTheme {
        VionaDivider()
    }
}
