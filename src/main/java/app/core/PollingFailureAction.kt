package app.core

/** A poll failed: [errorModel] is what the server said, [errorCause] why. */
data class PollingFailureAction(val errorModel: BalyErrorModel, val errorCause: ErrorCause) : EventManagerAction
