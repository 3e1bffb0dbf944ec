/*
 * Holds two dynamic commission flags (net price and both price), read from a ConfigStoreApi by the
 * secondary constructor and written back by store under the same two keys. A stored instance
 * therefore reads back equal.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.abtest

import app.core.ConfigStoreApi

data class DynamicCommissionABTests(
    val dynamicCommissionNetPriceEnabled: Boolean = false,
    val dynamicCommissionBothPriceEnabled: Boolean = false
) {

    companion object {
        // keys
        const val DC_NET_PRICE = "client.net.price"
        const val DC_BOTH_PRICE = "client.both.price"
    }

    /**
     * A key that is absent, or that readBoolean returns as null, becomes false.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(
        dynamicCommissionNetPriceEnabled = configStoreApi.readBoolean(DC_NET_PRICE) ?: false,
        dynamicCommissionBothPriceEnabled = configStoreApi.readBoolean(DC_BOTH_PRICE) ?: false
    )

    fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(DC_NET_PRICE, dynamicCommissionNetPriceEnabled)
            .write(DC_BOTH_PRICE, dynamicCommissionBothPriceEnabled)
    }
}
