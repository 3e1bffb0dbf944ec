package app.core

/** Shows the error of the address step's region field. */
object ShowRegionFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes + 3)
}
