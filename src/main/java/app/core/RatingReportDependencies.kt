package app.core

import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the rating report takes from the unit that attaches it (the performance report). */
interface RatingReportDependencies {
    fun networkServiceBuilder(): NetworkServiceBuilder
    fun dehkhodaContainer(): DehkhodaContainer
    fun ratingReportActions(): MutableSharedFlow<RatingReportActions>
}
