package app.core

/** The confirm step's presenter under the name its helpers use. */
typealias SignupConfirmInteractor = SignupConfirmPresenter
