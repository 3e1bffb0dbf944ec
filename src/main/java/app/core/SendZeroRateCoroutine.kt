package app.core

/**
 * If dataProvider isn't an OnlineDataProvider, the cast fails and nothing is sent.
 */
suspend fun sendZeroRate(interactor: OnlineInteractor) {
    // The result is ignored; failures are swallowed.
    runCatching {
        (interactor.dataProvider as OnlineDataProvider).sendZeroRate()
    }
}
