// Stand-in for the compose collapsing-toolbar library (me.onebone.toolbar), which the Maven
// registry does not serve: the members the app calls, with a toolbar that keeps its full height.
package me.onebone.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

/** The state of a CollapsingToolbarScaffold: its toolbar's state. */
@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = remember { CollapsingToolbarState() },
): CollapsingToolbarScaffoldState = remember(toolbarState) { CollapsingToolbarScaffoldState(toolbarState) }
