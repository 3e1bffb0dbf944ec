package app.core

/** The create-passkey unit's interactor under the name its file and helpers use. */
typealias CreatePasskeyInteractor = CreatePasskeyPresenter
