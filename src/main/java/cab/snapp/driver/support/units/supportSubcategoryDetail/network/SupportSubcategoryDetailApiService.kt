/*
 * Declares the same two support calls as the absolute-URL variant, but with paths relative to the
 * Retrofit base URL and no header parameter, so any headers come from the client.
 */
package cab.snapp.driver.support.units.supportSubcategoryDetail.network

import app.core.AuthRequired
import app.core.BaseResponse
import app.core.SupportFeedbackRequest
import app.core.SupportSubcategoryDetailResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * AuthRequired is the same class the absolute-URL variant passes to getDefaultHeaders.
 */
@AuthRequired
interface SupportSubcategoryDetailApiService {
    @GET("support/v1/subcat/{subcategoryId}")
    suspend fun getSubcategoryDetail(
        @Path("subcategoryId") subcategoryId: Int
    ): SupportSubcategoryDetailResponse

    @POST("support/v1/feedback")
    suspend fun sendFeedback(
        @Body feedbackRequest: SupportFeedbackRequest
    ): BaseResponse
}
