/*
 * Coroutine exception handler for an availability change request. It reacts only to
 * DataLayerError, and any other exception type passes through with no action. Error status 1120
 * hands the error message to the banning repository and marks the source as user or system from
 * the user-action flag. Any other status shows the availability switch error instead.
 */
package app.core

import cab.snapp.driver.banning.entity.BanSource
import cab.snapp.driver.models.dataAccessLayer.entities.DriverStatusEnum
import cab.snapp.driver.network.models.DataLayerError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class AvailabilityExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val isAvailable: Boolean,
    private val presenter: DashboardInteractor,
    private val isUserAction: Boolean,
    private val requestType: Int
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is DataLayerError -> {
                when (exception.errorStatus) {
                    // For 1120, a request to go unavailable first sets the local driver status to
                    // UNAVAILABLE, and only then records the ban.
                    1120 -> {
                        if (!isAvailable) {
                            // handle going unavailable for banning users
                            presenter.dataProvider.setDriverStatus(DriverStatusEnum.UNAVAILABLE)
                        }
                        presenter.banningRepository.ban(
                            exception.message,
                            if (isUserAction) BanSource.USER else BanSource.SYSTEM
                        )
                    }
                    else -> {
                        presenter.handleStateShowAvailabilitySwitchError()
                    }
                }
                // This runs after either branch, so every DataLayerError ends the switch loading
                // state.
                presenter.handleStateStopAvailabilitySwitchLoading()
                // A failed unavailable request of type 3 then sets the status availability back to
                // AVAILABLE.
                if (!isAvailable && requestType == 3) {
                    presenter.dataProvider.setStatusAvailability(DriverStatusEnum.AVAILABLE)
                }
            }
        }
    }

}
