/*
 * Returns the composition-provided texts cast to the dashboard set; any other provided type throws
 * ClassCastException.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import cab.snapp.driver.units.dashboard.entity.dehkhoda.DashboardTexts

@Composable
@ReadOnlyComposable
fun getDashboardTexts(): DashboardTexts = LocalDehkhodaTexts.current as DashboardTexts
