package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

/**
 * The network and account log of the app: each line goes to the crash reporters that take INFO,
 * as a message of category "network".
 */
class ProviderRegistry : NetworkLogger {
    private val providerCrashlytics by CrashlyticsDelegate()

    override fun recordToLog(message: String) {
        providerCrashlytics.logExceptionMessage(
            CrashlyticsLevel.INFO,
            CrashlyticsLog(mapOf("message" to message), "network")
        )
    }
}
