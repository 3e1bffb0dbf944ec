package app.core

suspend fun easyLoginInit(interactor: OTPInteractor) {
    val countryCode = CountryCodeProvider.getCountryCode()
    val phoneNumber = interactor.phoneNumber
    // Phone number in English digits without its leading zero, prefixed with the country code.
    val removeCharIfStartsWith = removeCharIfStartsWith(phoneNumber.convertToEnglishNumber(), '0')
    val value = countryCode + removeCharIfStartsWith
    val login: LoginDataLayer = interactor.loginDataLayer
    // A failure here propagates to the caller, and onLoginInitSuccess runs only after this call
    // returns.
    val loginInit = login.loginInit(value)
    interactor.onLoginInitSuccess(loginInit)
}
