package cab.snapp.call.units.postCallFeedBack.network

import app.core.HeliographApi
import app.core.RateRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for submitting the post-call rate, relative to the base URL
 * of the Retrofit instance that creates it.
 */
@HeliographApi
interface PostCallFeedBackApiService {

    /**
     * Resolved against the base URL; a leading slash would discard its path.
     */
    @POST("v1/rates")
    suspend fun rateRequest(
        @Body rateRequest: RateRequest,
    )
}
