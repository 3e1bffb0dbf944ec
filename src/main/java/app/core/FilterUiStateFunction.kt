package app.core

private class FilterUiStateFunction(private val owner: CarInfoInteractor, private val value: String, private val mode: Int) : Function1<CarFormUiState, CarFormUiState> {
    override fun invoke(uiState: CarFormUiState): CarFormUiState {
        // Mode 0 filters models and any other mode filters colors. Each call starts from the
        // owner's full list, so earlier filters do not stack.
        return when (mode) {
            0 -> uiState.copy(carModels = owner.carModels.filter { item -> item.value.contains(value) })
            else -> uiState.copy(carColors = owner.carColors.filter { item -> item.value.contains(value) })
        }
    }
}
