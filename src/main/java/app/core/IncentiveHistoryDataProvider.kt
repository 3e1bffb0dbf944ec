package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.abtest.ABTestBean

/** The incentive history's data: whether the plans' payment status is hidden (config). */
class IncentiveHistoryDataProvider(private val configManagerApi: ConfigManagerApi) : DataSourceHolder() {
    val shouldHideIncentivePaymentStatus: Boolean
        get() = configManagerApi.getEntity(ABTestBean::class, ::ABTestBean)?.shouldHideIncentivePaymentStatus ?: false
}
