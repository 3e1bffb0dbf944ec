package app.core

/** The in-call screen's view, by the short name its view class uses. */
typealias InCallScreen = InCallPresenter.InCallScreen
