package app.core

/** Builds the in-call screen into the call unit. */
class InCallBuilder(parentDependency: InCallDependencies) : CallBuilder<InCallDependencies>(parentDependency) {
    override fun build(): InCallRouter = InCallComponent(InCallPresenter(), parentDependency).router()
}
