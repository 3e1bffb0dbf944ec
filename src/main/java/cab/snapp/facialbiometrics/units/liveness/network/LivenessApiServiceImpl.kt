/*
 * Implements LivenessApiService by forwarding each call to the absolute-URL
 * BalyNetworkLivenessApi, with its default auth headers, and mapping the raw responses to domain
 * results.
 */
package cab.snapp.facialbiometrics.units.liveness.network

import app.core.FaceResult
import app.core.LivenessApiService
import app.core.LivenessCheckResult
import app.core.toLivenessCheckResult
import app.core.toVerifyResult
import app.core.withDispatcherAndErrorHandler

internal class LivenessApiServiceImpl(
    private val balyNetworkLivenessApi: BalyNetworkLivenessApi,
) : LivenessApiService {
    override suspend fun livenessCheck(code: String): LivenessCheckResult =
        withDispatcherAndErrorHandler {
            balyNetworkLivenessApi.livenessCheck(code).toLivenessCheckResult()
        }

    override suspend fun livenessRestart(code: String): FaceResult =
        withDispatcherAndErrorHandler {
            // Restart maps its LivenessVerify response through toVerifyResult into a FaceResult,
            // not a check result.
            balyNetworkLivenessApi.restartLiveness(code).toVerifyResult()
        }
}
