package app.core

/** The address step's view contract, as its interactor's class header names it. */
typealias AddressInfoPresenter = AddressInfoInteractor.AddressInfoPresenter
