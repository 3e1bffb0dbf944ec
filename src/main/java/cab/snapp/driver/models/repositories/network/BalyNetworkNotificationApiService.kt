package cab.snapp.driver.models.repositories.network

import app.core.BaseApi
import app.core.NetworkConfigHolder
import cab.snapp.driver.models.dataAccessLayer.entities.NotificationCenterCountResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** The driver's messages (notification center). */
interface BalyNetworkNotificationApiService {
    @GET("https://api.driver-platform.example/v2/driver/notifications/count")
    suspend fun getNotificationCount(
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(BaseApi::class)
            .also { headers ->
                NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { headers["Authorization"] = "Bearer $it" }
            }
    ): NotificationCenterCountResponse
}
