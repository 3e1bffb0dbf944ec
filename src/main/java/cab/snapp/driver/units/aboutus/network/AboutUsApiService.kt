/*
 * Retrofit call that fetches about content from the relative path about.
 */
package cab.snapp.driver.units.aboutus.network

import app.core.AboutContentSource
import app.core.BaseApi
import retrofit2.http.GET

@BaseApi
interface AboutUsApiService {
    @GET("about")
    suspend fun getAbout(): AboutContentSource
}
