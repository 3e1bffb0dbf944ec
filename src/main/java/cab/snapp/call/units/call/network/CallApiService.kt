/*
 * Declares Retrofit suspend calls, with paths relative to the client's base URL, that fetch a
 * ride's missed calls and mark them seen.
 */
package cab.snapp.call.units.call.network

import app.core.HeliographApi
import app.core.MissedCallResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

@HeliographApi
internal interface CallApiService {

    @GET("v1/rides/{hri}/missed-calls")
    suspend fun getMissedCall(
        @Path("hri") rideId: String,
    ): MissedCallResponse

    @PUT("v1/rides/{hri}/missed-calls")
    suspend fun seenMissedCalls(
        @Path("hri") rideId: String,
    )
}
