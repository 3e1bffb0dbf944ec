/*
 * Posts an event acknowledgement to a caller-given URL as an RxJava Single, which sends the
 * request only once subscribed and emits the parsed body or an error.
 */
package cab.snapp.driver.ride.units.online.eventsmanager.network

import app.core.BaseApi
import app.core.BaseResponse
import app.core.EventAckRequest
import app.core.NetworkConfigHolder
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** Acknowledges the receipt of an event at the URL the config gives ("ack_url"). */
interface BalyNetworkEventAckApiService {
    @POST
    fun sendEventReceivedAck(
        @Url ackUrl: String,
        @Body request: EventAckRequest,
        @HeaderMap defaultHeaders: MutableMap<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let {
                put("Authorization", "Bearer $it")
            }
        },
    ): Single<BaseResponse>
}
