/*
 * Wires up the personal-info step. The holders and the state producer are made once. The router is
 * made lazily. The Inject methods fill the interactor's data provider, presenter provider, state
 * and action flow, all taken from the parent signup's dependencies.
 */
package app.core

/** The personal-info step's component: router, state and view; the repository and actions from the signup. */
class PersonalInfoComponent(
    private val interactor: PersonalInfoScreen,
    uiState: SignupUiState2,
    private val parent: PersonalInfoDependencies,
) : Component2<PersonalInfoScreen, SignupDataProvider> {
    private val composableHolders: ComposableHolders = PresentationModule.composableHolders()
    private val state: StateProducer<SignupUiState2, SignupEvent> = PresentationModule.stateProducer(uiState, interactor)

    /**
     * Built on first read from the holders and state made above. PersonalInfoBuilder reads it to
     * get the step's node.
     */
    val router: ComposableInteractorNode by lazy { PresentationModule.router(this, interactor, composableHolders) }

    override fun Inject(interactor: PersonalInfoScreen) {
        ViewModelMembersInjector.injectDataProvider(interactor, SignupRepositoryInjectorFactory.create { parent.signupRepository() }.get())
        ViewModelMembersInjector.injectPresenterProvider(interactor) { PresentationModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.personalInfoActions = parent.personalInfoActions()
    }

    override fun Inject(dataProvider: SignupDataProvider) = SignupRepositoryMembersInjector.injectSignupRepository(dataProvider, parent.signupRepository())
}
