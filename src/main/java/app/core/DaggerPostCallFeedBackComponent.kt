/*
 * Builds the post-call feedback graph directly in its constructor. The holders and state producer
 * are made eagerly, and the router is built from them and from the component itself. The
 * dictionary is made on first read. Inject(controller) then sets the controller's members, taking
 * the data provider, dakal, navigation flow and dictionary container from the parent.
 */
package app.core

import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Makes the post-call feedback's graph over the call unit's objects. */
class DaggerPostCallFeedBackComponent private constructor(
    controller: PostCallFeedBackController,
    private val parent: ParentDependency,
) : PostCallFeedBackComponent {
    private val composableHolders: ComposableHolders = ComposableHolderImpl()
    private val state: StateProducer<PostCallFeedBackUiState, PostCallFeedBackAction> =
        StateProducerImpl(PostCallFeedBackUiState(), InteractorActionBinder(controller))
    /**
     * The controller's interactorScope is read only on first access, which is in Inject, not at
     * construction.
     */
    private val dehkhoda by lazy { parent.dehkhodaContainer().Factory().create(featureTag = "call", scope = controller.interactorScope) }
    /**
     * Kotlin runs property initializers in declaration order. Declared above composableHolders,
     * this would receive a null holder.
     */
    private val router = PostCallFeedBackInteractorComponent(this, controller, composableHolders)

    override fun router(): PostCallFeedBackInteractorComponent = router

    override fun Inject(interactor: PostCallFeedBackController) {
        interactor.dataProvider = parent.callDataProvider()
        // Every get makes a new view, each one wrapping the same holders and the state producer's
        // presenter handler.
        interactor.presenterProvider = Provider { PostCallFeedBackView(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.uiState = state
        interactor.dakal = DoubleCheck.lazy(Provider { parent.dakal() })
        interactor.navigationFlow = parent.navigationFlow()
        interactor.dehkhoda = dehkhoda
        interactor.textProvider = DoubleCheck.lazy(PostCallFeedBackTextProviderFactory.create { interactor })
    }

    override fun Inject(dataProvider: CallDataProvider) {}

    companion object {
        @JvmStatic
        fun factory(): PostCallFeedBackComponent.Factory =
            PostCallFeedBackComponent.Factory { controller, _, parentDependency, _ -> DaggerPostCallFeedBackComponent(controller, parentDependency) }
    }
}
