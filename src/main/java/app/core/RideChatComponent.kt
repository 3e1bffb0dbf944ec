/*
 * Wires the full ride chat screen by filling the presenter's fields from the chat container
 * (through RideChatDependencies) and from RideChatModule. Inject(presenter) also creates a
 * RideChatDataProvider and injects it at once. As a result the presenter and its data provider get
 * their Cheetah from the same parent call.
 */
package app.core

import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The full ride chat screen's graph, built from RideChatModule over the chat container's objects. */
class RideChatComponent(
    interactor: RideChatPresenter,
    private val initialState: RideChatScreenState,
    private val parent: RideChatDependencies,
) : Component2<RideChatPresenter, RideChatDataProvider> {

    /**
     * These holders go both to the router and to each presenter contract the provider below
     * builds, so the screen and its router show in the same place.
     */
    private val composableHolders = RideChatModule.composableHolders()

    private val router = RideChatModule.router(this, interactor, composableHolders)

    private val dehkhoda by lazy {
        parent.dehkhodaContainer().Factory().create(featureTag = "ride", scope = interactor.interactorScope)
    }

    fun router(): RideChatRouter = router

    override fun Inject(interactor: RideChatPresenter) {
        interactor.dataProvider = RideChatDataProvider().also { Inject(it) }
        interactor.uiState = RideChatModule.stateProducer(initialState, interactor)
        interactor.presenterProvider = Provider { RideChatModule.presenterContract(composableHolders, interactor) }
        interactor.cheetah = parent.cheetah()
        interactor.rideRepository = parent.rideRepository()
        interactor.stateRepository = parent.stateRepository()
        interactor.rideChatActions = parent.chatActions()
        interactor.messagePredefineItemClick = RideChatModule.messageItemClick()
        interactor.sendButtonClick = RideChatModule.sendButtonClick()
        interactor.dehkhoda = dehkhoda
        // DoubleCheck.lazy builds the text provider once, on the first get, not when Inject runs.
        interactor.textProvider = DoubleCheck.lazy(Provider { RideChatModule.provideTextProvider(interactor) })
    }

    override fun Inject(dataProvider: RideChatDataProvider) {
        dataProvider.cheetah = parent.cheetah()
    }
}
