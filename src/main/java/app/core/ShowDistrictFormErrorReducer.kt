package app.core

/** Shows the error of the address step's district field. */
object ShowDistrictFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes + 2)
}
