/*
 * Holds one layout identifier, a public static int that any code could reassign.
 */
package cab.snapp.driver.ridehistory;

public final class R$layout {
    public static int partial_ride_history_item_shimmer = 0x7f0d015f;

    private R$layout() {}
}
