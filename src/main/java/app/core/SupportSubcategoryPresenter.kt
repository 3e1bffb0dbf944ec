package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportCategory
import cab.snapp.driver.models.dataAccessLayer.entities.abtest.DynamicCommissionABTests
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService

/**
 * Data of a ride's support details: whether the driver's net income is shown instead of the
 * price (the remote config), and the subcategories the driver can ask about a ride.
 */
class SupportSubcategoryPresenter(private val configManagerApi: ConfigManagerApi) : DataSourceHolder() {

    lateinit var subcategoryApiService: BalyNetworkSupportSubcategoryApiService

    val showNetPrice: Boolean
        get() = configManagerApi.getEntity(NetPriceConfig::class) { NetPriceConfig(it.readBoolean(DynamicCommissionABTests.DC_NET_PRICE) ?: false) }
            ?.enabled ?: false

    /** The subcategories about rides, as the category the subcategory list shows, titled [title]. */
    suspend fun fetchRideSubcategories(ride: RideHistoryInfo, title: String?): SupportCategory {
        val relations = buildMap {
            put("relation", RIDE_RELATION.toString())
            ride.humanReadableID?.let { put("relation_value", it) }
        }
        val response = withDispatcherAndErrorHandler { subcategoryApiService.fetchSubcategoriesByRelation(relations) }
        return SupportCategory(title = title, subCategories = response.subCategories)
    }

    /** The net-price switch of the remote config. */
    private class NetPriceConfig(val enabled: Boolean) : ConfigEntity {
        override fun store(configStoreApi: ConfigStoreApi) {
            configStoreApi.write(DynamicCommissionABTests.DC_NET_PRICE, enabled)
        }
    }

    private companion object {
        const val RIDE_RELATION = 1
    }
}
