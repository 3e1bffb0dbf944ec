/*
 * Names the background and icon images this package uses, each as an int identifier.
 */
package cab.snapp.driver.ridehistory;

public final class R$drawable {
    public static int bg_dotted_vertical_line = 0x7f0800ff;
    public static int bg_label_badge_title_secondary = 0x7f08011e;
    public static int bg_label_badge_title_tertiary = 0x7f08011f;
    public static int bg_shimmer = 0x7f08013b;
    public static int ic_check_filled_24dp = 0x7f0802a8;
    /**
     * The same name and number appear in the settings and support packages, so all three packages
     * point at a single image.
     */
    public static int ic_chevron_left_12dp = 0x7f0802ab;
    public static int ic_co2_24dp = 0x7f0802b6;
    public static int ic_desired_offer = 0x7f0802be;
    public static int ic_img_car = 0x7f0802e2;
    public static int ic_intercity_offer = 0x7f0802e9;
    public static int ic_radar_24dp = 0x7f080333;
    public static int ic_round_trip = 0x7f080340;
    public static int ic_time_24dp = 0x7f08036d;
    public static int ic_unsuccess_fill_32dp = 0x7f080372;

    private R$drawable() {}
}
