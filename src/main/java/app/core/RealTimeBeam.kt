package app.core

/** The real-time channel of the config ("real-time"): the MQTT broker to connect to. */
data class RealTimeBeam(val emqConnectionData: EmqConnectionResponse? = null)
