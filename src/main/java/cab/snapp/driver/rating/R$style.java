/*
 * Holds a single static int constant for the gold rating bar style.
 */
package cab.snapp.driver.rating;

public final class R$style {
  public static int RatingBar_Gold = 2132083130;

  private R$style() {
  }
}
