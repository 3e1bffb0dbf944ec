/*
 * Adds image accessibility semantics to a Modifier only when the options carry a content
 * description; with a null description the receiver is returned unchanged.
 */
package app.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

@Stable
internal fun Modifier.imageSemantics(
    imageOptions: ImageOptions
): Modifier {
    return imageOptions.contentDescription?.let {
        semantics {
            contentDescription = it
            role = Role.Image
        }
    } ?: this
}
