package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/** Casts the toolbar's shadow on the body once the toolbar has started to collapse. */
fun Modifier.collapsingToolbarShadow(scaffoldState: CollapsingToolbarScaffoldState): Modifier =
    shadow(if (scaffoldState.toolbarState.progress < 1f) 4.dp else 0.dp)
