package app.core

/** The polling fallback failed to reach the server with the driver's location. */
typealias LocationDisconnectedEvent = PollingFailureAction
