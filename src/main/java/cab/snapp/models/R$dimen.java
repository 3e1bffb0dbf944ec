/*
 * Holds integer IDs of three dimension resources; the values are IDs, not sizes.
 */
package cab.snapp.models;

public final class R$dimen {
  public static int financial_banking_card_corner_radius = 0x7f0706ac;

  public static int financial_banking_card_gradient_angle = 0x7f0706ad;

  public static int radius_small = 0x7f070a75;

  private R$dimen() {
  }
}
