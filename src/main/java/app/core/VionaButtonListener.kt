package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** VionaButton as the confirm screen calls it ([enable], [onClickListener], [viewColor]). */
@Composable
fun VionaButton(
    modifier: Modifier,
    enable: Boolean,
    isLoading: Boolean,
    onClickListener: () -> Unit,
    viewColor: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) = VionaButton(modifier = modifier, enabled = enable, isLoading = isLoading, onClick = onClickListener, colors = viewColor, content = content)
