package app.core

/**
 * Sets the phone-number rules that login and profile forms use: for example 964, 7 and 11 give
 * numbers such as 07xxxxxxxxx, sent as +9647xxxxxxxxx.
 */
object LibraryInitializer {
    fun initialize(countryCode: Int, phoneFirstNumber: Int, phoneCount: Int) {
        CountryCodeProvider.countryCode = "+$countryCode"
        CountryCodeProvider.phoneFirstNumber = phoneFirstNumber.toString()
        CountryCodeProvider.phoneCount = phoneCount
    }
}
