/*
 * Holds int identifiers for two font resources in static fields.
 */
package cab.snapp.webview;

public final class R$font {
  public static int iran_sans_mobile_light = 0x7f09000a;
  
  public static int iran_sans_mobile_light_fa = 0x7f09000b;
  
  private R$font() {}
}
