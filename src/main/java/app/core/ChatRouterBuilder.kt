package app.core

/** Builds the ride chat unit (ChatInteractor) that the in-ride screen attaches. */
class ChatRouterBuilder(parentDependency: ChatDependencies) : CallBuilder<ChatDependencies>(parentDependency) {
    override fun build(): ChatRouter = ChatComponent(ChatInteractor(), parentDependency).router()
}
