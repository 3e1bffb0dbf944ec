/*
 * Reads LocalTopUpTexts from the composition and casts it to TopUpTexts; the cast throws if the
 * value has another type.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts

@Composable
@ReadOnlyComposable
internal fun getTopUpTexts(): TopUpTexts = LocalTopUpTexts.current as TopUpTexts
