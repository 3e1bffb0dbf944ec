/*
 * Feeds each state from the interactor's local facial navigation flow into a
 * FacialNavigationActionCollector.
 */
package app.core

internal class FacialLocalNavigationCollector(private val interactor: FacialBiometricsInteractor) {

    suspend fun collectFacialNavigationLocalAction() {
        interactor.facialLocalNavigationAction.collect(FacialNavigationActionCollector(interactor))
    }
}
