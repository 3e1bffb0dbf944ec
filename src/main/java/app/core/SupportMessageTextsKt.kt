package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts

/**
 * The support message texts of the enclosing TextContainer; the cast throws if LocalDehkhodaTexts
 * holds a value of another type.
 */
val supportMessageTexts: SupportMessageTexts
    @Composable
    @ReadOnlyComposable
    get() = LocalDehkhodaTexts.current as SupportMessageTexts
