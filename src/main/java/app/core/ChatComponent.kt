/*
 * Builds the ride chat container's graph from its parent ChatDependencies. It injects the
 * container interactor with an empty data provider, a screen factory, the attach flow and a text
 * resolver. The component also serves as ChatPopUpDependencies for the pop-up builder, passing the
 * parent's objects through. chatAttachFlowCollector returns the same parent flow the interactor
 * reads, so attach requests made by the pop-up reach the container.
 */
package app.core

import cab.snapp.driver.ride.units.chat.dehkhoda.ChatTexts
import cab.snapp.driver.ride.units.chat.di.RideChatActions
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Provider

/**
 * The ride chat container's graph over the in-ride unit's objects; it hands its children (the chat
 * screen and the pop-up) what they need.
 */
class ChatComponent(
    interactor: ChatInteractor,
    private val parent: ChatDependencies,
) : Component2<ChatInteractor, ChatDataProvider>, ChatPopUpDependencies {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    /**
     * Created on first use with the interactor's scope, so that scope must exist by the time
     * Inject reads this property.
     */
    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    /**
     * The router is built when the component is constructed, with both child builders; each
     * builder receives this component as its dependencies.
     */
    private val router = ChatRouter(this, interactor, composableHolders, RouterBuilder3(this), ChatPopUpBuilder(this))

    fun router(): ChatRouter = router

    override fun Inject(interactor: ChatInteractor) {
        interactor.dataProvider = ChatDataProvider()
        interactor.presenterProvider = Provider { ChatContainerScreen(ComposableHolderWrapper(composableHolders), interactor) }
        interactor.chatAttachFlow = parent.provideChatAttachFlow()
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the resolver once, on the first get, and reads resourceProvider
        // at that moment. resourceProvider must already be set by then, or the !! throws.
        interactor.textProvider = DoubleCheck.lazy(Provider { DehkhodaTextResolver(interactor.resourceProvider!!, RideDehkhodaKeys(), ChatTexts::class) })
    }

    /**
     * The container's data provider has no fields to fill.
     */
    override fun Inject(dataProvider: ChatDataProvider) {}

    override fun context() = parent.context()

    override fun cheetah(): Cheetah = parent.cheetah()

    override fun rideRepository(): RideRepository = parent.rideRepository()

    override fun stateRepository(): RideStateMachine = parent.stateRepository()

    override fun dehkhodaContainer(): DehkhodaContainer = parent.dehkhodaContainer()

    override fun chatActions(): MutableSharedFlow<RideChatActions> = parent.chatActions()

    override fun chatAttachFlowCollector(): MutableSharedFlow<ChatAttachEvent> = parent.provideChatAttachFlow()
}
