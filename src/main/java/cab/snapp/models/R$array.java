/*
 * Holds the integer ID of one array resource for lookups by name.
 */
package cab.snapp.models;

public final class R$array {
  public static int bank_list = 0x7f030000;

  private R$array() {
  }
}
