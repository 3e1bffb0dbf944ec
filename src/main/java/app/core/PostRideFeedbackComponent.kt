/*
 * Builds the feedback sheet's object graph under the post-ride container. It creates its own
 * holders and a state producer bound to the interactor, and builds its router from itself.
 * Inject(interactor) first fills a new PostRideDataProvider through Inject(dataProvider), then
 * wires the view, the texts and the flows shared with the container.
 */
package app.core

import app.core.PostRideFeedbackUiEvent as UiEvent
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.postRideFeedback.dehkhoda.PostRideFeedBackTexts
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The post-ride feedback sheet's graph over the post-ride container's objects. */
class PostRideFeedbackComponent(
    private val parent: PostRideChildDependencies,
    interactor: PostRideFeedbackInteractor,
    uiState: PostRideFeedbackUiState,
) : Component2<PostRideFeedbackInteractor, PostRideDataProvider> {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    private val state: StateProducer<PostRideFeedbackUiState, UiEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    /**
     * Must stay below composableHolders, since initializers run top to bottom.
     */
    val router = PostRideFeedbackState(this, interactor, composableHolders)

    override fun Inject(interactor: PostRideFeedbackInteractor) {
        // The provider is filled before the interactor gets it, so its lateinit fields are already
        // set on first read.
        interactor.dataProvider = PostRideDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider { PostRideFeedbackScreen(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // The lambda runs only on the lazy's first get, so resourceProvider must be set by then or
        // the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), PostRideFeedBackTexts::class) })
        interactor.postRideActions = parent.postRideActions()
        // The same flow instance the container holds, so the container and the sheet pass actions
        // over one flow.
        interactor.postRideBottomSheetActions = parent.postRideBottomSheetActions()
        interactor.rideFeedbackActions = parent.rideFeedbackActions()
        interactor.postRideToRatingAction = parent.postRideToRatingAction()
    }

    override fun Inject(dataProvider: PostRideDataProvider) {
        dataProvider.postRideData = parent.postRideData()
        dataProvider.configManagerApi = parent.configManagerApi()
    }
}
