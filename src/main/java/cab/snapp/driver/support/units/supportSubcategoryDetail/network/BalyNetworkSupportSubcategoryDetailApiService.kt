/*
 * Declares Retrofit suspend calls that fetch a support subcategory's detail by id and post support
 * feedback, each to a fixed absolute URL. Both calls share one default header parameter, which is
 * built anew on each call when the caller passes none.
 */
package cab.snapp.driver.support.units.supportSubcategoryDetail.network

import app.core.AuthRequired
import app.core.BaseResponse
import app.core.NetworkConfigHolder
import app.core.SupportFeedbackRequest
import app.core.SupportSubcategoryDetailResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API service with absolute URLs for the support subcategory detail feature.
 * The default headers carry a bearer token when the token authenticator has one.
 */
interface BalyNetworkSupportSubcategoryDetailApiService {
    /**
     * Because the annotation holds a full URL, Retrofit uses it instead of the base URL, and
     * subcategoryId fills the {subcategoryId} segment.
     */
    @GET("https://api.service.example/support/v1/subcat/{subcategoryId}")
    suspend fun getSubcategoryDetail(
        @Path("subcategoryId") subcategoryId: Int,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            // The token is read at call time. If the authenticator or its token is null, no
            // Authorization header is added and only the defaults are sent.
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        }
    ): SupportSubcategoryDetailResponse

    /**
     * A header map passed by the caller replaces this default entirely, so that map must carry its
     * own Authorization entry if one is needed.
     */
    @POST("https://api.service.example/support/v1/feedback")
    suspend fun sendFeedback(
        @Body feedbackRequest: SupportFeedbackRequest,
        @HeaderMap defaultHeaders: Map<String, String> = NetworkConfigHolder.getDefaultHeaders(AuthRequired::class).apply {
            NetworkConfigHolder.tokenAuthenticator?.accessToken?.let { accessToken ->
                put("Authorization", "Bearer $accessToken")
            }
        }
    ): BaseResponse
}
