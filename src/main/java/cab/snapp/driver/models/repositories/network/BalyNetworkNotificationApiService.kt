/*
 * Declares three notification calls whose full URLs bypass the Retrofit base URL: the count, a
 * page of messages, and marking messages seen. Each takes a header map that defaults, at the call
 * site, to BaseApi's default headers. An "Authorization: Bearer" entry is added only when the
 * token authenticator holds an access token. Passing a map replaces all of them.
 */
package cab.snapp.driver.models.repositories.network

import app.core.BaseApi
import app.core.NetworkConfigHolder
import cab.snapp.driver.models.dataAccessLayer.entities.NotificationCenterCountResponse
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterResponse
import cab.snapp.driver.models.dataAccessLayer.entities.notification.SeenMessagesRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

/** The driver's messages (notification center). */
interface BalyNetworkNotificationApiService {
    /**
     * The default expression is evaluated on every call, so the current access token is read each
     * time. The map that getDefaultHeaders returns is changed in place by also.
     */
    @GET("https://api.driver-platform.example/v2/driver/notifications/count")
    suspend fun getNotificationCount(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): NotificationCenterCountResponse

    /** A page (from 1) of the driver's messages, newest first. */
    @GET("https://api.driver-platform.example/v2/driver/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): NotificationCenterResponse

    /** Marks the messages read; answers the unread count left. */
    @POST("https://api.driver-platform.example/v2/driver/notifications/seen")
    suspend fun sendSeenMessageIds(
        @Body request: SeenMessagesRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): NotificationCenterCountResponse
}
