package app.core

/** Clears the error of the address step's region field. */
object ClearRegionFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes - 3)
}
