/*
 * Defines the closed set of events a payment tab screen can emit. Plain singletons stand for
 * states and actions, and data classes carry a tab position or submit input. A companion of
 * aliases maps other event names onto existing cases. The extension properties at the end expose
 * TabSelected and SubmitClicked fields under further names.
 */
package app.core

sealed class PaymentTabEvent {
    object Idle : PaymentTabEvent()
    object Loading : PaymentTabEvent()
    object Success : PaymentTabEvent()
    object Failure : PaymentTabEvent()

    data class TabSelected(val tabPosition: Int) : PaymentTabEvent()
    data class SubmitClicked(val tabPosition: Int, val amount: String?, val provider: Int) : PaymentTabEvent()

    object Retry : PaymentTabEvent()
    object Refresh : PaymentTabEvent()
    object Dismiss : PaymentTabEvent()

    // The top-up screen's other events. The screen names some under other names (companion).
    /** A submit as the screen sends it: the entered text and the chosen gateway, for the current tab. */
    data class SubmitTopUpEvent(val amount: String, val ipgProviders: List<IpgProvider>, val selectedIpgIndex: Int) : PaymentTabEvent()
    object CloseClicked : PaymentTabEvent()
    object BankAmountErrorDismissed : PaymentTabEvent()
    object CardAmountErrorDismissed : PaymentTabEvent()
    object UssdAmountErrorDismissed : PaymentTabEvent()
    object ToastErrorShown : PaymentTabEvent()
    object ToastInfoShown : PaymentTabEvent()
    object ToastSuccessShown : PaymentTabEvent()
    object OnClickHelpEvent : PaymentTabEvent()
    object OnSourceClickEvent : PaymentTabEvent()
    object OnReportEvent : PaymentTabEvent()
    object OnRetryEvent : PaymentTabEvent()

    companion object {
        /**
         * Alias builder: TopUpTapEvent(2) equals TabSelected(2), so the same when branch or
         * equality check matches both.
         */
        fun TopUpTapEvent(tabPosition: Int): PaymentTabEvent = TabSelected(tabPosition)
        /**
         * Each getter returns an existing singleton, so HideToastError is the very same object as
         * ToastErrorShown.
         */
        val HideToastError: PaymentTabEvent get() = ToastErrorShown
        val HideToastInfo: PaymentTabEvent get() = ToastInfoShown
        val HideToastSuccess: PaymentTabEvent get() = ToastSuccessShown
    }
}

val PaymentTabEvent.TabSelected.position: Int get() = tabPosition

val PaymentTabEvent.SubmitClicked.currentPosition: Int get() = tabPosition

val PaymentTabEvent.SubmitClicked.bankId: Int get() = provider
