package app.core

/**
 * Collects actions from the desire destination button and handles them accordingly.
 * This function monitors the desireDestinationButtonActions flow and processes each action.
 *
 * @param interactor The DashboardInteractor instance that handles the actions
 */
suspend fun collectDesireDestinationActions(interactor: DashboardInteractor) {
    // Suspends until the flow completes or the caller is cancelled, and handles actions one at a
    // time.
    interactor
        .desireDestinationButtonActions
        .collect(DesireDestinationCollector(interactor))
}
