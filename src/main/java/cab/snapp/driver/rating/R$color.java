/*
 * Two static int constants for the active and inactive rating colors.
 */
package cab.snapp.driver.rating;

public final class R$color {
  public static int rating_report_rating_active_color = 2131100830;

  public static int rating_report_rating_inactive_color = 2131100831;

  private R$color() {
  }
}
