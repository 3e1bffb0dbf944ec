/*
 * Names two images as int identifiers; ic_chevron_left_12dp matches ridehistory and support by
 * name and number.
 */
package cab.snapp.driver.settings;

public final class R$drawable {
    public static int exit = 0x7f0801ba;
    public static int ic_chevron_left_12dp = 0x7f0802ab;

    private R$drawable() {}
}
