package app.core

/** The phone number editor's data provider, under the name its unit declares. */
typealias EditPhoneNumberRouter = ProfileDataProvider
