package app.core

/** Clears the error of the address step's province field. */
object ClearProvinceFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes - 0)
}
