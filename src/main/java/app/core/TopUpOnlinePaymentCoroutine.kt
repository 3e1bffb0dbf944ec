/*
 * Requests an online top-up and, on success, opens the payment gateway at the returned redirect
 * URL, or shows the default error if the URL is empty. On failure it maps known DataLayerError
 * codes to specific errors. Loading is cleared on both paths.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

internal suspend fun TopUpInteractor.requestOnlinePayment(amount: Long, paymentMethod: Int) {
    runCatching {
        dataProvider.requestTopUpOnlineCredit(
            topUpAmount = amount,
            topUpMethod = paymentMethod
        )
    }.onSuccess {
       setLoading(false)
        if (!it.redirectUrl.isNullOrEmpty()){
            try {
                // Any exception while opening the gateway falls back to the default error.
                router.showOnlinePaymentIPG(it.redirectUrl!!)
            }
            catch (exception: Exception){
                showPaymentDefaultError()
            }
        }
        else {
            showPaymentDefaultError()
        }
    }.onFailure {
        setLoading(false)
        // Failures that are not DataLayerError only clear loading and show no message.
        when (it) {
            is DataLayerError -> {
                when (it.errorStatus) {
                    1044 -> showBankPaymentMaximumLimitError(true)
                    1142 -> showBankPaymentLimitError(it.message)
                    else -> showPaymentDefaultError()
                }
            }
        }
    }
}
