package app.core

/** Builds the support home for the dashboard: a new interactor, state and graph on each call. */
class SupportBuilder(dependency: SupportDependencies) : CallBuilder<SupportDependencies>(dependency) {
    override fun build(): SupportRouter =
        SupportHomeComponent(SupportInteractor(), SupportUiState(), parentDependency).router()
}
