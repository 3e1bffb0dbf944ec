/*
 * Creates the support message component and returns its router; the overload stores its flag in a
 * field that the override reads when building the interactor.
 */
package app.core

class ComponentRouterBuilder(parent: SupportMessageDependencies) : CallBuilder<SupportMessageDependencies>(parent) {
    private var shouldNavigationToMessageFragment: Boolean = false
    override fun build(): ComposeRouter<*, *> {
        return SupportMessageComponent.factory().create(
            interactor = SupportMessageInteractor(shouldNavigationToMessageFragment),
            uiState = SupportMessageUiState(),
            parentDependency,
            AppComponentHolder.INSTANCE.componentOrThrow
        ).router()
    }

    fun build(shouldNavigationToMessageFragment: Boolean = false): ComposeRouter<*, *> {
        // The field keeps this value, so a later call to the plain build() reuses it.
        this.shouldNavigationToMessageFragment = shouldNavigationToMessageFragment
        return build()
    }
}
