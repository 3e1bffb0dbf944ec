package app.core

/**
 * State and action events are singleton objects; only tab selection and submit carry data.
 */
sealed class PaymentTabEvent {
    object Idle : PaymentTabEvent()
    object Loading : PaymentTabEvent()
    object Success : PaymentTabEvent()
    object Failure : PaymentTabEvent()

    data class OnTabSelected(val tabPosition: Int) : PaymentTabEvent()
    /**
     * amount may be null; tabPosition and provider are plain ints.
     */
    data class SubmitClick(val tabPosition: Int, val amount: String?, val provider: Int) : PaymentTabEvent()

    object Retry : PaymentTabEvent()
    object Refresh : PaymentTabEvent()
    object Dismiss : PaymentTabEvent()
}
