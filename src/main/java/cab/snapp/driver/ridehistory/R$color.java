/*
 * Names five colors for this package as int identifiers; the fields are public and not final, so
 * any code could reassign them.
 */
package cab.snapp.driver.ridehistory;

public final class R$color {
    public static int bg_gross_badge = 0x7f060029;
    public static int gross_badge_primary_color = 0x7f0601c5;
    public static int intercity = 0x7f0601cb;
    public static int rating_report_rating_active_color = 0x7f06049e;
    public static int rating_report_rating_inactive_color = 0x7f06049f;

    private R$color() {}
}
