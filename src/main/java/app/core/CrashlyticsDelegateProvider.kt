/*
 * Property delegate that fetches the CrashlyticsRegistrar through ReportModule.getComponentOrThrow
 * on every read.
 */
package app.core

import kotlin.reflect.KProperty

class CrashlyticsDelegateProvider {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): CrashlyticsRegistrar =
        ReportModule.getComponentOrThrow().crashlytics()
}
