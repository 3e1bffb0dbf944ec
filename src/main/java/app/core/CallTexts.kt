/*
 * Returns the current LocalDehkhodaTexts value cast to CallTexts, throwing a ClassCastException if
 * it holds another type.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.call.units.call.dehkhoda.CallTexts

@Composable
@ReadOnlyComposable
fun getCallTexts(): CallTexts = LocalDehkhodaTexts.current as CallTexts
