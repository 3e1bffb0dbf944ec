/*
 * Holds the incentive screens' display strings as one immutable value implementing DehkhodaTexts,
 * so it can be passed wherever that contract is expected.
 */
package cab.snapp.driver.incentive.units.incentive.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

/**
 * Every property has a default, so callers may set only some texts; as a data class, its equality
 * and copy() cover all twelve values.
 */
data class IncentiveTexts(
    val incentiveUpcomingListEmpty: String = "",
    val incentiveUpcomingPlansRemainingTimeLabel: String = "",
    val incentiveUpcomingPlansRulesLabel: String = "",
    val incentiveShowIncentiveHistoryButton: String = "",
    val incentiveItemExpandButton: String = "",
    val incentiveTitle: String = "",
    val incentiveActivePlansPaymentLabel: String = "",
    val stepperAwardTomanContainer: String = "",
    val close: String = "",
    val incentivePaymentValueContainer: String = "",
    val error: String = "",
    val rootRetryActionTitle: String = "",
) : DehkhodaTexts
