/*
 * Builds the selfie step's collaborators from FacialBiometricsModule3 and injects them into the
 * presenter. These are a view model over the face repository, a presenter contract over the shared
 * composable holders and the lazily made state producer. The face-check commands, context,
 * navigation action and Dehkhoda come from the dependencies.
 */
package app.core

import javax.inject.Provider

/** The selfie step's component: its presenter's fields come from the face check and the selfie module. */
class SnapShotComponent(
    private val dependencies: FaceSnapShotDependencies,
    private val presenter: SnapShotPresenter,
    initialState: FaceSnapShotState,
) : Component2<SnapShotPresenter, FaceImageViewModel> {
    /**
     * Shared by the router and the presenter contract, so both work on the same holders.
     */
    private val composableHolders = FacialBiometricsModule3.composableHolders()
    private val uiState by lazy { FacialBiometricsModule3.stateProducer(initialState, presenter) }
    private val router by lazy { FacialBiometricsModule3.router(this, presenter, composableHolders) }

    fun router(): PermissionRouter = router

    override fun Inject(interactor: SnapShotPresenter) {
        FacialBiometricsInjector2(
            { FaceImageViewModel(dependencies.faceRepository()) },
            { FacialBiometricsModule3.presenterContract(composableHolders, interactor) },
            { uiState },
            { dependencies.facialAnalysisProcessorCommand() },
            { dependencies.imageCaptureCommand() },
            { dependencies.getContext() },
            { dependencies.facialNavigationLocalAction() },
            { dependencies.dehkhoda() },
            Provider { FacialBiometricsModule3.provideTextProvider(interactor) },
        ).injectMembers(interactor)
    }

    /**
     * Nothing is injected here; the view model gets its repository through the constructor in the
     * first provider above.
     */
    override fun Inject(dataProvider: FaceImageViewModel) {}
}
