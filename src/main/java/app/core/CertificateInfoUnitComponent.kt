/*
 * Wires the certificate step. One state producer, built from the given ConfirmUiState, backs both
 * the view's presenter handler and the controller's state, so view events reach the controller
 * through InteractorActionBinder. Injecting the controller gives it a new data provider filled
 * from the signup repository, a view factory, that state, and the signup's certificate actions.
 */
package app.core

/** The certificate step's component: router, state and view; the repository and actions from the signup. */
class CertificateInfoUnitComponent(
    private val interactor: CertificateInfoController,
    uiState: ConfirmUiState,
    private val parent: SignupComponent,
) : Component2<CertificateInfoController, CertificateInfoDataProvider> {
    private val composableHolders: ComposableHolders = ComposableHolderImpl()
    private val state: StateProducer<ConfirmUiState, CertificateInfoEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    /**
     * Built lazily, once, with this component, so later reads return the same router.
     */
    val router: CertificateInfoRouter by lazy { CertificateInfoRouter(this, interactor, composableHolders) }

    override fun Inject(interactor: CertificateInfoController) {
        ViewModelMembersInjector.injectDataProvider(interactor, CertificateInfoDataProvider().also(::Inject))
        // Each call of the provider makes a new view, but every view shares composableHolders and
        // the one presenter handler.
        ViewModelMembersInjector.injectPresenterProvider(interactor) { CertificateInfoComposeView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.certificateInfoActions = parent.certificateInfoActions()
    }

    override fun Inject(dataProvider: CertificateInfoDataProvider) =
        SignupMembersInjector.create { parent.signupRepository() }.injectMembers(dataProvider)
}
