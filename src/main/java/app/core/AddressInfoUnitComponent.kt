/*
 * Wires the address step. Each component has one composable holder and one state producer, and its
 * router is built lazily on first use. Inject gives the interactor its data provider, presenter,
 * state and the parent's actions flow, and gives a data provider the parent's signup repository.
 */
package app.core

/** The address step's component: router, state and view; the repository and actions from the signup. */
class AddressInfoUnitComponent(
    private val interactor: AddressInfoInteractor,
    uiState: AddressInfoViewState,
    private val parent: AddressInfoDependencies,
) : Component2<AddressInfoInteractor, SignupDataProvider> {
    private val composableHolders: ComposableHolders = ComposableHolderImpl()
    private val state: StateProducer<AddressInfoViewState, AddressInfoEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    val router: AddressInfoRouter by lazy { AddressInfoRouter(this, interactor, composableHolders) }

    override fun Inject(interactor: AddressInfoInteractor) {
        ViewModelMembersInjector.injectDataProvider(interactor, SignupRepositoryInjectorFactory.create { parent.signupRepository() }.get())
        // The presenter is given as a lambda, so a view is made only when the provider is called,
        // and it shares this component's holders and state.
        ViewModelMembersInjector.injectPresenterProvider(interactor) { AddressInfoComposeView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.addressInfoActions = parent.addressInfoActions()
    }

    override fun Inject(dataProvider: SignupDataProvider) = SignupRepositoryMembersInjector.injectSignupRepository(dataProvider, parent.signupRepository())
}
