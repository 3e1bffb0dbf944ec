package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlin.coroutines.cancellation.CancellationException

suspend fun SupportInteractor.subscribeActions() {
    try {
        supportSubcategoryActions.collect(SubcategoryActionsCollector(this))
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        // Any other throwable ends collection and is only logged, never
        // rethrown.
        providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, IllegalStateException(ex))
    }
}
