package app.core

/** Builds the desired-destination main screen: a new component graph, interactor and state on each call. */
class AddDesiredDestinationMainBuilder(parentDependency: DesiredDestinationMainDependency) :
    CallBuilder<DesiredDestinationMainDependency>(parentDependency) {
    override fun build(): DesiredDestinationMainRouter =
        DesiredDestinationMainComponent.create(DesiredDestinationMainInteractor(), DesiredDestinationMainUiState(), parentDependency).router()
}

/** The desired-destination button's builder under the name the dashboard's router uses. */
typealias AddDesiredDestinationButtonRouterBuilder = RouterBuilder
