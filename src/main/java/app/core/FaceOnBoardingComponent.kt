/*
 * Wires the on-boarding page by hand. One set of composable holders is made up front and shared by
 * the router and the presenter contract. The ui state and the router are made lazily on first use
 * and then kept. Inject gives the fragment providers, so each value is made when the injector asks
 * for it, and the face repository comes from dependencies.
 */
package app.core

/** The on-boarding page's component: its presenter's fields come from the face check and the page's module. */
class FaceOnBoardingComponent(
    private val dependencies: FacialOnBoardingDependencies,
    private val presenter: FacialOnBoardingFragment,
    initialState: FaceOnBoardingUiState,
) : Component2<FacialOnBoardingFragment, FacialOnBoardingPresenter> {
    private val composableHolders = OnBoardingModule.composableHolders()
    private val uiState by lazy { OnBoardingModule.stateProducer(initialState, presenter) }
    private val router by lazy { OnBoardingModule.router(this, presenter, composableHolders) }

    fun router(): OnBoardingRouter = router

    override fun Inject(interactor: FacialOnBoardingFragment) {
        FacialBoardingMembersInjector(
            { FacialOnBoardingPresenter(dependencies.faceRepository()) },
            { OnBoardingModule.presenterContract(composableHolders, interactor) },
            { uiState },
            { dependencies.facialNavigationLocalAction() },
            { dependencies.dehkhoda() },
            { OnBoardingModule.provideTextProvider(interactor) },
        ).injectMembers(interactor)
    }

    /**
     * The data presenter takes no injected fields.
     */
    override fun Inject(dataProvider: FacialOnBoardingPresenter) {}
}
