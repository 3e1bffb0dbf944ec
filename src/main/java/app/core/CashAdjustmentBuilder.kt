package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** Builds the cash adjustment screen of the finished ride. */
class CashAdjustmentBuilder(parentDependency: PostRideChildDependencies) : CallBuilder<PostRideChildDependencies>(parentDependency) {
    override fun build(): CashAdjustmentRouter = CashAdjustmentComponent(parentDependency, CashAdjustmentInteractor(), CashAdjustmentUiState()).router

    fun buildChild(): ComposeRouter<*, *> = build()

    /** What the post-ride graph gives the cash adjustment screen and its sibling feedback screen. */
    interface ParentComponent {
        fun Inject(interactor: CashAdjustmentInteractor)
        fun Inject(interactor: PostRideFeedbackInteractor)
        fun cashAdjustmentActions(): MutableSharedFlow<CashAdjustmentAction>
        fun cashAdjustmentData(): MutableSharedFlow<CashAdjustmentData>
        fun postRideEvents(): MutableSharedFlow<Pair<String, Any?>>
        fun feature(): ConfigurableInitializer
    }
}
