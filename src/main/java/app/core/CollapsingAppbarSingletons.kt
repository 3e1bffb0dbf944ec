/*
 * Keeps a preview of the collapsing app bar, and the slot lambdas it uses, as single object-level
 * values, so each lambda is one shared instance. The preview remembers one scaffold state and
 * hands it to the scaffold and to CollapsingAppbar as progress. It uses ExitUntilCollapsed as the
 * scroll strategy.
 */
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxSize
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Holds the composable lambdas as single instances. preview hands emptyActions and sampleBody to the
 * scaffold as its actions and content slots.
 */
object CollapsingAppbarSingletons {
    // Empty actions slot of the app bar
    internal val emptyActions: @Composable RowScope.() -> Unit = {
    }
    /**
     * White 22sp bold placeholder text that preview passes as the scaffold body.
     */
    internal val sampleBody: @Composable CollapsingToolbarScaffoldScope.() -> Unit = {
        Text(text = "Content goes here", style = TextStyle(color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold))
    }
    /**
     * Passing the same state object to both the scaffold and the bar lets the bar follow the
     * scaffold's collapse. navigate does nothing here.
     */
    internal val preview: @Composable () -> Unit = {
        val state = rememberCollapsingToolbarScaffoldState()
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = state,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                CollapsingAppbar(buttonTitle = "Title", progress = state, navigate = { }, button = emptyActions, containerColor = Color.Blue, contentColor = Color.White, showPadding = true)
            },
            body = sampleBody,
        )
    }
}
