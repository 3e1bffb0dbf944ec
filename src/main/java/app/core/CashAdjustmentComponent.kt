package app.core

import javax.inject.Provider

/** The cash adjustment screen's graph over the post-ride container's objects. */
class CashAdjustmentComponent(
    private val parent: PostRideChildDependencies,
    interactor: CashAdjustmentInteractor,
    uiState: CashAdjustmentUiState,
) : Component2<CashAdjustmentInteractor, CashAdjustmentDataProvider> {

    private val composableHolders: ComposableHolders = ComposableHolderImpl()

    private val state: StateProducer<CashAdjustmentUiState, CashAdjustmentEvent> = StateProducerImpl(uiState, InteractorActionBinder(interactor))

    val router = CashAdjustmentRouter(this, interactor, composableHolders)

    override fun Inject(interactor: CashAdjustmentInteractor) {
        interactor.dataProvider = CashAdjustmentDataProvider().also { Inject(it) }
        interactor.presenterProvider = Provider { CashAdjustmentScreen(ComposableHolderWrapper(composableHolders), state.presenterHandler) }
        interactor.state = state
        interactor.actions = parent.cashAdjustmentActions()
        interactor.cashAdjustmentData = parent.cashAdjustmentData()
        @Suppress("UNCHECKED_CAST")
        interactor.postRideEvents = parent.postRideEvents() as kotlinx.coroutines.flow.Flow<Pair<String, Any>>
    }

    override fun Inject(dataProvider: CashAdjustmentDataProvider) {
        dataProvider.actions = parent.cashAdjustmentActions()
    }
}
