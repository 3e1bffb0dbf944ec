/*
 * Suspends while emitting NAVIGATION_BACK into the interactor's carInfoActions flow.
 */
package app.core

import cab.snapp.driver.auth.units.carinfo.api.CarInfoActions

internal suspend fun carInfoBackClickCoroutine(carInfoInteractor: CarInfoInteractor) {
    carInfoInteractor.carInfoActions.emit(CarInfoActions.NAVIGATION_BACK)
}
