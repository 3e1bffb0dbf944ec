/*
 * Maps dimension resource names to integer IDs for resource lookups. The fields are public and
 * static but not final, so they are not compile-time constants and cannot be used as switch
 * labels.
 */
package cab.snapp.facialbiometrics;

public final class R$dimen {
  public static int bullet_size = 0x7f0705cc;

  public static int capture_image_status = 0x7f0705e9;

  public static int circle_preview = 0x7f070607;

  public static int finishing_analyzed_dialog = 0x7f0706b2;

  public static int footer_blur_radius_shadow = 0x7f0706be;

  public static int footer_offset_y_shadow = 0x7f0706bf;

  public static int footer_panel_shadow_height = 0x7f0706c1;

  public static int image_onboarding_height = 0x7f070758;

  public static int image_onboarding_width = 0x7f070759;

  public static int image_size_face_status = 0x7f07075a;

  public static int image_successfully_verified_height = 0x7f07075b;

  public static int image_successfully_verified_width = 0x7f07075c;

  public static int loading_stroke_width = 0x7f070786;

  /**
   * Private, so the class is never instantiated.
   */
  private R$dimen() {
  }
}
