/*
 * Defines an action that forwards a tapped predefined chat message.
 */
package app.core

/**
 * Emits the position and text together as one pair, suspending until the presenter's shared flow
 * accepts it.
 */
suspend fun rideChatMessageClick(interactor: RideChatPresenter, itemPosition: Int, messageText: String) {
    interactor.messagePredefineItemClick.emit(Pair(itemPosition, messageText))
}
