/*
 * Reducer that puts a failed card submission's error message into the debit card state and stops
 * its loading.
 */
package app.core

import cab.snapp.driver.network.models.DataLayerError

private class ErrorMessageUpdate(private val error: Throwable): (DebitCardUiState) -> DebitCardUiState{
   override fun invoke(it: DebitCardUiState): DebitCardUiState{
        return it.copy(errorSubmitCardMessage = (error as DataLayerError).message, loadingSubmitCard = false)
    }
}
