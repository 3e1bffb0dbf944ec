package app.core

import kotlin.reflect.KProperty

/**
 * Reads the report module's analytics container on every access, so it throws until the module
 * exists.
 */
class AnalyticsDelegate {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): AnalyticsDispatcher =
        ReportModule.getComponentOrThrow().analytics()
}
