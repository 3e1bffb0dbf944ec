package app.core

/** Shows the error of the address step's city field. */
object ShowCityFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes + 1)
}
