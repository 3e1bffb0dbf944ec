package app.core

import kotlin.reflect.KProperty

/**
 * Reads the report module's crash reporter on every access, so it throws until the module exists.
 */
class CrashlyticsDelegate {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): CrashReporter = providerCrashlytics

    companion object {
        @JvmStatic
        val providerCrashlytics: CrashReporter
            get() = ReportModule.getComponentOrThrow().providerCrashlytics()
    }
}
