/*
 * Wraps a modifier so that it runs an optional click callback with no visual indication, reporting
 * through the given interaction source. The opt-in covers combinedClickable, which is experimental
 * foundation API.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.core

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class LabelClickableModifier(
    private val interactionSource: MutableInteractionSource,
    private val onClick: (() -> Unit)?
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(input: Modifier): Modifier {
        // The callback is remembered per onClick, so recompositions reuse one lambda. A null
        // onClick still yields a clickable target that does nothing.
        val onLabelClick: () -> Unit = remember(onClick) {
            { onClick?.invoke() }
        }
        return input.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onLabelClick
        )
    }
}
