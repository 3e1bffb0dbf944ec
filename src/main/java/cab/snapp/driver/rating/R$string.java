/*
 * Sixteen static int constants for rating screen strings, covering titles, empty states, error and
 * retry text, the not-enough-data message and rating sentences. The values run consecutively in
 * declaration order.
 */
package cab.snapp.driver.rating;

public final class R$string {
  public static int rating_amount_of_rates = 2132018473;

  public static int rating_comments_title = 2132018474;

  public static int rating_detail_title = 2132018475;

  public static int rating_empty_comments = 2132018476;

  public static int rating_empty_compliments = 2132018477;

  public static int rating_empty_reason_and_comment = 2132018478;

  public static int rating_error_description = 2132018479;

  public static int rating_error_occurred = 2132018480;

  public static int rating_five_star_comment = 2132018481;

  public static int rating_i_understand = 2132018482;

  public static int rating_not_enough_data_action_button = 2132018483;

  public static int rating_not_enough_data_description = 2132018484;

  public static int rating_reason_title = 2132018485;

  public static int rating_retry = 2132018486;

  public static int rating_scores_bar_chart_description = 2132018487;

  public static int rating_value_sentence = 2132018488;

  /**
   * The private constructor blocks instantiation, so the class serves only as a holder for these
   * constants.
   */
  private R$string() {
  }
}
