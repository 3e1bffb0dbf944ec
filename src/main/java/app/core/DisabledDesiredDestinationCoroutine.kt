package app.core

/**
 * Disables the desired destination and then clears the desired button and pin state.
 */
class DisabledDesiredDestinationCoroutine(
    private val owner: DesiredDestinationButtonInteractor,
) {
    /**
     * Calls the disable API, then clears the desired button and pin state.
     */
    suspend fun run() {
        val dataProvider = owner.dataProvider
        // If this call throws, the button and pin state are left unchanged.
        dataProvider.disabledDesiredDestinationApiCall()
        owner.updateDesiredButtonAndPinState(null)
    }
}
