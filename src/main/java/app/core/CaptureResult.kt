package app.core

/** What a camera command returns. */
interface CaptureResult

/** A camera command that was carried out. */
object ExecutionDone : CaptureResult
