package app.core

/** The data provider of the address step's unit: the signup's. */
typealias AddressInfoView = SignupDataProvider
