/*
 * Serves DehkhodaRequestApi dictionary lookups by passing query, level and lang unchanged to
 * BalyNetworkDehkhodaApiService and returning its DictionaryEntity.
 */
package app.core

import app.galdeto.dehkhoda.publics.model.DictionaryEntity

import cab.snapp.driver.units.root.network.BalyNetworkDehkhodaApiService

class DehkhodaDictionaryRepository(
    private val balyNetworkDehkhodaApiService: BalyNetworkDehkhodaApiService,
) : DehkhodaRequestApi {
    override suspend fun fetchDictionary(
        query: String,
        level: Int,
        lang: String,
    ): DictionaryEntity = balyNetworkDehkhodaApiService.fetchDictionary(query, level, lang)
}
