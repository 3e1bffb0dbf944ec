package app.core

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched for ProfileInteractor.handlePetrolActions; the shared flow's collect never returns.
suspend fun CoroutineScope.handlePetrolActions(interactor: ProfileInteractor) {
    // Actions are handled one at a time; the next waits until emit returns.
    interactor.petrolActions.collect(PetrolActionsCollector(interactor, this))
}
