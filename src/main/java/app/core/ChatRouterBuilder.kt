package app.core

/**
 * Builds the ride chat unit the in-ride screen opens (ChatInteractor). The chat unit (its
 * component and the Cheetah client it runs on) belongs to the chat part and is not in the build
 * yet: until it is, rides come with chat disabled and the in-ride screen does not open it.
 */
class ChatRouterBuilder(parentDependency: Any) : CallBuilder<Any>(parentDependency) {
    override fun build(): Router<*, *> = throw UnsupportedOperationException("The ride chat unit is not in the build")
}
