package app.core

/** The MQTT connection could not connect: its ConnectionFailure. */
typealias ConnectFailedEvent = ConnectionFailure
