package app.core

import cab.snapp.qe.endpoints.DehkhodaResourceStrategy

/**
 * The QE choice of endpoint: the on-demand environment (ode) number, its region and access, and
 * the switcher's other settings.
 */
data class DynamicEndpointEntity(
    val odeNumber: String,
    val odeRegion: String,
    val odeAccess: String,
    val sandBoxState: Int = 0,
    val autoFillOtpState: Boolean = false,
    val uiMode: UiMode = UiMode.Auto,
    val dehkhodaMode: DehkhodaResourceStrategy = DehkhodaResourceStrategy.Default,
    val clientBuddyEmail: String? = null,
) {
    /**
     * The API root of the environment; public access goes over https.
     */
    val baseUrl: String
        get() = "${if (odeAccess == "public") "https" else "http"}://api-$odeNumber.apps.$odeAccess.$odeRegion.cloud.example/"
}
