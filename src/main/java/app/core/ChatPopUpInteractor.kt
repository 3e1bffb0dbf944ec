package app.core

/** The chat pop-up's presenter, by the name its actions use. */
typealias ChatPopUpInteractor = ChatPopUpController
