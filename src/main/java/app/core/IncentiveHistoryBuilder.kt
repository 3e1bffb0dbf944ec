package app.core

/** Builds the incentive history that the incentive unit opens. */
class IncentiveHistoryBuilder(component: IncentiveDependencies) : CallBuilder<IncentiveDependencies>(component) {
    override fun build(): Router<*, *> =
        IncentiveHistoryComponent(IncentiveHistoryPresenter(), IncentiveHistoryUiState(), parentDependency).router()
}

/** Another name of [IncentiveHistoryBuilder], as the incentive module calls it. */
typealias IncentiveChildBuilder = IncentiveHistoryBuilder
