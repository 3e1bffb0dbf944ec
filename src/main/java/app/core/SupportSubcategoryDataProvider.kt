/*
 * Asks the subcategory API for the subcategories tied to a ride or a transaction. It sends a map
 * holding the relation number and the item's identifier, and runs the request through
 * withDispatcherAndErrorHandler.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategoryResponse
import cab.snapp.driver.models.dataAccessLayer.entities.Transaction
import cab.snapp.driver.support.units.supportSubcategory.network.BalyNetworkSupportSubcategoryApiService

/** Data of the subcategory list: the subcategories about a ride or a transaction. */
class SupportSubcategoryDataProvider(
    private val supportSubcategoryApi: BalyNetworkSupportSubcategoryApiService,
) : DataSourceHolder() {

    /** The subcategories of [relation] (1 rides, 2 transactions) that fit [item]. */
    suspend fun fetchSubcategoriesByRelation(item: Any, relation: Int): SupportSubcategoryResponse {
        // A ride is keyed by its human-readable ID and a transaction by its reference. Any other
        // item, or a null key, leaves relation_value out of the map. For example, relation 1 with
        // a ride whose ID is "ABC" sends {relation=1, relation_value=ABC}.
        val relationValue = when (item) {
            is RideHistoryInfo -> item.humanReadableID
            is Transaction -> item.transactionReference
            else -> null
        }
        val relations = buildMap {
            put(RELATION, relation.toString())
            relationValue?.let { put(RELATION_VALUE, it) }
        }
        return withDispatcherAndErrorHandler { supportSubcategoryApi.fetchSubcategoriesByRelation(relations) }
    }

    private companion object {
        const val RELATION = "relation"
        const val RELATION_VALUE = "relation_value"
    }
}
