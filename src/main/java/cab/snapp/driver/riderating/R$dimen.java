/*
 * Names the sizes this package uses for text, shimmer placeholders and tab layout parts, each as
 * an int identifier.
 */
package cab.snapp.driver.riderating;

public final class R$dimen {
    public static int badge_max_text_size_dp = 0x7f07059d;
    public static int reason_tab_counter_text_size = 0x7f070a89;
    public static int shimmer_ratingbar_height = 0x7f070aa3;
    public static int shimmer_ratingbar_width = 0x7f070aa4;
    public static int shimmer_reason_item_height = 0x7f070aa5;
    public static int shimmer_reason_item_width = 0x7f070aa6;
    public static int shimmer_text_height = 0x7f070aa9;
    public static int shimmer_text_width = 0x7f070aaa;
    public static int shimmer_title_text_width = 0x7f070aab;
    public static int shimmer_view_height = 0x7f070aae;
    /**
     * The tab layout entries are three separate sizes, for the base indicator, the indicator and
     * the shadow, so changing one leaves the others as they are.
     */
    public static int tab_layout_base_bottom_indicator_height = 0x7f070ac8;
    public static int tab_layout_bottom_indicator_height = 0x7f070ac9;
    public static int tab_layout_bottom_shadow_height = 0x7f070aca;

    private R$dimen() {}
}
