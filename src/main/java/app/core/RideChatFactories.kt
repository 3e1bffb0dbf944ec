/*
 * Creates a new RideChatComponent for each call, from the presenter, its starting screen state and
 * the chat container's dependencies.
 */
package app.core

/** Makes the full ride chat screen's component. */
object RideChatFactories {
    @JvmStatic
    fun factory(): ComponentFactory = ComponentFactory()

    class ComponentFactory {
        fun create(
            interactor: RideChatPresenter,
            uiState: RideChatScreenState,
            parent: RideChatDependencies,
            parentDependencies: ParentDependencies,
        ): RideChatComponent = RideChatComponent(interactor, uiState, parent)
    }
}
