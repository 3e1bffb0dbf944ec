package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Applies [ifTrue] when [condition] holds, otherwise [ifFalse] if one is given.
 */
@Composable
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: @Composable Modifier.() -> Modifier,
    ifFalse: (@Composable Modifier.() -> Modifier)? = null,
): Modifier =
    if (condition) {
        // ifTrue is built on an empty Modifier and appended with then, so the receiver's existing
        // elements are kept ahead of the added ones.
        then(ifTrue(Modifier))
    } else if (ifFalse != null) {
        then(ifFalse(Modifier))
    } else {
        // With a false condition and no ifFalse, the receiver is returned unchanged.
        this
    }
