/*
 * Gathers the string keys used by the incentive screens into one DehkhodaKeys implementation.
 */
package cab.snapp.driver.incentive.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * The class is open, so subclasses can add keys. The values are instance vals rather than
 * constants, so code reads them through an instance.
 */
open class IncentiveKeys : DehkhodaKeys {
    /**
     * Each value is the snake_case form of its property name. For example, incentiveHistoryTitle
     * maps to incentive_history_title.
     */
    val tryAgain = "try_again"
    val error = "error"
    val close = "close"
    val stepperAwardTomanContainer = "stepper_award_toman_container"
    val xRials = "x_rials"
    val incentiveUpcomingListEmpty = "incentive_upcoming_list_empty"
    val incentiveHistoryListEmpty = "incentive_history_list_empty"
    /**
     * The three payment keys, unsuccessful, pending and successful, share the
     * incentive_history_payment_ prefix.
     */
    val incentiveHistoryPaymentUnsuccessful = "incentive_history_payment_unsuccessful"
    val incentiveHistoryPaymentPending = "incentive_history_payment_pending"
    val incentiveHistoryPaymentSuccessful = "incentive_history_payment_successful"
    val incentiveUpcomingPlansRemainingTimeLabel = "incentive_upcoming_plans_remaining_time_label"
    val incentiveUpcomingPlansRulesLabel = "incentive_upcoming_plans_rules_label"
    val incentiveShowIncentiveHistoryButton = "incentive_show_incentive_history_button"
    val incentiveItemExpandButton = "incentive_item_expand_button"
    val incentiveTitle = "incentive_title"
    val incentiveActivePlansPaymentLabel = "incentive_active_plans_payment_label"
    val incentiveHistoryTitle = "incentive_history_title"
    val incentivePaymentValueContainer = "incentive_payment_value_container"
    /**
     * This key does not use the incentive_ prefix.
     */
    val rootRetryActionTitle = "root_retry_action_title"
}
