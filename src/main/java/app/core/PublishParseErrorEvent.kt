package app.core

/** A message that arrived on [topic] could not be read as an event. */
data class PublishParseErrorEvent(val connection: MqttConnection, val topic: String, val throwable: Throwable) : EventManagerAction
