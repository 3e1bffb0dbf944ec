/*
 * Reports that a message was published on a topic over a connection.
 */
package app.core

data class PublishSucceededEvent(val connection: MqttConnection, val message: String, val topic: MqttConnection.Topic) : EventManagerAction
