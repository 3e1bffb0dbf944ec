/*
 * Bundles the texts for the detail unit into one immutable value that implements DehkhodaTexts.
 * Every property defaults to an empty string or an empty list, so a caller can supply any subset
 * of them.
 */
package cab.snapp.driver.performancereport.units.detail.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class DetailTextResource(
    val detailTitle: String = "",
    val detailLastUpdate: String = "",
    val detailBarChartTitle: String = "",
    val detailBarChartCurrencyTitle: String = "",
    val detailPureIncomeLabel: String = "",
    val driverInfoCurrency: String = "",
    val detailListTitle: String = "",
    val youHaveNotAnyRideInLastMonth: String = "",
    val performanceReportDetailTabs: List<String> = listOf()
) : DehkhodaTexts
