package app.core

/** Whether the driver takes offers, as the desired-destination units see it. */
enum class DriverAvailabilityState {
    Online,
    Offline,
}
