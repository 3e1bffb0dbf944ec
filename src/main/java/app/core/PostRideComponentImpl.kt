/*
 * Builds the post-ride container unit's object graph. Holders, the state producer and the
 * sheet-action flow come from PostRideModule, and the router is built from this component. Inject
 * then fills the interactor's fields from these objects and from the parent. Any dependency this
 * class does not override goes to the parent. Children get the container's own sheet-action flow
 * through PostRideChildDependencies.
 */
package app.core

import cab.snapp.driver.ride.units.postride.api.PostRideBottomSheetActions
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow

/** The post-ride container's graph; its children (feedback, cash adjustment, rating) are built over it. */
class PostRideComponentImpl(
    private val parent: PostRideParentDependencies,
    interactor: PostRideInteractor,
    uiState: PostRideUiState,
) : Component2<PostRideInteractor, PostRideDependencies>, PostRideChildDependencies, PostRideParentDependencies by parent {

    private val composableHolders: ComposableHolders = PostRideModule.composableHolders()

    private val state: StateProducer<PostRideUiState, DialogState2> = PostRideModule.stateProducer(uiState, interactor)

    // Keeps the last action for a child that attaches after it was sent.
    private val postRideBottomSheetActions = PostRideModule.postRideBottomSheetActions()

    /**
     * Lazy, so the dictionary is only created on first use (in Inject), with the interactor's
     * coroutine scope.
     */
    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    /**
     * Property initializers run in order, so the router must stay below composableHolders; moved
     * above, it would receive an unset field.
     */
    val router = PostRideModule.router(this, interactor, composableHolders)

    override fun postRideBottomSheetActions(): MutableSharedFlow<PostRideBottomSheetActions> = postRideBottomSheetActions

    override fun Inject(interactor: PostRideInteractor) {
        interactor.dataProvider = PostRideDependencies()
        // Because this is a Provider, the presenter contract is built on each get, not once here.
        interactor.presenterProvider = Provider { PostRideModule.presenterContract(composableHolders, interactor) }
        interactor.state = state
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the text provider on the first get and returns that same one
        // afterwards.
        interactor.textProvider = DoubleCheck.lazy(Provider { PostRideModule.providerTextProvider(interactor) })
        interactor.postRideActions = parent.postRideActions()
        // Generics are erased, so this cast from Pair<String, Any?> is not checked at run time;
        // the parent's flow object itself is handed over.
        @Suppress("UNCHECKED_CAST")
        interactor.inRideEvents = parent.inRideRelatedEvents() as MutableSharedFlow<Pair<String, Any>>
        interactor.postRideBottomSheetActions = postRideBottomSheetActions
        @Suppress("UNCHECKED_CAST")
        interactor.postRideEvents = parent.postRideEvents() as MutableSharedFlow<Pair<String, Any>>
    }

    /**
     * The container's data provider holds no fields, so nothing is set.
     */
    override fun Inject(dataProvider: PostRideDependencies) {}
}
