/*
 * Wires the call type picker by hand. Its composable holders, state producer and router are built
 * at construction. Inject then fills the interactor through CallTypePickerMembersInjector, passing
 * each dependency as a lambda. The data provider wraps the parent's call data provider. The router
 * is what the builder hands to the call unit.
 */
package app.core

import javax.inject.Provider

/** The call type picker's graph, built from CallTypePickerModule over the call unit's objects. */
class CallTypePickerComponent(
    interactor: CallTypePickerInteractor,
    private val parent: ParentDependency,
) : Component2<CallTypePickerInteractor, CallTypePickerDataProvider> {
    private val composableHolders = CallTypePickerModule.composableHolders()
    private val state = CallTypePickerModule.stateProducer(CallTypePickerState(), interactor)
    /**
     * Created on first use with the interactor's scope and kept afterwards, so every provider call
     * returns the same instance.
     */
    private val dehkhoda by lazy { parent.dehkhodaContainer().Factory().create(featureTag = "call", scope = interactor.interactorScope) }
    /**
     * Declared last because it takes this component and composableHolders, and properties
     * initialize in declaration order.
     */
    private val router = CallTypePickerModule.router(this, interactor, composableHolders)

    fun router(): DialerPresenter = router

    override fun Inject(interactor: CallTypePickerInteractor) {
        CallTypePickerMembersInjector.create(
            { CallTypePickerDataProvider(parent.callDataProvider()) },
            { CallTypePickerModule.presenterContract(composableHolders, interactor) },
            { state },
            { parent.navigationFlow() },
            { dehkhoda },
            { CallTypePickerModule.provideTextProvider(interactor) },
        ).injectMembers(interactor)
    }

    /**
     * The data provider gets nothing injected.
     */
    override fun Inject(dataProvider: CallTypePickerDataProvider) {}
}
