/*
 * Reads the current composition-local texts as the subcategory text type; the cast throws
 * ClassCastException when another text type is provided.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.support.units.supportSubcategory.textResource.SupportSubcategoryTextResource

@Composable
@ReadOnlyComposable
internal fun getSupportSubcategoryTextResource(): SupportSubcategoryTextResource {
    return LocalDehkhodaTexts.current as SupportSubcategoryTextResource
}
