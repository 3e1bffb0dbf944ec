/*
 * Suspends to emit the request state on the interactor's facial local navigation flow.
 */
package app.core

suspend fun LivenessInteractor.sendFacialNavigationLocalAction(action: RequestState) {
    facialLocalNavigationAction.emit(action)
}
