/*
 * Draws a bar whose height, title style, title position and padding all follow the toolbar's
 * collapse progress, with an optional back button at the top start.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import cab.snapp.uikit.driver.R
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * The app bar of a collapsing screen: [title] large under the back button while expanded, beside
 * it once collapsed, following [state]'s progress. [onBack] adds the back button; [onCollapsingIconClick]
 * is what it calls when given instead.
 */
@Composable
fun CollapsingAppbar(
    title: String,
    state: CollapsingToolbarScaffoldState,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    colors: CollapsingAppbarColors = AppTheme.extraColors.collapsingToolbar,
    onCollapsingIconClick: (() -> Unit)? = null,
) {
    // Progress runs from 0 when collapsed to 1 when expanded, and the title layout below switches
    // at 0.5.
    val progress = state.toolbarState.progress
    // onBack wins when both are given; when neither is given, no button is drawn.
    val back = onBack ?: onCollapsingIconClick
    // The height is interpolated from 56dp to 112dp, so a progress of 0.5 gives 84dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(lerp(56.dp, 112.dp, progress))
            .background(colors.backgroundColor),
    ) {
        if (back != null) {
            IconButton(onClick = back, modifier = Modifier.align(Alignment.TopStart).padding(4.dp)) {
                Icon(painter = painterResource(R.drawable.ic_arrow), contentDescription = null, tint = colors.contentColor)
            }
        }
        // Above half expansion the title is h5 at the bottom start with 12dp bottom padding.
        // Otherwise it is h6, vertically centred, and starts at 56dp to clear the back button, or
        // at 16dp when there is no button.
        Text(
            text = title,
            color = colors.contentColor,
            style = if (progress > 0.5f) MaterialTheme.typography.h5 else MaterialTheme.typography.h6,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .align(if (progress > 0.5f) Alignment.BottomStart else Alignment.CenterStart)
                .padding(start = if (progress > 0.5f || back == null) 16.dp else 56.dp, end = 16.dp, bottom = if (progress > 0.5f) 12.dp else 0.dp),
        )
    }
}
