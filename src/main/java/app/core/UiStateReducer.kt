/*
 * Each instance acts as one fixed transform, picked by an integer given at construction. Most
 * branches cast the input to a UI state type and return a copy with a few fields changed. Others
 * build config entities or set up a WebView in place. The caller must pass the type its id
 * expects, since a mismatched cast throws ClassCastException. Any id that no branch lists falls
 * through to the payment branch.
 */
package app.core

import android.webkit.WebSettings
import android.webkit.WebView

import cab.snapp.driver.models.dataAccessLayer.entities.callCenterNumber.CallCenterNumberEntity
import cab.snapp.driver.models.dataAccessLayer.entities.supportedLocales.SupportedLocalesEntity
import cab.snapp.driver.support.units.supportTicketChat.FeedbackStatus

/** Applies the state update or view set-up selected by [id] to its argument. */
class UiStateReducer(private val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (id) {
        // Ids 0 to 5 each set one SupportUiState flag to true and never clear the others.
        0 -> (value as SupportUiState).copy(feedbackUndefined = true)

        1 -> (value as SupportUiState).copy(setTypeToNothing = true)

        2 -> (value as SupportUiState).copy(setTypeToTicketing = true)

        3 -> (value as SupportUiState).copy(setTypeToCallSupport = true)

        4 -> (value as SupportUiState).copy(feedbackUseless = true)

        5 -> (value as SupportUiState).copy(feedbackUseful = true)

        // Ids 6 to 8 toggle isSending or empty the message text.
        6 -> (value as SendMessageUiState).copy(isSending = false)

        7 -> (value as SendMessageUiState).copy(messageText = "")

        8 -> (value as SendMessageUiState).copy(isSending = true)

        9 -> (value as SupportTicketUiState).copy(showDialog = false)

        10 -> (value as SupportTicketUiState).copy(showDialog = true)

        // Returns the ticket request to idle: not loading, no error, neither success nor failure.
        // Ids 12 to 14 each set one of these alone.
        11 -> (value as SupportTicketUiState).copy(
            isLoading = false,
            error = null,
            isSuccess = false,
            isFailed = false
        )

        12 -> (value as SupportTicketUiState).copy(isLoading = true)

        13 -> (value as SupportTicketUiState).copy(isFailed = true)

        14 -> (value as SupportTicketUiState).copy(isSuccess = true)

        15 -> (value as SupportTicketChatUiState).copy(showErrorMessage = false)

        16 -> (value as SupportTicketChatUiState).copy(feedbackStatus = FeedbackStatus.FEED_BACK_USELESS)

        17 -> (value as SupportTicketChatUiState).copy(showErrorMessage = true)

        18 -> (value as SupportTicketChatUiState).copy(feedbackStatus = FeedbackStatus.FEED_BACK_USEFUL)

        19 -> (value as SupportTicketChatUiState).copy(showErrorMessage = true)

        20 -> (value as SupportTicketChatUiState).copy(showErrorMessage = true)

        21 -> (value as RidesTransactionsUiState).copy(error = null)

        // Returns paging to page 0 with no items, not loading, and the end flag cleared.
        22 -> (value as RidesTransactionsUiState).copy(
            page = 0,
            loading = false,
            transactionList = emptyList(),
            endReachedList = false
        )

        // Ids 23 and 25 build an entity from ConfigData and return it instead of a copied state.
        23 -> SupportedLocalesEntity.newInstance(value as ConfigData)

        24 -> {
            // Changes the given WebView's settings in place and returns Unit, so there is no new
            // value to store.
            val webView = value as WebView
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.settings.databaseEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            Unit
        }

        25 -> CallCenterNumberEntity(value as ConfigData)

        // Ids 26 and 27 both clear the bank amount error, and 28 clears the toast warning.
        26 -> (value as PaymentUiState).copy(errorBankMethodAmount = null)

        27 -> (value as PaymentUiState).copy(errorBankMethodAmount = null)

        28 -> (value as PaymentUiState).copy(toastWarning = null)

        else -> (value as PaymentUiState).copy(isUssdTabEnabled = true)
    }
}
