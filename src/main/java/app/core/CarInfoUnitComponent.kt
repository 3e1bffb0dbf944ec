package app.core

/** The car-info step's component: router, state and view; the repository and actions from the signup. */
class CarInfoUnitComponent(
    private val interactor: CarInfoInteractor,
    uiState: CarFormUiState,
    private val parent: CarInfoAuthComponent,
) : Component2<CarInfoInteractor, SignupDataProvider> {
    private val composableHolders: ComposableHolders = ComposableHolderImpl()
    private val state: StateProducer<CarFormUiState, CarInfoEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    val router: CarInfoNavigationTarget by lazy { CarInfoNavigationTarget(this, interactor, composableHolders) }

    override fun Inject(interactor: CarInfoInteractor) {
        ViewModelMembersInjector.injectDataProvider(interactor, SignupRepositoryInjectorFactory.create { parent.signupRepository() }.get())
        ViewModelMembersInjector.injectPresenterProvider(interactor) { CarInfoComposeView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.carInfoActions = parent.carInfoActions()
    }

    override fun Inject(dataProvider: SignupDataProvider) = SignupRepositoryMembersInjector.injectSignupRepository(dataProvider, parent.signupRepository())
}
