package app.core

import cab.snapp.driver.profile.units.petrol.api.PetrolActions
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched when the back button is clicked: emits a navigate-back action.
 */
internal class HandleOnBackButtonClickContinuation(private val interactor: PetrolInteractor) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is unused; the action is emitted in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.petrolActions.emit(PetrolActions.NAVIGATE_BACK)
    }
}
