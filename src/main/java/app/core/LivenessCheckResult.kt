/*
 * Holds a liveness check outcome: whether it was verified and whether manual handling is needed.
 */
package app.core

data class LivenessCheckResult(val verified: Boolean, val needManual: Boolean)
