package app.core

/** The battery state sent with the location: BatteryStatus. */
typealias WDBatteryState = BatteryStatus
