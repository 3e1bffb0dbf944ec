/*
 * Four static int constants for rating attributes, repeated in this order in
 * R$styleable.RateScoreBarChart.
 */
package cab.snapp.driver.rating;

public final class R$attr {
  public static int rateAmount = 2130970454;

  public static int rateMaxValue = 2130970455;

  public static int rateScore = 2130970456;

  public static int scoreUnitVisibility = 2130970526;

  private R$attr() {
  }
}
