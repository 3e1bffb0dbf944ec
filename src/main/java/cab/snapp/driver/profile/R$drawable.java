package cab.snapp.driver.profile;

/**
 * Drawable resource ids. The fields are static but not final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
public final class R$drawable {
    public static int bg_pin_blue = 2131231018;
    public static int bg_pin_default = 2131231019;
    public static int bg_pin_error = 2131231020;
    public static int bg_pin_focus = 2131231021;
    public static int bg_pin_red = 2131231024;
    public static int bg_pin_selector = 2131231025;
    public static int ic_back_24dp = 2131231327;
    public static int ic_chevron_left_24dp = 2131231404;
    public static int ic_placeholder_24dp = 2131231524;
    public static int ic_unsuccess_fill_32dp = 2131231602;
    public static int ph_circle = 2131231792;

    private R$drawable() {
    }
}
