/*
 * Declares the same two liveness calls with relative paths, so they resolve against the base URL
 * of the Retrofit instance that builds them, with no explicit headers.
 */
package cab.snapp.facialbiometrics.units.liveness.network

import app.core.BaseApi
import app.core.LivenessCheckResult2
import app.core.LivenessVerify
import retrofit2.http.GET
import retrofit2.http.Path

@BaseApi
internal interface LivenessApi {
    @GET("face/liveness-check/{code}")
    suspend fun livenessCheck(
        @Path("code") fileId: String,
    ): LivenessCheckResult2

    @GET("face/liveness-restart/{code}")
    suspend fun restartLiveness(
        @Path("code") fileId: String,
    ): LivenessVerify
}
