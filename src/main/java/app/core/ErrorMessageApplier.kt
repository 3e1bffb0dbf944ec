package app.core

import cab.snapp.driver.network.models.DataLayerError

/**
 * Copies an [InRideUIState] with the error's message as toast text and loading cleared.
 */
internal class ErrorMessageApplier(private val dataLayerError: DataLayerError) : (InRideUIState) -> InRideUIState {
    /**
     * Only the toast text and loading flag change; copy keeps every other field.
     */
    override fun invoke(it: InRideUIState): InRideUIState {
        val errorTextToast = dataLayerError.message
        return it.copy(errorTextToast = errorTextToast, showLoadingDialog = false)
    }
}
