package app.core

/** An app the driver must not have installed, from "restricted_apps": {"name", "package"}. */
data class RideRecord(
    var name: String? = null,
    var packageName: String? = null,
)
