/*
 * Maps string resource names to integer IDs. Each value is passed to a string lookup such as
 * Context.getString to get the text and is not text itself. The fields are static but not final,
 * so they are not compile-time constants and cannot serve as switch labels or annotation values.
 */
package cab.snapp.facialbiometrics;

public final class R$string {
  /**
   * Only the IDs live here. The wording of each string comes from the resource files, so changing
   * text needs no change to this class.
   */
  public static int camera_access = 0x7f1400f5;

  public static int camera_access_description = 0x7f1400f6;

  public static int camera_is_being_prepared_to_scan_your_face = 0x7f1400f7;

  public static int confirm = 0x7f14019e;

  public static int confirm_photo_taken_we_need_scan_you_face_live = 0x7f14019f;

  public static int do_not_show_me_anymore = 0x7f14021c;

  public static int face_accept = 0x7f14025f;

  public static int face_continue = 0x7f140260;

  public static int face_retry = 0x7f140262;

  public static int feedback_attention_not_needed = 0x7f14026c;

  public static int feedback_reduce_movement = 0x7f14026d;

  public static int hold_still = 0x7f14035e;

  public static int how_to_take_a_clear_selfie = 0x7f14035f;

  public static int look_at_camera = 0x7f1403e9;

  public static int move_farther_away = 0x7f14044b;

  public static int move_in_closer = 0x7f14044c;

  public static int not_know = 0x7f1404ad;

  public static int onboarding_information = 0x7f1404d1;

  public static int onboarding_information_title = 0x7f1404d2;

  public static int onboarding_liveness_information = 0x7f1404d3;

  public static int onboarding_liveness_information_title = 0x7f1404d4;

  public static int photography_guide = 0x7f14050a;

  public static int put_your_face_circle_and_press_button = 0x7f140523;

  public static int read_set_smile = 0x7f140539;

  public static int registered_successfully = 0x7f14053b;

  public static int retake_photo = 0x7f140544;

  public static int rules_of_taking_photo = 0x7f14056c;

  public static int sentYourPhotoForVerification = 0x7f140580;

  public static int take_another_picture_or_confirm = 0x7f140641;

  public static int tech_problem_and_retry_again = 0x7f140642;

  public static int tech_problem_description = 0x7f140643;

  public static int tech_problem_title = 0x7f140644;

  public static int verify_identity = 0x7f1406a5;

  public static int verify_your_identity = 0x7f1406a6;

  public static int your_photo_has_been_successfully_uploaded = 0x7f1406ba;

  public static int your_photo_has_been_successfully_verified = 0x7f1406bb;

  /**
   * Private constructor, so the class is never instantiated and only serves its static fields.
   */
  private R$string() {
  }
}
