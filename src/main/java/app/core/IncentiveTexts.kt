package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.incentive.units.incentive.dehkhoda.IncentiveTexts

@Composable
@ReadOnlyComposable
fun getIncentiveTexts(): IncentiveTexts{
    // Throws ClassCastException unless the texts provided in this composition are
    // IncentiveTexts.
    return LocalDehkhodaTexts.current as IncentiveTexts
}
