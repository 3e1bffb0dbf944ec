package app.core

import cab.snapp.driver.network.models.DataLayerError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed load of the incentive history shows the error, with the server's message if any. */
internal class IncentiveHistoryExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val presenter: IncentiveHistoryPresenter,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        presenter.uiState.update { it.copy(incentivesState = IncentiveTimerState.Error((exception as? DataLayerError)?.message)) }
    }
}
