/*
 * When invoked, emits its fixed Navigate value into the presenter's navigationFlow.
 */
package app.core

import cab.snapp.call.units.call.Navigate

class NavigateToCoroutine(private val interactor: InCallPresenter, private val navigate: Navigate) {
    suspend operator fun invoke() {
        interactor.navigationFlow.emit(navigate)
    }
}
