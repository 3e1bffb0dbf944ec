package app.core

/** Shows the error of the address step's province field. */
object ShowProvinceFormErrorReducer : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(errorIndexes = state.errorIndexes + 0)
}
