package app.core

/** Builds the chat pop-up (quick replies to the passenger's last message) into the chat container. */
class ChatPopUpBuilder(parentDependency: ChatPopUpDependencies) : CallBuilder<ChatPopUpDependencies>(parentDependency) {
    override fun build(): InteractorComponent = ChatPopUpComponent(ChatPopUpController(), parentDependency).router()
}
