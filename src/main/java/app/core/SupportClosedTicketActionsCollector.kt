package app.core

import cab.snapp.driver.support.units.supportTicketChat.api.SupportTicketingChatActions
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure other than cancellation while collecting, including a failed router cast, ends
 * collection and is logged as a non-fatal error instead of being rethrown.
 */
class SupportClosedTicketActionsCollector(
    private val interactor: SupportClosedTicketInteractor
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            interactor.supportTicketingChatAction.collect {
                when (it) {
                    SupportTicketingChatActions.NAVIGATE_BACK -> {
                        // Throws if the router is not a SupportTicketingChatRouter, which stops
                        // collection.
                        val router = (interactor.router as SupportTicketingChatRouter)
                        router.detachSupportTicketingChat()
                    }
                }
            }
        }.onFailure {
            if (it is CancellationException) throw it
            interactor.providerCrashlytics.logNonFatalException(
                CrashlyticsLevel.ERROR,
                IllegalStateException(it)
            )
        }
    }
}
