package app.core

/** A poll got its answer. */
object PollingSuccessAction : EventManagerAction
