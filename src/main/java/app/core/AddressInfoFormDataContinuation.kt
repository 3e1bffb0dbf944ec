package app.core

import cab.snapp.driver.auth.units.addressinfo.api.AddressInfoActions

/** Keeps the address step's fields in the signup, then tells the signup to go on. */
class AddressInfoFormDataContinuation(
    private val interactor: AddressInfoInteractor,
    private val formDataList: ArrayList<BaseInputState>,
) {
    suspend operator fun invoke() {
        interactor.continueClicks(formDataList)
        interactor.addressInfoActions.emit(AddressInfoActions.CONTINUE)
    }
}
