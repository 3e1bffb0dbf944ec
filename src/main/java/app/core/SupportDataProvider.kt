/*
 * Fetches what the support home shows, running every network call through
 * withDispatcherAndErrorHandler. It keeps the ids of dismissed banners in shared preferences as
 * one comma-joined string.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryResponse
import cab.snapp.driver.models.dataAccessLayer.entities.SupportDriverTicketCountResponse
import cab.snapp.driver.models.repositories.network.BalyNetworkTicketApiService
import cab.snapp.driver.support.units.support.network.BalyNetworkSupportApiService

/**
 * Data of the support home: the banner the driver has not dismissed, the first page of rides and
 * the counts of the driver's open, closed and answered-but-unseen tickets.
 */
class SupportDataProvider(
    private val supportApiService: BalyNetworkSupportApiService,
    private val ticketApiService: BalyNetworkTicketApiService,
    private val ticketRepository: TicketRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
) : DataSourceHolder() {

    /** Stands for "no banner to show". */
    val emptyBanner = Banner()

    suspend fun fetchBanners(): Banner {
        val dismissed = dismissedBannerIds()
        val banners = withDispatcherAndErrorHandler { supportApiService.fetchBanners() }.banners
        // A banner qualifies if it has no id or its id's text is not stored. For example, with
        // "3,7" stored and banners 3 then 5, banner 5 is returned. A null list or no match returns
        // emptyBanner.
        return banners?.firstOrNull { it.id == null || it.id.toString() !in dismissed } ?: emptyBanner
    }

    fun cacheDismissedBannerId(id: Int) {
        // Appends to what is already stored: stored "3" plus 7 writes "3,7", and nothing stored
        // writes "7". An id already present is added again.
        sharedPreferencesManager.put(DISMISSED_BANNERS_KEY, (dismissedBannerIds() + id.toString()).joinToString(","))
    }

    private fun dismissedBannerIds(): List<String> =
        sharedPreferencesManager.get<String>(DISMISSED_BANNERS_KEY)?.split(',').orEmpty()

    suspend fun fetchRideHistory(): RideHistoryResponse =
        withDispatcherAndErrorHandler { supportApiService.getRideHistoryPage(1) }

    suspend fun fetchActiveTicketsCount(): SupportDriverTicketCountResponse? =
        withDispatcherAndErrorHandler { ticketApiService.coGetDriverTicketCount(mapOf(ACTIVE to "1")) }

    /**
     * Uses the same count endpoint as the active count above, but filtered by active = "0" instead
     * of "1".
     */
    suspend fun fetchClosedTicketsCount(): SupportDriverTicketCountResponse =
        withDispatcherAndErrorHandler { ticketApiService.coGetDriverTicketCount(mapOf(ACTIVE to "0")) }

    /**
     * Unlike the other fetches, this one is not wrapped in withDispatcherAndErrorHandler.
     */
    suspend fun fetchUnseenTicketsCount(): SupportDriverTicketCountResponse = ticketRepository.coFetchUnseenTicketsCount()

    private companion object {
        const val ACTIVE = "active"
        const val DISMISSED_BANNERS_KEY = "support_dismissed_banner_ids"
    }
}
