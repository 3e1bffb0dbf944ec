package app.core

/** The polling fallback reached the server with the driver's location. */
typealias LocationConnectedEvent = PollingSuccessAction
