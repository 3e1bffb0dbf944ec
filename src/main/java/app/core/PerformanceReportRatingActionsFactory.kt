package app.core

import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions
import dagger.internal.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** Provides what the rating report tells the report (PerformanceReportModule2.ratingReportActions). */
object PerformanceReportRatingActionsFactory {
    @JvmStatic
    fun create(module: PerformanceReportModule2) = Provider<MutableSharedFlow<RatingReportActions>> { module.ratingReportActions() }
}
