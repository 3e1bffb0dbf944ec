/*
 * Retrofit GET for the rating report on an absolute URL, which Retrofit uses instead of the base
 * URL. The caller can pass its own header map; by default it gets NetworkConfigHolder's
 * AuthRequired headers.
 */
package cab.snapp.driver.rating.units.ratingreport.network

import app.core.AuthRequired
import app.core.NetworkConfigHolder
import app.core.RatingReportResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface BalyNetworkRatingReportApiService {

  @GET("https://api.service.example/jajoo/v1/driver/rating/details")
  suspend fun fetchRatingReport(
    // Default headers, plus a bearer token when one is available
    @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
      // If the authenticator or its token is null, no Authorization header is added.
      NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { token ->
        put("Authorization", "Bearer $token")
      }
    },
  ): RatingReportResponse
}
