/*
 * Closed set of instant cash-out events; two carry a Boolean, two carry nothing.
 */
package app.core

sealed class InstantCashOutEvent {
    object Dismissed : InstantCashOutEvent()
    object Confirmed : InstantCashOutEvent()
    data class ShowErrorToast(val showState: Boolean) : InstantCashOutEvent()
    data class ShowNewPrice(val newPrice: Boolean) : InstantCashOutEvent()
}
