/*
 * Pairs the RateScoreBarChart attribute array with index constants into it, all set once in a
 * static initializer.
 */
package cab.snapp.driver.rating;

public final class R$styleable {
  public static int RateScoreBarChart_rateAmount;

  public static int RateScoreBarChart_rateMaxValue;

  public static int RateScoreBarChart_rateScore;

  public static int RateScoreBarChart_scoreUnitVisibility;

  public static int[] RateScoreBarChart;

  static {
    // Each index selects its attribute, so RateScoreBarChart[RateScoreBarChart_rateScore] is
    // RateScoreBarChart[2], which equals R$attr.rateScore.
    RateScoreBarChart_rateAmount = 0;
    RateScoreBarChart_rateMaxValue = 1;
    RateScoreBarChart_rateScore = 2;
    RateScoreBarChart_scoreUnitVisibility = 3;
    RateScoreBarChart = new int[] { 2130970454, 2130970455, 2130970456, 2130970526 };
  }

  private R$styleable() {
  }
}
