/*
 * Static int constants for rating-report dimensions: shimmer sizes in three tiers (plain, x and
 * xx), each with a height, padding and width, plus rating, rating bar, icon and button sizes. The
 * values go up by one per field in declaration order.
 */
package cab.snapp.driver.rating;

public final class R$dimen {
  public static int rating_report_header_view_shimmer_height = 2131167866;

  public static int rating_report_header_view_shimmer_padding = 2131167867;

  public static int rating_report_header_view_shimmer_width = 2131167868;

  public static int rating_report_header_view_shimmer_x_height = 2131167869;

  public static int rating_report_header_view_shimmer_x_padding = 2131167870;

  public static int rating_report_header_view_shimmer_x_width = 2131167871;

  public static int rating_report_header_view_shimmer_xx_height = 2131167872;

  public static int rating_report_header_view_shimmer_xx_padding = 2131167873;

  public static int rating_report_header_view_shimmer_xx_width = 2131167874;

  public static int rating_report_rating_size = 2131167875;

  public static int rating_report_ratingbar_width = 2131167876;

  public static int rating_report_view_icon_height = 2131167877;

  public static int rating_report_view_shimmer_height = 2131167878;

  public static int rating_report_view_shimmer_large_height = 2131167879;

  public static int rating_report_view_snapp_button_height = 2131167880;

  /**
   * The private constructor prevents instances, so the class is only a holder for its static
   * fields.
   */
  private R$dimen() {
  }
}
