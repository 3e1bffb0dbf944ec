package cab.snapp.driver.support;

/**
 * Names each text entry of the support package, covering requests, categories, search, ride
 * history, costs, submission dialogs, feedback, badges and errors, each as a public static int
 * identifier that is not final.
 */
public final class R$string {
    public static int active_requests = 0x7f14002a;
    /**
     * Each name here that also appears in ridehistory's string list, this one included, has the
     * same number there, so both packages resolve it to one entry.
     */
    public static int allowed_cancellation = 0x7f14009b;
    public static int allowed_ride_cancellation = 0x7f14009c;
    public static int arrow_back = 0x7f1400aa;
    public static int arrow_ticket = 0x7f1400ac;
    public static int assist_chip_icon = 0x7f1400ad;
    public static int call_icon = 0x7f1400df;
    public static int categories = 0x7f14011e;
    public static int close_button = 0x7f14017d;
    public static int decrease = 0x7f1401ec;
    public static int driver_info_currency = 0x7f14022f;
    public static int error = 0x7f140255;
    public static int i_noticed = 0x7f140363;
    public static int img_car = 0x7f140374;
    public static int img_error = 0x7f140375;
    public static int in_app_support_call_to_support = 0x7f140377;
    public static int in_app_ticketing_list_of_all_rides = 0x7f140378;
    public static int increase = 0x7f1403c6;
    public static int increase_comission_credit = 0x7f1403c7;
    public static int is_copied = 0x7f1403d8;
    /**
     * most_repetitive and most_repetitive_new are two separate entries with consecutive numbers.
     */
    public static int most_repetitive = 0x7f140449;
    public static int most_repetitive_new = 0x7f14044a;
    public static int no_transaction = 0x7f1404ac;
    public static int pollution_reduction_plan = 0x7f140513;
    public static int profile_support_rides_history = 0x7f14051f;
    public static int request = 0x7f140540;
    public static int return_to_origin = 0x7f140547;
    /**
     * rials and x_rials are distinct entries with unrelated numbers.
     */
    public static int rials = 0x7f140548;
    public static int ride_cost = 0x7f140554;
    public static int ride_destination = 0x7f140555;
    public static int ride_history_details_title = 0x7f140557;
    public static int ride_history_empty_state_message = 0x7f140558;
    public static int ride_history_item_cancelled = 0x7f140559;
    public static int ride_history_item_first_destination_in_extra_label = 0x7f14055a;
    public static int ride_history_item_first_destination_label = 0x7f14055b;
    public static int ride_history_item_second_destination_label = 0x7f14055c;
    public static int ride_history_title = 0x7f14055d;
    public static int ride_net_cost = 0x7f14055f;
    public static int ride_origin = 0x7f140560;
    public static int ride_was_canceled = 0x7f140568;
    public static int search_field_text = 0x7f140574;
    public static int search_icon = 0x7f140575;
    public static int status_image = 0x7f14061f;
    public static int submit_request = 0x7f140623;
    /**
     * The close dialog has four parts, a description, a negative button, a positive button and a
     * title, each its own entry.
     */
    public static int submit_ticket_close_dialog_description = 0x7f140624;
    public static int submit_ticket_close_dialog_negative_button = 0x7f140625;
    public static int submit_ticket_close_dialog_positive_button = 0x7f140626;
    public static int submit_ticket_close_dialog_title = 0x7f140627;
    /**
     * The three submit hints, other, ride and transaction, are separate entries, so each kind
     * picks its own text.
     */
    public static int submit_ticket_hint_other = 0x7f140628;
    public static int submit_ticket_hint_ride = 0x7f140629;
    public static int submit_ticket_hint_transaction = 0x7f14062a;
    public static int submit_ticket_sent_successfully_toast = 0x7f14062b;
    public static int support = 0x7f140630;
    public static int support_did_help = 0x7f140633;
    /**
     * The repeated request error comes as one full entry and as a first and a second section,
     * three numbers in all, so the sections can be shown apart.
     */
    public static int support_repeated_ticket_on_same_ride_and_subcategory = 0x7f140636;
    public static int support_repeated_ticket_ttl_error = 0x7f140637;
    public static int support_repeated_ticket_ttl_error_first_section = 0x7f140638;
    public static int support_repeated_ticket_ttl_error_second_section = 0x7f140639;
    public static int support_search_category_empty_text = 0x7f14063a;
    public static int support_subcategory_error_empty = 0x7f14063b;
    public static int support_subcategory_ride_title = 0x7f14063c;
    public static int support_subcategory_transaction_title = 0x7f14063d;
    public static int support_submit = 0x7f14063e;
    /**
     * thumb_down and thumb_up match the two thumb icons in this package's drawable list by name
     * stem.
     */
    public static int thumb_down = 0x7f14064f;
    public static int thumb_up = 0x7f140650;
    public static int ticketing_active_tickets_are_empty_toast = 0x7f140651;
    /**
     * The answered and pending badge labels are separate entries with consecutive numbers.
     */
    public static int ticketing_answered_badge = 0x7f140652;
    public static int ticketing_closed_requests_title = 0x7f140653;
    public static int ticketing_pending_badge = 0x7f140654;
    public static int ticketing_show_previous_requests = 0x7f140655;
    public static int ticketing_submit_description_hint = 0x7f140656;
    public static int traffic_plan = 0x7f140677;
    public static int transactions_list = 0x7f140678;
    public static int user_info = 0x7f140686;
    /**
     * x_minutes_wait also matches ridehistory by name and number.
     */
    public static int x_minutes_wait = 0x7f1406ae;
    public static int x_rials = 0x7f1406af;

    private R$string() {}
}
