package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/** The collapsing app bar in the form the settings screen calls it. */
@Composable
fun CollapsingAppbar(titleText: String, scaffoldState: CollapsingToolbarScaffoldState, onClickBack: () -> Unit) =
    CollapsingAppbar(title = titleText, state = scaffoldState, onBack = onClickBack)

/** The collapsing app bar in the form its preview calls it: [button] holds its actions at the top end, padded when [showPadding]. */
@Composable
fun CollapsingAppbar(buttonTitle: String, progress: CollapsingToolbarScaffoldState, navigate: () -> Unit, button: @Composable RowScope.() -> Unit, containerColor: Color, contentColor: Color, showPadding: Boolean) =
    Box {
        CollapsingAppbar(title = buttonTitle, state = progress, onBack = navigate, colors = CollapsingAppbarColors(containerColor, contentColor))
        Row(Modifier.align(Alignment.TopEnd).padding(if (showPadding) 4.dp else 0.dp), content = button)
    }
