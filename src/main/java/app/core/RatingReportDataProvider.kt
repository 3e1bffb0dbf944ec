package app.core

import cab.snapp.driver.rating.units.ratingreport.network.BalyNetworkRatingReportApiService

/** The rating report's data: the driver's rating details from the server. */
class RatingReportDataProvider : DataSourceHolder() {

    lateinit var ratingReportApiService: BalyNetworkRatingReportApiService

    suspend fun fetchRatingReport(): RatingReportResponse = withDispatcherAndErrorHandler { ratingReportApiService.fetchRatingReport() }
}
