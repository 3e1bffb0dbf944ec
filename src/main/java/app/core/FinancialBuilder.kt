package app.core

/** Builds the financial unit (credit, transactions, cash-out; bank accounts, top-up) the dashboard opens. */
class FinancialBuilder(component: ParentComponent) : CallBuilder<ParentComponent>(component) {
    override fun build(): Router<*, *> = FinancialComponentModule.builder()
        .parentComponent(parentDependency)
        .networkComponent(AppComponentHolder.getNetworkComponentOrThrow())
        .reportComponent(CoreComponentHolder.getComponentOrThrow())
        .configManagerComponent(ContextComponentStore.createAndGet(parentDependency.context()))
        .interactor(FinancialInteractor())
        .uiState(FinancialUiState())
        .build()
        .router()
}
