/*
 * Launches a coroutine in the given scope that emits the item on the interactor's locationEvents.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Presenter -> Interactor
 */
fun MapLiteInteractor.processWithPresenter(scope: CoroutineScope, item: MapLiteData.Item) {
    scope.launch {
        locationEvents.emit(item)
    }
}
