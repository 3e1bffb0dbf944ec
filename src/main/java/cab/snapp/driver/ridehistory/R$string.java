/*
 * Names the text entries of this package, each as an int identifier for a string.
 */
package cab.snapp.driver.ridehistory;

public final class R$string {
    /**
     * Every name here except navigation_back also appears in the support package's string list
     * with the same number, so both packages resolve those names to the same entry.
     */
    public static int allowed_cancellation = 0x7f14009b;
    public static int allowed_ride_cancellation = 0x7f14009c;
    public static int assist_chip_icon = 0x7f1400ad;
    public static int driver_info_currency = 0x7f14022f;
    public static int img_car = 0x7f140374;
    public static int img_error = 0x7f140375;
    public static int is_copied = 0x7f1403d8;
    public static int navigation_back = 0x7f140490;
    public static int pollution_reduction_plan = 0x7f140513;
    public static int return_to_origin = 0x7f140547;
    public static int ride_cost = 0x7f140554;
    public static int ride_destination = 0x7f140555;
    public static int ride_history_details_title = 0x7f140557;
    public static int ride_history_empty_state_message = 0x7f140558;
    public static int ride_history_item_cancelled = 0x7f140559;
    /**
     * The three destination labels are distinct entries; the first-destination text has a separate
     * in_extra variant with its own number.
     */
    public static int ride_history_item_first_destination_in_extra_label = 0x7f14055a;
    public static int ride_history_item_first_destination_label = 0x7f14055b;
    public static int ride_history_item_second_destination_label = 0x7f14055c;
    public static int ride_history_title = 0x7f14055d;
    public static int ride_net_cost = 0x7f14055f;
    public static int ride_origin = 0x7f140560;
    public static int ride_was_canceled = 0x7f140568;
    public static int status_image = 0x7f14061f;
    public static int support = 0x7f140630;
    public static int traffic_plan = 0x7f140677;
    public static int x_minutes_wait = 0x7f1406ae;

    private R$string() {}
}
