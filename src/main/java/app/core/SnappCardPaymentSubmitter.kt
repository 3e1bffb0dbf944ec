/*
 * Submits a card code for top-up, ends loading either way, then requests credit with the returned
 * amount or shows an error picked by status.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

suspend fun TopUpInteractor.requestSnappCardPayment(cardCode: String) {
    runCatching {
        dataProvider.requestTopUpSnappCardCredit(cardCode)
    }.onSuccess { topUpCredit ->
        setLoading(false)
        onBalyCardSuccessfulSubmission()
        requestCredit(true, topUpCredit.amount)
    }.onFailure { error ->
        setLoading(false)
        // Failures that are not DataLayerError show no error message.
        if (error is DataLayerError) {
            when (error.errorStatus) {
                1003 -> showSnappCardPaymentInvalidCodeError()
                1017 ->
                    showSnappCardPaymentUnusableError()
                else -> showSnappCardPaymentDefaultError()
            }
        }
    }
}
