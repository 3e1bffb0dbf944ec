package app.core

/** The profile unit's presenter, under the name its coroutine bodies use. */
typealias ProfileInteractor = UserInformationPresenter
