package app.core

/** An event the online unit reads from the event manager: the AckableEvent. */
typealias EventManagerEvent = AckableEvent
