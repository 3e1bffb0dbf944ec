/*
 * Holds a fixed set of display strings as one immutable value that meets the DehkhodaTexts
 * contract.
 */
package cab.snapp.driver.incentive.units.history.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property has a default, so the class can be built with no arguments or with only some
 * texts named; being a data class, it compares by value and supports copy.
 */
data class IncentiveHistoryTexts(
    val incentiveItemExpandButton: String = "",
    val incentiveHistoryTitle: String = "",
    val incentiveHistoryListEmpty: String = "",
    val incentiveActivePlansPaymentLabel: String = "",
    val incentiveHistoryPaymentUnsuccessful: String = "",
    val incentiveHistoryPaymentPending: String = "",
    val incentiveHistoryPaymentSuccessful: String = "",
    val stepperAwardTomanContainer: String = "",
    val close: String = "",
    val error: String = "",
    val rootRetryActionTitle: String = "",
    val incentivePaymentValueContainer: String = ""
) : DehkhodaTexts
