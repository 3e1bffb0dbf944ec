/*
 * Supplies the string keys used to look up ride history texts and implements DehkhodaKeys. Every
 * key is an open property, so a subclass can replace single keys and inherit the rest.
 */
package cab.snapp.driver.ridehistory.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

open class RideHistoryKeys() : DehkhodaKeys{
    /**
     * Every value in this class is the snake_case form of its property name, so driverInfoCurrency
     * maps to driver_info_currency.
     */
    open val driverInfoCurrency = "driver_info_currency"
    open val rideHistoryTitle = "ride_history_title"
    open val rideHistoryEmptyStateMessage = "ride_history_empty_state_message"
    open val rideHistoryItemFirstDestinationLabel = "ride_history_item_first_destination_label"
    open val rideHistoryItemFirstDestinationInExtraLabel =
        "ride_history_item_first_destination_in_extra_label"
    open val rideHistoryItemCancelled = "ride_history_item_cancelled"

    open val allowedCancellation = "allowed_cancellation"
    open val allowedRideCancellation = "allowed_ride_cancellation"
    open val rideCost = "ride_cost"
    open val rideNetCost = "ride_net_cost"
    open val support = "support"
    open val rideOrigin = "ride_origin"
    open val rideDestination = "ride_destination"
    open val rideWasCanceled = "ride_was_canceled"
    open val rideHistoryDetailsTitle = "ride_history_details_title"
    open val isCopied = "is_copied"
    open val trafficPlan = "traffic_plan"
    open val pollutionReductionPlan = "pollution_reduction_plan"
    open val xMinutesWait = "x_minutes_wait"
    open val returnToOrigin = "return_to_origin"
    open val rideHistoryItemSecondDestinationLabel = "ride_history_item_second_destination_label"

    open val rootRetryActionTitle = "root_retry_action_title"

    open val error = "error"
}
