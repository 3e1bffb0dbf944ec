package app.core

/** The profile-edit unit's presenter, under the name its module and coroutine bodies use. */
typealias ProfileEditInteractor = ProfileEditPresenter
