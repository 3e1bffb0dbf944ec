package app.core

/** Clears the error of the address step's city field. */
object ClearCityFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes - 1)
}
