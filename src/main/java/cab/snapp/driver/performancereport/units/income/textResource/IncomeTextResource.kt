/*
 * Holds the income screen's display strings as a DehkhodaTexts value; every field defaults to an
 * empty string, so an instance exists before any text is resolved.
 */
package cab.snapp.driver.performancereport.units.income.textResource

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class IncomeTextResource(
    val incomeTitle: String = "",
    val incomePureIncomeLabel: String = "",
    val driverInfoCurrency: String = "",
    val incomeRideCountLabel: String = "",
    val incomeRowLabelPureIncome: String = "",
    val incomeRowPureIncomeCredit: String = "",
    val incomeRowOthers: String = "",
    val incomeTotalPureIncome: String = ""
) : DehkhodaTexts
