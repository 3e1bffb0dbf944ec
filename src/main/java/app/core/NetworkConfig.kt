package app.core

import kotlin.reflect.KClass

/**
 * The app build as App hands it to the network component; pin is the TLS pin of the hosts under
 * host.
 */
class NetworkConfig(
    override val applicationId: String,
    override val versionName: String,
    override val versionCode: Int,
    override val flavorName: String,
    override val certificatePin: String,
    override val pinnedHost: String,
) : AppInfo {
    companion object {
        var YEAGER_BASE_URL = ""
        var NLCUrl = ""

        fun getDefaultHeaders(annotation: KClass<out Annotation>) = NetworkConfigHolder.getDefaultHeaders(annotation)

        val tokenAuthenticator get() = NetworkConfigHolder.tokenAuthenticator
    }
}
