package app.core

/** The phone-number rules under the name the signup forms use. */
typealias PhoneNumberConfig = CountryCodeProvider
