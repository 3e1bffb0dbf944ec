package app.core

/** What the event manager and its connections report besides events: state changes, failures. */
interface EventManagerAction
