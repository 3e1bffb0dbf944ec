/*
 * Pairs a result value with a callback that receives a cancellation cause.
 */
package app.core

data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
