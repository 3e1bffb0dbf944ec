package app.core

/** Clears the error of the address step's district field. */
object ClearDistrictFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes - 2)
}
