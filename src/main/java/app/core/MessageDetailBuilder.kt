package app.core

/** Builds a message's detail unit: a new component graph, presenter and state on each call. */
class MessageDetailBuilder(parentDependency: MessageDetailDependencies) : CallBuilder<MessageDetailDependencies>(parentDependency) {
    override fun build(): MessageDetailRouter = MessageDetailComponent.create(MessageDetailView(), MessageDetailState(), parentDependency).router()
}
