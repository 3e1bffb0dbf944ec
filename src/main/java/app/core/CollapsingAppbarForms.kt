package app.core

import androidx.compose.runtime.Composable
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/** The collapsing app bar in the form the settings screen calls it. */
@Composable
fun CollapsingAppbar(titleText: String, scaffoldState: CollapsingToolbarScaffoldState, onClickBack: () -> Unit) =
    CollapsingAppbar(title = titleText, state = scaffoldState, onBack = onClickBack)
