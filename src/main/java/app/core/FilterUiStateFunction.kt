/*
 * Returns a copy of the car form state with one list narrowed to interactor entries whose value
 * contains the text, case-sensitively.
 */
package app.core

class FilterUiStateFunction(private val interactor: CarInfoInteractor, private val text: String, private val category: Int) : Function1<CarFormUiState, CarFormUiState> {
    override fun invoke(uiState: CarFormUiState): CarFormUiState {
        // Category 0 filters models; any other value filters colors.
        return when (category) {
            0 -> uiState.copy(carModels = interactor.carModels.filter { item -> item.value.contains(text) })
            else -> uiState.copy(carColors = interactor.carColors.filter { item -> item.value.contains(text) })
        }
    }
}
