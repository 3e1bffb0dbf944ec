package app.core

import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource
import cab.snapp.driver.messages.units.fullScreen.image.fullScreenTextResource.FullScreenImageTextResource
import dagger.Lazy
import javax.inject.Provider

/** The full-screen picture's component: router, state and view once per component, the flows from the detail. */
class FullScreenImageComponent private constructor(
    private val interactor: FullScreenImageInteractor,
    uiState: FullScreenImageUiState,
    private val dependencies: FullScreenImageDependencies,
) : Component2<FullScreenImageInteractor, FullScreenImageDataProvider> {
    private val composableHolders: ComposableHolders by lazy { ComposableHoldersImpl() }
    private val state: StateProducer<FullScreenImageUiState, FullScreenImageEvent> by lazy {
        StateProducerImpl(uiState, InteractorActionBinder(interactor))
    }
    private val router by lazy { FullScreenImageRouter(this, interactor, composableHolders) }

    fun router(): FullScreenImageRouter = router

    override fun Inject(interactor: FullScreenImageInteractor) {
        ViewModelMembersInjector.injectDataProvider(interactor, FullScreenImageDataProvider())
        ViewModelMembersInjector.injectPresenterProvider(interactor, Provider<FullScreenImageInteractor.FullScreenImageListener> {
            FullScreenImageView(ComposableHolderWrapper(composableHolders), state.presenterHandler)
        })
        interactor.dehkhoda = dependencies.dehkhodaContainer().Factory().create(MessagesModule.provideFeatureTag(), interactor.interactorScope)
        interactor.textProvider = Lazy {
            DehkhodaTextResolver(interactor.resourceProvider!!, MessagesKeyResource(), FullScreenImageTextResource::class)
        }
        interactor.fullScreenImageUrlFlow = dependencies.fullScreenImageUrlFlow()
        interactor.fullScreenImageActions = dependencies.fullScreenImageActions()
        interactor.state = state
    }

    /** The data provider has no members to fill. */
    override fun Inject(dataProvider: FullScreenImageDataProvider) {
    }

    companion object {
        fun create(interactor: FullScreenImageInteractor, uiState: FullScreenImageUiState, dependencies: FullScreenImageDependencies) =
            FullScreenImageComponent(interactor, uiState, dependencies)
    }
}
