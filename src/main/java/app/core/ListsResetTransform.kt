package app.core

/** The car-info step's whole model and colour lists back: [category] 0 both, 1 models, 2 colours. */
class ListsResetTransform(private val interactor: CarInfoInteractor, private val category: Int) : (CarFormUiState) -> CarFormUiState {
    override fun invoke(state: CarFormUiState): CarFormUiState = when (category) {
        0 -> state.copy(carModels = interactor.carModels, carColors = interactor.carColors)
        1 -> state.copy(carModels = interactor.carModels)
        else -> state.copy(carColors = interactor.carColors)
    }
}
