package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import cab.snapp.driver.performancereport.units.performancereport.textResource.PerformanceReportTextResource

/**
 * This throws ClassCastException unless the nearest provided LocalDehkhodaTexts is a
 * PerformanceReportTextResource.
 */
@Composable
@ReadOnlyComposable
fun getPerformanceReportTextResource(): PerformanceReportTextResource = LocalDehkhodaTexts.current as PerformanceReportTextResource
