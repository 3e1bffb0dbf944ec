package app.core

/** The cities the signup holds, for the address step's city picker. */
class AddressInfoViewStateReducer(private val interactor: AddressInfoInteractor) : (AddressInfoViewState) -> AddressInfoViewState {
    override fun invoke(state: AddressInfoViewState) = state.copy(cities = interactor.dataProvider.signupRepository.cities)
}
