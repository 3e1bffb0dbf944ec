/*
 * Retrofit GET for the rating report, on a path relative to the base URL and tagged AuthRequired.
 */
package cab.snapp.driver.rating.units.ratingreport.network

import app.core.AuthRequired
import app.core.RatingReportResponse
import retrofit2.http.GET

@AuthRequired
interface RatingReportApiService {

  @GET("jajoo/v1/driver/rating/details")
  suspend fun fetchRatingReport(): RatingReportResponse
}
