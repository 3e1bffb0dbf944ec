package app.core

/**
 * The in-app web view's component: its router, state and view once per component, the url relay,
 * actions and language from the parent (see WebViewMembersInjector).
 */
class InAppWebViewComponent private constructor(
    interactor: WebViewInteractor,
    uiState: SelectionState,
    private val dependencies: InAppWebViewDependencies,
) : Component2<WebViewInteractor, WebViewDataProvider> {
    private val composableHolders: ComposableHolders by lazy { PresenterModule.composableHolders() }
    private val state: StateProducer<SelectionState, StateEffect> by lazy {
        PresenterModule.stateProducer(uiState, interactor)
    }
    private val router by lazy { PresenterModule.router(this, interactor, composableHolders) }

    fun router(): InAppWebViewRouter = router

    override fun Inject(interactor: WebViewInteractor) {
        WebViewMembersInjector.create(
            { WebViewDataProvider() },
            { PresenterModule.presenterContract(composableHolders, interactor) },
            { dependencies.urlRelay() },
            { dependencies.webviewActions() },
            { dependencies.localeProvider() },
            { state },
        ).injectMembers(interactor)
    }

    /** The data provider has no members to fill. */
    override fun Inject(dataProvider: WebViewDataProvider) {
    }

    companion object {
        fun create(interactor: WebViewInteractor, uiState: SelectionState, dependencies: InAppWebViewDependencies) =
            InAppWebViewComponent(interactor, uiState, dependencies)
    }
}
