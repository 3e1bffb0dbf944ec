package app.core

/** The messages unit's component (DaggerMessagesComponent): its router, and what it hands a message's detail. */
interface MessagesComponent : Component2<MessagesInteractor, MessagesDataProvider>, MessageDetailDependencies {
    fun router(): MessagesRouter

    interface Factory {
        fun create(
            interactor: MessagesInteractor,
            uiState: MessagesUiState,
            dependency: MessagesDependency,
            appComponent: AppComponent,
            networkComponent: AppComponent7,
        ): MessagesComponent
    }
}
