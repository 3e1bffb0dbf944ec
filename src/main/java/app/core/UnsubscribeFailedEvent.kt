/*
 * Reports that unsubscribing from an MQTT topic on a connection failed.
 */
package app.core

data class UnsubscribeFailedEvent(val connection: MqttConnection, val topic: MqttConnection.Topic, val throwable: Throwable?) : EventManagerAction
