package app.core

/** The MQTT connection is connected to [serverHost]; [reconnect] when it was connected before. */
data class ConnectSucceededEvent(val connection: MqttConnection, val reconnect: Boolean, val serverHost: String) : EventManagerAction
