package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts

/** The incentive texts of the enclosing TextContainer; see [getIncentiveTexts]. */
val incentiveTexts: IncentiveTexts
    @Composable @ReadOnlyComposable get() = getIncentiveTexts()
