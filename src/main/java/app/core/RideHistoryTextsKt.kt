package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.ridehistory.units.rideHistory.dehkhoda.RideHistoryTexts

/** The ride history texts of the enclosing TextContainer; throws ClassCastException for others. */
internal val rideHistoryTexts: RideHistoryTexts
    @Composable @ReadOnlyComposable get() = LocalDehkhodaTexts.current as RideHistoryTexts
