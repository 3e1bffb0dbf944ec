package cab.snapp.driver.support.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Dehkhoda Keys class for managing and providing access to localized string resources used in the application.
 */
open class SupportDehkhodaKey : DehkhodaKeys {
    /**
     * Key for the text displayed in the Search Field input.
     */
    val searchFieldText: String = "search_field_text"

    /**
     * Dehkhoda Key for displaying the text when the category or subcategory list is empty.
     */
    val supportSearchCategoryEmptyText: String = "support_search_category_empty_text"

    /**
     * Dehkhoda Key for driver information currency.
     */
    val driverInfoCurrency: String = "driver_info_currency"

    /**
     * Dehkhoda Key for support rides history section title on support profile.
     */
    val profileSupportRidesHistory: String = "profile_support_rides_history"

    /**
     * Dehkhoda Keys for the "x rials" format of a number.
     */
    val xRials: String = "x_rials"

    /**
     * Dehkhoda Keys for increase.
     */
    val increase: String = "increase"

    /**
     * Dehkhoda Keys for increase comission credit title.
     */
    val increaseComissionCredit: String = "increase_comission_credit"

    /**
     * Dehkhoda Keys for transactions list title.
     */
    val transactionsList: String = "transactions_list"

    /**
     * Dehkhoda Keys for no transaction message.
     */
    val noTransaction: String = "no_transaction"

    /**
     * Dehkhoda Keys for decrease.
     */
    val decrease: String = "decrease"

    /**
     * Dehkhoda Keys for rials text.
     */
    val rials: String = "rials"

    /**
     * Dehkhoda Keys for history ride title.
     */
    val rideHistoryTitle: String = "ride_history_title"

    /**
     * Dehkhoda Keys for no rides to show description.
     */
    val rideHistoryEmptyStateMessage: String = "ride_history_empty_state_message"

    /**
     * Dehkhoda Keys for the first destination label.
     */
    val rideHistoryItemFirstDestinationLabel: String = "ride_history_item_first_destination_label"

    /**
     * Dehkhoda Keys for the first destination label in the extra ride info.
     */
    val rideHistoryItemFirstDestinationInExtraLabel: String = "ride_history_item_first_destination_in_extra_label"

    /**
     * Dehkhoda Keys for the cancelled status data state.
     */
    val rideHistoryItemCancelled: String = "ride_history_item_cancelled"

    /**
     * Dehkhoda Key for the word "Allowed" when used to denote cancellation permissions.
     */
    val allowedCancellation: String = "allowed_cancellation"

    /**
     * Dehkhoda Key for the word "Allowed" when used to denote cancellation permissions for a ride.
     */
    val allowedRideCancellation: String = "allowed_ride_cancellation"

    /**
     * Dehkhoda Key for the word "Ride cost" when used to denote cost of the ride.
     */
    val rideCost: String = "ride_cost"

    /**
     * Dehkhoda Key for the word "Ride net cost" when used to denote net cost of the ride.
     */
    val rideNetCost: String = "ride_net_cost"

    /**
     * Dehkhoda Key for the word "support".
     */
    val support: String = "support"

    /**
     * Dehkhoda Key for the word "Ride origin" when used to denote origin of the ride.
     */
    val rideOrigin: String = "ride_origin"

    /**
     * Dehkhoda Key for the word "Ride destination" when used to denote destination of the ride.
     */
    val rideDestination: String = "ride_destination"

    /**
     * Dehkhoda Key for the message when used to notify that the ride was canceled.
     */
    val rideWasCanceled: String = "ride_was_canceled"

    /**
     * Dehkhoda Key for the ride history details page title.
     */
    val rideHistoryDetailsTitle: String = "ride_history_details_title"

    /**
     * Dehkhoda Key for the word "Copied".
     */
    val isCopied: String = "is_copied"

    /**
     * Dehkhoda Key for traffic plan text.
     */
    val trafficPlan: String = "traffic_plan"

    /**
     * Dehkhoda Key for pollution reduction plan text.
     */
    val pollutionReductionPlan: String = "pollution_reduction_plan"

    /**
     * Dehkhoda Key for the words "Minutes wait" when used to denote wait duration of the ride.
     */
    val xMinutesWait: String = "x_minutes_wait"

    /**
     * Dehkhoda Key for the word "submit_request".
     */
    val submitRequest: String = "submit_request"

    /**
     * Dehkhoda Key for the word "error".
     */
    val error: String = "error"

    /**
     * Dehkhoda Key for the word "returnToOrigin".
     */
    val returnToOrigin: String = "return_to_origin"

    /**
     * Dehkhoda Key for the word "iNoticed".
     */
    val iNoticed: String = "i_noticed"

    /**
     * Dehkhoda Key for the word "Second destination" when used to denote second destination of the ride.
     */
    val rideHistoryItemSecondDestinationLabel: String = "ride_history_item_second_destination_label"

    /**
     * Dehkhoda Key for the word "Active requests".
     */
    val activeRequests: String = "active_requests"

    /**
     * Dehkhoda Key for the word "Most repetitive".
     */
    val mostRepetitive: String = "most_repetitive"

    /**
     * Dehkhoda Key for the new "Most repetitive" text.
     */
    val mostRepetitiveNew: String = "most_repetitive_new"

    /**
     * Dehkhoda Key for the word "Categories".
     */
    val categories: String = "categories"

    /**
     * Dehkhoda Key for the word "Show previous requests".
     */
    val ticketingShowPreviousRequests: String = "ticketing_show_previous_requests"

