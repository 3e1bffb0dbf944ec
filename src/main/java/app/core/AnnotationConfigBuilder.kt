package app.core

import okhttp3.Authenticator
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Invocation

/**
 * The network layer's settings, changed through AnnotationUtils.balyNetworkConfigModifier.
 */
class AnnotationConfigBuilder : AuthenticatorHolder {
    /**
     * When set to a URL such as http://localhost:8089/, every request goes to its scheme, host
     * and port and keeps its own path and query.
     */
    @Volatile
    var requestEndpoint: String? = null

    var headerProvider: HeaderProvider? = null
    var networkHeaders: ApiHeaders? = null

    @Volatile
    override var tokenAuthenticator: TokenAuthenticator? = null
        private set

    val requestEndpointInterceptor = Interceptor { chain ->
        val request = chain.request()
        val endpoint = requestEndpoint?.toHttpUrlOrNull()
            ?: return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(endpoint.scheme).host(endpoint.host).port(endpoint.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    /**
     * Gives a Retrofit call the default headers of the API annotations on its method and service,
     * and the access token when one of them is AuthRequired; headers the call sets itself stay.
     */
    val annotationHeaderInterceptor = Interceptor { chain ->
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method() ?: return@Interceptor chain.proceed(request)
        val annotations = method.annotations + method.declaringClass.annotations
        val builder = request.newBuilder()
        for (annotation in annotations) {
            NetworkConfigHolder.getDefaultHeaders(annotation.annotationClass).forEach { (name, value) ->
                if (request.header(name) == null) builder.header(name, value)
            }
        }
        val accessToken = tokenAuthenticator?.accessToken
        if (annotations.any { it is AuthRequired } && !accessToken.isNullOrBlank() && request.header("Authorization") == null) {
            builder.header("Authorization", "Bearer $accessToken")
        }
        chain.proceed(builder.build())
    }

    // Runs the token refresh calls, which go to the request endpoint as well.
    private val refreshClient by lazy { OkHttpClient.Builder().addInterceptor(requestEndpointInterceptor).build() }

    /**
     * Makes tokenAuthenticator the one whose token the calls carry and whose refresh answers a
     * 401 on httpClient's calls.
     */
    fun attachAuthenticatorTo(httpClient: OkHttpClient.Builder, tokenAuthenticator: TokenAuthenticator) {
        this.tokenAuthenticator = tokenAuthenticator
        httpClient.authenticator(createClientAuthenticatorOrThrow(tokenAuthenticator))
    }

    override fun createClientAuthenticatorOrThrow(networkTokenAuthenticator: TokenAuthenticator): Authenticator {
        val refreshAuthenticator = NetworkTokenProviderAdapter(networkTokenAuthenticator)
        return Authenticator { route, response ->
            val pinner = route?.address?.certificatePinner
            val client = if (pinner == null) refreshClient else refreshClient.newBuilder().certificatePinner(pinner).build()
            refreshAuthenticator.authenticate({ client.newCall(it).execute() }, response)
        }
    }

    fun modifyMultipleAnnotationConfig(block: PathRegistryHelper.() -> Unit) = PathRegistryHelper().block()
}
