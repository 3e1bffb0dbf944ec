/*
 * Holds integer IDs of two color resources, not the colors themselves.
 */
package cab.snapp.models;

public final class R$color {
  public static int gray03 = 0x7f0601b4;

  public static int gray05 = 0x7f0601b6;

  private R$color() {
  }
}
