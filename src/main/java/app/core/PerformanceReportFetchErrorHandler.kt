package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed report fetch stops the loading and keeps the error in the state. */
class PerformanceReportFetchErrorHandler(private val interactor: PerformanceReportInteractor) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        interactor.state.update { it.copy(loading = false, error = exception) }
    }
}
