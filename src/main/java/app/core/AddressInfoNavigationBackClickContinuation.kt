package app.core

/** The address step's way back under the name its interactor uses. */
internal typealias AddressInfoNavigationBackClickContinuation = AddressInfoNavigationBackClick
