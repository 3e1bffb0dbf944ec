/*
 * Suspends while collecting the call peer's connectivity states, handing each to
 * PeerStateCollector.
 */
package app.core

class HandleDakalPeerStateSuspendLambda(private val inCallInteractor: InCallPresenter) {
    suspend operator fun invoke() {
        inCallInteractor.dakal.get().connectivityState.collect(PeerStateCollector(inCallInteractor))
    }
}
