/*
 * Maps one input value to a result, with the mapping picked by the integer kind fixed at
 * construction. Each branch casts the untyped input to the type it expects and either returns a
 * copy of that state with some flags changed, wraps it in an event or error result, or passes it
 * through. Passing a value of another type to a kind throws ClassCastException.
 */
package app.core

import cab.snapp.driver.financial.R
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.units.phonenumber.arc.ScreenState

/**
 * Shared state reducers and mappers, the one applied is selected by [kind].
 */
class StateReducers(val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 0 to 28 have their own branches, and any other kind, including negative ones, falls to
     * the final branch that clears isLoading on a FinancialState.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as PhoneNumberState).copy(isLoading = true, isCodeSent = true)
        1 -> (value as PhoneNumberState).copy(isLoading = true)
        2 -> (value as PhoneNumberState).copy(isLoading = false, screenState = ScreenState.ENTER_CODE)
        3 -> (value as PhoneNumberState).copy(isLoading = false)
        4 -> (value as PhoneNumberState).copy(showRetry = true, isRetrying = false)
        // Kinds 5 and 6 give the same result, as do 7 and 8, 14 and 15, and 14 and 21.
        5 -> ResponseEvent(value as ApiResponse)
        6 -> ResponseEvent(value as ApiResponse)
        // A Throwable is converted to a DataLayerError and returned as an error ResultSource
        // rather than rethrown.
        7 -> ResultSource.error(DataLayerError.fromNetworkThrowable(value as Throwable))
        8 -> ResultSource.error(DataLayerError.fromNetworkThrowable(value as Throwable))
        9 -> value as Unit
        // The ClickEvent is only cast and checked, then dropped, so callers receive Unit.
        10 -> {
            value as ClickEvent
            Unit
        }
        11 -> (value as PageState).copy(isRefreshing = false)
        12 -> (value as PageState).copy(showConfirmation = false, showResult = true)
        13 -> (value as PageState).copy(isLoading = true)
        14 -> (value as PageState).copy(isSubmitting = true)
        15 -> (value as PageState).copy(isSubmitting = true)
        16 -> (value as PageState).copy(isRefreshing = true)
        17 -> (value as PageState).copy(isRefreshing = false)
        18 -> (value as PageState).copy(isLoading = false)
        19 -> (value as PageState).copy(selectedItem = null)
        // Clears the error and hides all three dialogs at once; kind 22 hides the same dialogs but
        // keeps the error.
        20 -> (value as PageState).copy(
            error = null,
            showDialog = false,
            showConfirmation = false,
            showResult = false
        )
        21 -> (value as PageState).copy(isSubmitting = true)
        22 -> (value as PageState).copy(showDialog = false, showConfirmation = false, showResult = false)
        23 -> (value as PageState).copy(isSubmitting = false)
        24 -> (value as PageState).copy(showConfirmation = true)
        25 -> (value as PageState).copy(showConfirmation = false, showCancel = true)
        26 -> value as Int
        // Resets the instant cash out flags and fills the dialog texts without showing the dialog;
        // kind 28 then sets showResultDialog.
        27 -> (value as FinancialState).copy(
            showInstantCashOut = false,
            isInstantCashOutInProgress = false,
            dialogTitle = UiText.Resource(R.string.instant_cash_out),
            dialogMessage = UiText.Resource(R.string.instant_cash_out_success),
            showResultDialog = false
        )
        28 -> (value as FinancialState).copy(showResultDialog = true)
        else -> (value as FinancialState).copy(isLoading = false)
    }
}
