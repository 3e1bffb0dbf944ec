/*
 * Builds the transaction list's text resolver from the interactor's resourceProvider and the
 * support text key.
 */
package app.core

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey
import cab.snapp.driver.support.units.supportTransactionHistoryList.textResource.SupportTransactionListTextResource

/** The transaction list's texts. */
object SupportTransactionTextModule {
    /**
     * The !! throws NullPointerException if resourceProvider is still null. The component calls
     * this through a Lazy, so it must be set before the first read.
     */
    @JvmStatic
    fun provideTextProvider(interactor: SupportTransactionHistoryListInteractor): DehkhodaTextResolver<SupportTransactionListTextResource, SupportDehkhodaKey> =
        DehkhodaTextResolver(interactor.resourceProvider!!, SupportDehkhodaKey(), SupportTransactionListTextResource::class)
}
