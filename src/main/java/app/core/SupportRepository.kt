package app.core

import cab.snapp.driver.support.units.support.network.BalyNetworkSupportApiService
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Keeps the help centre (categories and frequent questions) that the support units show and
 * search; [fetchSupport] loads it again.
 */
class SupportRepository(private val supportApiService: BalyNetworkSupportApiService) {

    /** The latest help centre; replays it to whoever collects later. */
    val supportEntity: MutableSharedFlow<SupportEntity> = MutableSharedFlow(replay = 1)

    suspend fun fetchSupport(): SupportEntity {
        val result = withDispatcherAndErrorHandler { supportApiService.supportCategory() }
        val entity = SupportEntity(categories = result.categories, faqs = result.faqs)
        supportEntity.emit(entity)
        return entity
    }
}
