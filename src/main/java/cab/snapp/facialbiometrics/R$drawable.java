/*
 * Maps drawable resource names to integer IDs for image lookups. The fields are static but not
 * final, so they cannot serve as switch labels.
 */
package cab.snapp.facialbiometrics;

public final class R$drawable {
  public static int correct_face = 0x7f080199;

  public static int error = 0x7f0801b7;

  public static int ic_correct_face_satuse = 0x7f0802b9;

  public static int ic_face_capture = 0x7f0802d0;

  public static int ic_face_capture_error = 0x7f0802d1;

  public static int ic_refresh = 0x7f08033c;

  public static int ic_success_fill = 0x7f08035b;

  public static int ic_tech_problem = 0x7f08036a;

  public static int ic_timer = 0x7f08036e;

  public static int image_on_boarfing_liveness = 0x7f08037c;

  public static int image_on_boarfing_snap_shot = 0x7f08037d;

  public static int successfuly_verified_image = 0x7f080488;

  public static int wrong_face = 0x7f0804b9;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$drawable() {
  }
}
