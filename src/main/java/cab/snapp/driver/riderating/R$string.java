/*
 * Names this package's rating, tab and toast texts as int identifiers.
 */
package cab.snapp.driver.riderating;

public final class R$string {
    public static int negative_tab_text = 0x7f140493;
    public static int one_start_title = 0x7f1404d5;
    public static int positive_tab_text = 0x7f140514;
    /**
     * The five rate labels are in name order, not rating order, so a rating must be mapped to its
     * label explicitly.
     */
    public static int ride_rate_bad = 0x7f140561;
    public static int ride_rate_good = 0x7f140562;
    public static int ride_rate_so_so = 0x7f140563;
    public static int ride_rate_very_bad = 0x7f140564;
    public static int ride_rate_very_good = 0x7f140565;
    public static int ride_rating_submit_text = 0x7f140566;
    public static int ride_rating_title = 0x7f140567;
    public static int success_toast = 0x7f14062e;

    private R$string() {}
}
