/*
 * Prepends the country code to the interactor's phone number, after convertToEnglishNumber and
 * removeCharIfStartsWith with '0', then completes login with that number and the grant response.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.GrantModelResponse

class OtpLoginContinuation(private val interactor: OTPInteractor, private val response: GrantModelResponse) {

    suspend operator fun invoke() {
        val phoneNumber = CountryCodeProvider.getCountryCode() +
                PhoneNumberUtils.removeCharIfStartsWith(
                    interactor.phoneNumber.convertToEnglishNumber(), '0'
                )
        interactor.completeLogin(response, phoneNumber)
    }
}
