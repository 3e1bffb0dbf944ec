package app.core

import retrofit2.Retrofit

/**
 * Builds the app's Retrofit services, all on the network component's one client. A service's
 * base URL is API_ROOT; most calls name their own absolute URL. The headers follow the API
 * annotations (see AnnotationConfigBuilder.annotationHeaderInterceptor), and the
 * driver.backend.url setting sends every call to another host (see EndpointConfigManager).
 */
class NetworkServiceBuilder(private val retrofit: Retrofit) {

    fun <T> build(service: Class<T>): T = retrofit.create(service)

    companion object {
        const val API_ROOT = "https://api.driver-platform.example/"
    }
}
