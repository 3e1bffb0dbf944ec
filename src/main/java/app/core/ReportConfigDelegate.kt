/*
 * Property delegate that fetches the report config from ReportModule's component on every read.
 */
package app.core

import kotlin.reflect.KProperty

class ReportConfigDelegate {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ReportConfig =
        ReportModule.getComponentOrThrow().reportConfig()
}
