/*
 * When invoked, emits COMPLETE_TIMER into the fragment's banningActions flow, suspending while
 * emit runs.
 */
package app.core

import cab.snapp.driver.banning.api.BanningActions

class CompleteBlockingTimerCoroutine(private val interactor: BanningFragment) {
    suspend operator fun invoke() {
        interactor.banningActions.emit(BanningActions.COMPLETE_TIMER)
    }
}
