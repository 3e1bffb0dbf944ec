package app.core

/** Builds the cash adjustment screen of the finished ride. */
class CashAdjustmentBuilder(parentDependency: PostRideChildDependencies) : CallBuilder<PostRideChildDependencies>(parentDependency) {
    override fun build(): CashAdjustmentRouter = CashAdjustmentComponent(parentDependency, CashAdjustmentInteractor(), CashAdjustmentUiState()).router

    fun buildChild(): ComposeRouter<*, *> = build()
}
