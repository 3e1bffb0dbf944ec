/*
 * Groups four millisecond timeouts; none always returns 0L.
 */
package app.core

data class TimeoutValue(
    val ackMilli: Long,
    val ringingMilli: Long,
    val disconnectMilli: Long,
    val inCallMilli: Long,
) {
    internal val none: Long
        get() = 0L
}
