/*
 * Static int constants for rating drawables: colored backgrounds, a back icon, star icons, a
 * not-enough-data image, a rounded progress bar and rating-bar selectors. The class has no
 * instances, and its fields are read statically.
 */
package cab.snapp.driver.rating;

public final class R$drawable {
  public static int bg_rating_green_color_6_radius = 2131231027;

  public static int bg_rating_red_color_6_radius = 2131231028;

  public static int ic_back_24dp = 2131231327;

  public static int ic_rate_number_star_16dp = 2131231540;

  public static int ic_rating_empty_star_24dp = 2131231545;

  public static int ic_rating_star_24dp = 2131231547;

  public static int img_rating_not_enough_data = 2131231618;

  public static int progress_bar_rounded_corner = 2131231799;

  public static int rating_bar_drawable_empty_selector = 2131231808;

  public static int rating_bar_drawable_filled_selector = 2131231809;

  public static int rating_bar_drawable_selector = 2131231810;

  private R$drawable() {
  }
}