    /**
     * Dehkhoda Key for the word "call to support".
     */
    val inAppSupportCallToSupport: String = "in_app_support_call_to_support"

    /**
     * Dehkhoda Key for the word "list of all rides".
     */
    val inAppTicketingListOfAllRides: String = "in_app_ticketing_list_of_all_rides"

    /**
     * Dehkhoda Key for the word "answered".
     */
    val ticketingAnsweredBadge: String = "ticketing_answered_badge"

    /**
     * Dehkhoda Key for the word "pending".
     */
    val ticketingPendingBadge: String = "ticketing_pending_badge"

    /**
     * Dehkhoda Key for the description hint when the user wants to submit a new ticket.
     */
    val ticketingSubmitDescriptionHint: String = "ticketing_submit_description_hint"

    /**
     * Dehkhoda Key for the word "request".
     */
    val request: String = "request"

    /**
     * Dehkhoda Key for the word "did help".
     */
    val supportDidHelp: String = "support_did_help"

    /**
     * Dehkhoda Key for the ticketing closed requests title.
     */
    val ticketingClosedRequestsTitle: String = "ticketing_closed_requests_title"

    /**
     * Dehkhoda Key for the description of the submit ticket close dialog.
     */
    val submitTicketCloseDialogDescription: String = "submit_ticket_close_dialog_description"

    /**
     * Dehkhoda Key for the title of the submit ticket close dialog.
     */
    val submitTicketCloseDialogTitle: String = "submit_ticket_close_dialog_title"

    /**
     * Dehkhoda Key for the positive button text of the submit ticket close dialog.
     */
    val submitTicketCloseDialogPositiveButton: String = "submit_ticket_close_dialog_positive_button"

    /**
     * Dehkhoda Key for the negative button text of the submit ticket close dialog.
     */
    val submitTicketCloseDialogNegativeButton: String = "submit_ticket_close_dialog_negative_button"

    /**
     * Dehkhoda Key for the hint text of submit ticket description when the user's choice is `other`.
     */
    val submitTicketHintOther: String = "submit_ticket_hint_other"

    /**
     * Dehkhoda Key for ticketing active tickets are empty toast message.
     */
    val ticketingActiveTicketsAreEmptyToast: String = "ticketing_active_tickets_are_empty_toast"

    /**
     * Dehkhoda Key for the arrow back content description.
     */
    val arrowBack: String = "arrow_back"

    /**
     * Dehkhoda Key for the close button content description.
     */
    val closeButton: String = "close_button"

    /**
     * Dehkhoda Key for the call icon content description.
     */
    val callIcon: String = "call_icon"

    /**
     * Dehkhoda Key for the search icon content description.
     */
    val searchIcon: String = "search_icon"

    /**
     * Dehkhoda Key for the user info image text.
     */
    val userInfo: String = "user_info"

    /**
     * Dehkhoda Key for the car image text.
     */
    val imgCar: String = "img_car"

    /**
     * Dehkhoda Key for the `Image Error` image text.
     */
    val imgError: String = "img_error"

    /**
     * Dehkhoda Key for the `Status Image` image text.
     */
    val statusImage: String = "status_image"

    /**
     * Dehkhoda Key for the `assist chip icon` image text.
     */
    val assistChipIcon: String = "assist_chip_icon"

    /**
     * Dehkhoda Key for the `arrow ticket` image text.
     */
    val arrowTicket: String = "arrow_ticket"

    /**
     * Dehkhoda Key for the `thumb down` image text.
     */
    val thumbDown: String = "thumb_down"

    /**
     * Dehkhoda Key for the `thumb up` image text.
     */
    val thumbUp: String = "thumb_up"

    /**
     * Dehkhoda Key for the text of the support submit button.
     */
    val supportSubmit: String = "support_submit"

    /**
     * Dehkhoda Key for the root retry action title.
     */
    val rootRetryActionTitle: String = "root_retry_action_title"

    /**
     * Dehkhoda Key for the text of  support there is already a request for the selected ride and subcategory message.
     */
    val supportRepeatedTicketOnSameRideAndSubcategory: String = "support_repeated_ticket_on_same_ride_and_subcategory"

    /**
     *  Dehkhoda Key for the text of  support ticket sent successfully message.
     */
    val submitTicketSentSuccessfullyToast: String = "submit_ticket_sent_successfully_toast"

    /**
     *  Dehkhoda Key for the text of  support 'repeated ticket is sent before TTL expires' message.
     */
    val supportRepeatedTicketTtlError: String = "support_repeated_ticket_ttl_error"

    /**
     *  Dehkhoda Key for the text of  ticket hint ride mode.
     */
    val submitTicketHintRide: String = "submit_ticket_hint_ride"

    /**
     *  Dehkhoda Key for the text of ticket hint transaction mode.
     */
    val submitTicketHintTransaction: String = "submit_ticket_hint_transaction"

    /**
     *  Dehkhoda Key for the text of submit ticket description subcategory ride mode.
     */
    val supportSubcategoryRideTitle: String = "support_subcategory_ride_title"

    /**
     *  Dehkhoda Key for the text of submit ticket description subcategory transaction mode.
     */
    val supportSubcategoryTransactionTitle: String = "support_subcategory_transaction_title"

    /**
     *  Dehkhoda Key for the text of submit ticket description subcategory empty state title.
     */
    val supportSubcategoryErrorEmpty: String = "support_subcategory_error_empty"
}
