package app.core

// holds current battery status
data class BatteryStatus(
    var chargeStatus: Int = 0,
    var chargePlug: Int = 0,
    var batteryLevel: Float = 0f,
)
