package app.core

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

suspend fun SupportInteractor.subscribeActions() {
    try {
        supportSubcategoryActions.collect(SubcategoryActionsCollector(this))
    } catch (ex: Throwable) {
        // Any throwable, cancellation included, ends collection and is only logged, never
        // rethrown.
        providerCrashlytics.logNonFatalException(CrashlyticsLevel.ERROR, IllegalStateException(ex))
    }
}
