@file:JvmName("SupportTexts")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource

/**
 * The support search's texts; throws ClassCastException unless the nearest provided
 * LocalDehkhodaTexts is a SupportSearchCategoryTextResource.
 */
@Composable
@ReadOnlyComposable
fun getSupportSearchCategoryTextResource(): SupportSearchCategoryTextResource = LocalDehkhodaTexts.current as SupportSearchCategoryTextResource
