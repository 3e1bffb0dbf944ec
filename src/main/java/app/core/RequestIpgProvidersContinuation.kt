/*
 * Requests IPG providers for top-up, clears loading either way and shows the providers only on
 * success.
 */
package app.core

internal suspend fun requestIpgProviders(interactor: TopUpInteractor) {
    runCatching {
        interactor.dataProvider.requestIpgProviders()
    }.onSuccess {
        interactor.setLoading(false)
        interactor.showIpgProviders(it.ipgProviders)
    }.onFailure { interactor.setLoading(false) }
}
