/*
 * Event for a failed MQTT topic subscription; throwable may be null.
 */
package app.core

data class SubscribeFailedEvent(val connection: MqttConnection, val topic: MqttConnection.Topic, val throwable: Throwable?) : EventManagerAction
