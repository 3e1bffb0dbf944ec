/*
 * Immutable holder of driver summary values, each with a default so any may be omitted.
 */
package app.core

data class DriverInfoData(
    val rate: Double = 0.0,
    val driverImageUrl: String? = null,
    val driverName: String = "",
    val credit: Double = 0.0,
    val notificationCount: Int = 0,
    val previewMessage: String? = null,
)
