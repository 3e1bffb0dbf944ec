/*
 * Relative-path counterpart of the absolute-URL support API; its paths resolve against the
 * client's base URL.
 */
package cab.snapp.driver.support.units.support.network

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import app.core.AuthRequired
import app.core.BannerResult
import app.core.BaseApi
import app.core.SupportResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The same marker classes select header sets in the absolute-URL variant.
 */
@BaseApi
interface SupportApiService {

    @AuthRequired
    @GET("support/v1/banners")
    suspend fun fetchBanners(
    ): BannerResult

    @AuthRequired
    @GET("support/v1/cat")
    suspend fun supportCategory(): SupportResult

    /**
     * Unlike the other two methods, this one carries no AuthRequired marker.
     */
    @GET("ride/history")
    suspend fun getRideHistoryPage(@Query("page") pageNumber: Int): RideHistoryResponse
}
