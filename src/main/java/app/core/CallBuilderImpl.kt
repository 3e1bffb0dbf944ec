package app.core

/** Builds the call unit (CallInteractor) that the in-ride screen attaches. */
class CallBuilderImpl(parentDependency: CallDependencies) : CallBuilder<CallDependencies>(parentDependency) {
    override fun build(): CallScreenComponent =
        CallUnitComponent(CallInteractor(), CallUiState(), parentDependency, AppComponentHolder.getNetworkComponentOrThrow()).router()
}
