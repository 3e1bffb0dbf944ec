package app.core

/** The chat screen's side that the chat client drives. */
internal typealias RideChatViewAdapter = RideChatPresenter2
