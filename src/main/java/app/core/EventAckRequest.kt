package app.core

/** The receipt of an event, sent to the config's ack URL. */
data class EventAckRequest(val id: String, val channel: String, val type: String)
