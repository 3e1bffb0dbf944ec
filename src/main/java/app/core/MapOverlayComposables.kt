package app.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection

import cab.snapp.driver.R

internal object MapOverlayComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed as AnimatedVisibility content.
     * TextDirection.ContentOrLtr sets the direction from the caption's own text and falls back to
     * left-to-right.
     */
    internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = getDashboardTexts().snappMapCopyright,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.margin_xxsmall)),
            style = MaterialTheme.typography.caption.copy(textDirection = TextDirection.ContentOrLtr),
        )
    }
    /**
     * The icon is tinted with the theme's primary color, and its content description comes from
     * the dashboard texts.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_my_location_24),
            contentDescription = getDashboardTexts().currentLocation,
            tint = MaterialTheme.colors.primary,
        )
    }
    internal val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        DashboardOverlayContent()
    }
    internal val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
        DotsLoading()
    }
    /**
     * This takes a Modifier but draws nothing. Together with lambda6 it fills the footer's content
     * slots below.
     */
    internal val lambda5: @Composable (Modifier) -> Unit = {
    }
    internal val lambda6: @Composable () -> Unit = {
    }

    // Footer with no-op callbacks and default states
    internal val lambda7: @Composable () -> Unit = {
        DashboardFooterComponent(
            Modifier,
            {},
            false,
            true,
            {},
            {},
            true,
            true,
            true,
            true,
            true,
            {},
            {},
            false,
            {},
            FooterContentState(),
            {},
            true,
            true,
            false,
            {},
            {},
            {},
            FooterOptions(),
            {},
            lambda5,
            lambda6,
            {},
        )
    }
}
