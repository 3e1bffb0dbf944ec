package app.core

import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions
import cab.snapp.driver.ride.units.postride.dehkhoda.PostRideTexts
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** The post-ride container's graph; its children (feedback, cash adjustment, rating) are built over it. */
class PostRideComponentImpl(
    private val parent: PostRideParentDependencies,
    interactor: PostRideInteractor,
    uiState: PostRideUiState,
) : Component2<PostRideInteractor, PostRideDependencies>, PostRideChildDependencies, PostRideParentDependencies by parent {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    private val state: StateProducer<PostRideUiState, DialogState2> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    // Keeps the last action for a child that attaches after it was sent.
    private val postRideBottomSheetActions = MutableSharedFlow<PostRideBottomSheetActions>(replay = 1)

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    val router = PostRideRouter(this, interactor, composableHolders, RideFeedbackBuilder(this), CashAdjustmentBuilder(this), RatingBuilder(this))

    override fun postRideBottomSheetActions(): MutableSharedFlow<PostRideBottomSheetActions> = postRideBottomSheetActions

    override fun Inject(interactor: PostRideInteractor) {
        interactor.dataProvider = PostRideDependencies()
        interactor.presenterProvider = Provider { PostRideView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        interactor.textProvider = Lazies.lazy { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), PostRideTexts::class) }
        interactor.postRideActions = parent.postRideActions()
        @Suppress("UNCHECKED_CAST")
        interactor.inRideEvents = parent.inRideRelatedEvents() as MutableSharedFlow<PairHolder<String, Any>>
        interactor.postRideBottomSheetActions = postRideBottomSheetActions
        @Suppress("UNCHECKED_CAST")
        interactor.postRideEvents = parent.postRideEvents() as MutableSharedFlow<PairHolder<String, Any>>
    }

    override fun Inject(dataProvider: PostRideDependencies) {}
}
