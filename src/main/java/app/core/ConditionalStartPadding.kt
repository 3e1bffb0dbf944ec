/*
 * Adds top padding of the standard margin dimension to a given modifier; the object is called like
 * a function through its invoke operator.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import app.galdeto.compose_uikit.R

internal object ConditionalStartPadding {
    @Composable
    internal operator fun invoke(modifier: Modifier): Modifier {
        // Only the top edge is padded; the other sides stay zero, and the padding is added after
        // the incoming modifier's own elements.
        return modifier
            .padding(
                top = dimensionResource(id = R.dimen.margin_standard)
            )
    }
}
