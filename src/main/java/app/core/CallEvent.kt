/*
 * Closed set of call events: two singletons and two carrying a flag or throwable.
 */
package app.core

sealed class CallEvent {
    object Dismissed : CallEvent()
    object Reset : CallEvent()
    data class OnInCallMap(val showMapDialog: Boolean) : CallEvent()
    data class ShowCallError(val throwable: Throwable) : CallEvent()
}
