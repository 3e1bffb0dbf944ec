/*
 * Emits the action given at construction to the interactor each time collect is called.
 */
package app.core

class FacialNavigationActionCollector(
    private val interactor: FaceOnBoardingInteractor, private val facialLocalAction: RequestState
) {

    suspend fun collect() {
        interactor.facialLocalNavigationAction.emit(facialLocalAction)
    }
}
