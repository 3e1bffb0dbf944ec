// Stand-in for the compose collapsing-toolbar library (me.onebone.toolbar), which the Maven
// registry does not serve: the members the app calls, with a toolbar that keeps its full height.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object ToolbarScope : CollapsingToolbarScope
private object BodyScope : CollapsingToolbarScaffoldScope

/** The toolbar above the body, which fills the rest of the scaffold. */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    Column(modifier = modifier) {
        Box(modifier = toolbarModifier.fillMaxWidth()) { ToolbarScope.toolbar() }
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) { BodyScope.body() }
    }
}
