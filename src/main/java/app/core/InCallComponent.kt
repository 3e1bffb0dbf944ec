/*
 * Builds the in-call screen's object graph. The holders, the state producer, the router and a
 * lazily made dehkhoda provider belong to this component. The data provider, navigation flow,
 * dakal, event collector and audio handler are taken from the parent. Inject fills an
 * InCallPresenter through InCallFragmentInjector, and the data provider gets nothing.
 */
package app.core

import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.inCall.dehkhoda.InCallTexts
import javax.inject.Provider

/** The in-call screen's graph over the call unit's objects; it shares the call's data provider and engine. */
class InCallComponent(
    interactor: InCallPresenter,
    private val parent: InCallDependencies,
) : Component2<InCallPresenter, CallDataProvider> {
    private val composableHolders: ComposableHolders = ComposableHolderImpl()
    /**
     * The caller name is read from the parent's data provider once, when the component is built.
     * The state does not pick up later changes through this line.
     */
    private val state: StateProducer<CallUiState, InCallEvent> =
        StateProducerImpl(CallUiState(callerName = parent.callDataProvider().passenger.passengerName), InteractorActionBinder(interactor))
    /**
     * Made on first use with the tag "call" and tied to the interactor's scope.
     */
    private val dehkhoda by lazy { parent.dehkhodaContainer().Factory().create(featureTag = "call", scope = interactor.interactorScope) }
    private val router = InCallRouter(this, interactor, composableHolders)

    fun router(): InCallRouter = router

    /**
     * The view gets this state's presenterHandler, so its events reach the state producer bound to
     * this interactor. The text resolver needs interactor.resourceProvider to be set when its
     * provider is called, or the !! throws.
     */
    override fun Inject(interactor: InCallPresenter) {
        InCallFragmentInjector.create(
            { parent.callDataProvider() },
            { InCallView(ComposableHolderWrapper(composableHolders), state.presenterHandler) },
            { state },
            { parent.navigationFlow() },
            { parent.dakal() },
            { parent.callBridgeEventCollector() },
            { parent.callAudioHandler() },
            { dehkhoda },
            { DehkhodaTextResolver(interactor.resourceProvider!!, CallDehkhodaKeys(), InCallTexts::class) },
        ).injectMembers(interactor)
    }

    override fun Inject(dataProvider: CallDataProvider) {}
}
