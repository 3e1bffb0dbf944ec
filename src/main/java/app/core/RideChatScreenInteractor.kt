package app.core

/** The ride chat screen's interactor, by the name SendMessageEmitter gives it. */
typealias RideChatScreenInteractor = RideChatPresenter
