package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean

/** The ride details' data: whether the ride's price is shown as the driver's net income. */
class RideDetailsInteractor(private val configManagerApi: ConfigManagerApi) : DataSourceHolder() {
    val showNetPrice: Boolean
        get() = configManagerApi.getEntity(ABTestBean::class, ::ABTestBean)
            ?.dynamicCommissionABTests?.dynamicCommissionNetPriceEnabled ?: false
}
