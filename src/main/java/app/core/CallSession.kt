package app.core

/** One call: its id on the call server, the ride it is about, and whether the driver started it. */
data class CallSession(val sessionId: String, val rideId: String, val isCaller: Boolean)
