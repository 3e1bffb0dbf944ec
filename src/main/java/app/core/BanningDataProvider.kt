/*
 * Exposes repository banning state and fetches banning records from the network API.
 */
package app.core

import cab.snapp.driver.banning.network.BalyNetworkBanningApiService
import javax.inject.Inject

class BanningDataProvider @Inject constructor(
    private val banningApiService: BalyNetworkBanningApiService,
    val banningRepository: BanningRepository
) : DataSourceHolder() {

    fun banningUpdates() = banningRepository.banningEntity

    suspend fun getRecords(): BanningRecordsResponse? {
        // Runs the API call through the helper inherited from DataSourceHolder; the result type
        // allows null.
        return withDispatcherAndErrorHandler {
            banningApiService.getRecords()
        }
    }
}
