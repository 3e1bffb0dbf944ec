/*
 * Mutable parent data with an optional alignment, null until one is set.
 */
package app.core

import androidx.compose.ui.Alignment

data class ScaffoldParentData(
    var alignment: Alignment? = null
)
