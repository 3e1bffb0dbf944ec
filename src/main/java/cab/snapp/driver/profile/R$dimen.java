package cab.snapp.driver.profile;

/**
 * Android dimension resource ids. Each value is a lookup id, not a size in pixels.
 */
public final class R$dimen {
    public static int line_height = 2131167109;
    public static int plate_number_height = 2131167847;
    public static int profile_image_size = 2131167853;

    private R$dimen() {
    }
}
