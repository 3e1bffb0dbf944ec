/*
 * Wires the confirm step. It holds the presenter, a state producer seeded with the initial state,
 * and a router built lazily on first use. Its Inject methods hand the presenter its data provider,
 * view factory, state and confirm actions, and hand the data provider the signup repository, all
 * taken from the parent dependencies.
 */
package app.core

/** The confirm step's component: router, state and view; the repository and actions from the signup. */
class SignupConfirmUnitComponent(
    private val interactor: SignupConfirmPresenter,
    uiState: SignupConfirmState,
    private val parent: FeatureRouterDependencies,
) : Component2<SignupConfirmPresenter, SignupDataProvider> {
    private val composableHolders: ComposableHolders = ComposableHolderImpl()
    /**
     * View events reach the presenter through InteractorActionBinder. The same producer's
     * presenterHandler is given to the view below, so view and presenter share one state.
     */
    private val state: StateProducer<SignupConfirmState, SignupConfirmEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    val router: SignupConfirmRouter by lazy { SignupConfirmRouter(this, interactor, composableHolders) }

    override fun Inject(interactor: SignupConfirmPresenter) {
        // The data provider is built around the signup repository taken from the parent, the one
        // the other steps fill.
        ViewModelMembersInjector.injectDataProvider(interactor, SignupRepositoryInjectorFactory.create { parent.signupRepository() }.get())
        // The view factory builds a new SignupConfirmComposeView over this component's composable
        // holders on each call.
        ViewModelMembersInjector.injectPresenterProvider(interactor) { SignupConfirmComposeView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.confirmActions = parent.confirmActions()
    }

    override fun Inject(dataProvider: SignupDataProvider) = SignupRepositoryMembersInjector.injectSignupRepository(dataProvider, parent.signupRepository())
}
