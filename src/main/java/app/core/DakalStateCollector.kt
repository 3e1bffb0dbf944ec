/*
 * Collects the dakal call-state flow into a DakalStateEmitter, suspending while collection runs.
 */
package app.core

class DakalStateCollector(private val interactor: CallInteractor) {

    suspend fun collectDakalState() {
        interactor.dakal.get().callState.collect(DakalStateEmitter(interactor))
    }
}
