package app.core

/**
 * Central dispatcher for endpoints
 * It will either change api endpoints in network pipeline and
 * set correct endpoint for Quality engineers
 */
object EndpointConfigManager {

    private var currentEndpoint: DynamicEndpointEntity? = null
    private var qeFields: QeFields? = null
    /**
     * Until set to "Dev", setNewBaseApiChanges never changes anything.
     */
    var flavorName: String = ""

    /**
     * Acts only in the Dev flavor, only when a default endpoint exists, and only when its
     * odeNumber or odeRegion differs from the current one; a change to odeAccess alone is ignored.
     */
    fun setNewBaseApiChanges(dynamicEndpointsManager: EndpointPrefs) {
        dynamicEndpointsManager.getDefault()?.let { entity ->
            if (isDevVersion()
                && (entity.odeNumber != currentEndpoint?.odeNumber
                || entity.odeRegion != currentEndpoint?.odeRegion)
            ) {
                currentEndpoint = entity

                // For example, odeAccess "public" and odeRegion "eu" give "apps.public.eu" with
                // "https"; any other access value gives "http".
                val odeAccessAndRegionPath = "apps.${entity.odeAccess}.${entity.odeRegion}"
                val protocolPath = if (entity.odeAccess == "public") "https" else "http"

                qeFields = QeFields(
                    entity.odeNumber,
                    odeAccessAndRegionPath,
                    protocolPath
                )

                /**
                 * Change baseUrl in network pipeline
                 */
                AnnotationUtils.balyNetworkConfigModifier {
                    requestEndpoint = entity.baseUrl
                }

                /**
                 * Change baseUrl for qeEndpoint
                 */
                changeYeagerBaseUrl(
                    "https://jaeger-ui.apps.internal.eu-central-1.cloud.example"
                        .replace("{ode}", entity.odeNumber)
                        .replace("{odeAccessAndRegion}", odeAccessAndRegionPath)
                        .replace("{protocol}", protocolPath)
                )
            }
        }
    }

    /**
     * The system property naming the backend that every request goes to instead of the host in
     * its URL, e.g. -Ddriver.backend.url=http://localhost:8089/ for the local replacement.
     * Unset, requests keep their hosts.
     */
    const val BACKEND_URL_PROPERTY = "driver.backend.url"

    fun applyBackendUrlSetting() {
        val backendUrl = System.getProperty(BACKEND_URL_PROPERTY)
        if (!backendUrl.isNullOrBlank()) {
            AnnotationUtils.balyNetworkConfigModifier {
                requestEndpoint = backendUrl
            }
        }
    }

    fun changeYeagerBaseUrl(yeagerBaseUrl: String) {
        NetworkConfig.YEAGER_BASE_URL = yeagerBaseUrl
    }

    /**
     * Case-insensitive, while isClientVisualMonitoringEnabled needs an exact, case-sensitive
     * match.
     */
    fun isDevVersion() = flavorName.equals("Dev", true)

    fun isProduction() = flavorName.equals("Prod", true) ||
        flavorName.equals("ProdGreen", true) ||
        flavorName.equals("ProdMonitoring", true)

    /**
     * Visual monitoring is on for the "Dev" and "ProdMonitoring" flavors
     */
    fun isClientVisualMonitoringEnabled(): Boolean {
        return flavorName == "Dev" || flavorName == "ProdMonitoring"
    }

    fun fillClientBuddyEmail() = currentEndpoint?.clientBuddyEmail

    /**
     * Returns url unchanged until an endpoint has been applied; afterwards the {ode},
     * {odeAccessAndRegion} and {protocol} placeholders are filled.
     */
    fun fillQeFields(url: String) =
        if (qeFields == null) {
            url
        } else {
            url.replace("{ode}", qeFields!!.odeNumber)
                .replace("{odeAccessAndRegion}", qeFields!!.odeAccessAndRegionPath)
                .replace("{protocol}", qeFields!!.protocolPath)
        }

    data class QeFields(
        val odeNumber: String,
        val odeAccessAndRegionPath: String,
        val protocolPath: String
    )
}
