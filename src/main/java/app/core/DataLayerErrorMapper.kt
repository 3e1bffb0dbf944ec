package app.core

import cab.snapp.driver.network.models.DataLayerError

/**
 * Copies the given state with the message of [dataLayerError]; [stateType] selects the kind of state.
 *
 * @param dataLayerError an instance of [DataLayerError].
 * */
internal class DataLayerErrorMapper(
    private val dataLayerError: DataLayerError,
    private val stateType: Int
) : (Any?) -> Any? {

    /**
     * stateType must match the runtime type of state, or the cast throws; a null state fails too.
     * 3 and 4 both expect FormState, and any other value expects DetailsState.
     */
    override fun invoke(state: Any?): Any? {
        return when (stateType) {
            0 -> (state as EditCarSpecsState).copy(errorMessage = dataLayerError.message)
            1 -> (state as EditProfileState).copy(errorMessage = dataLayerError.message)
            2 -> (state as SimpleErrorState).copy(errorMessage = dataLayerError.message)
            3 -> (state as FormState).copy(errorMessage = dataLayerError.message)
            4 -> (state as FormState).copy(errorMessage = dataLayerError.message)
            else -> (state as DetailsState).copy(errorMessage = dataLayerError.message)
        }
    }
}
