package app.core

/** The MQTT connection was lost or closed; [unAuthorized] when the broker refused its credentials. */
data class DisconnectedEvent(val connection: MqttConnection, val throwable: Throwable?, val unAuthorized: Boolean) : EventManagerAction
