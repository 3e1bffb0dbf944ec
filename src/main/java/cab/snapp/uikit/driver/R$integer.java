/*
 * Lists the IDs of integer resources, one public static field each, in name order with strictly
 * rising values under the 0x7f0b prefix. A field is only the lookup key; the configured number
 * comes from Resources.getInteger with that field, so the two must not be confused in arithmetic.
 */
package cab.snapp.uikit.driver;

public final class R$integer {
    public static int abc_config_activityDefaultDur = 0x7f0b0000;
    public static int abc_config_activityShortDur = 0x7f0b0001;
    public static int app_bar_elevation_anim_duration = 0x7f0b0002;
    public static int bottom_sheet_slide_duration = 0x7f0b0003;
    public static int cancel_button_image_alpha = 0x7f0b0004;
    public static int config_tooltipAnimTime = 0x7f0b0006;
    public static int defaultBackgroundAlpha = 0x7f0b0007;
    public static int design_snackbar_text_max_lines = 0x7f0b0008;
    public static int design_tab_indicator_anim_duration_ms = 0x7f0b0009;
    /**
     * fullBackgroundAlpha at 0x7f0b0011 follows 0x7f0b0009, so these IDs, like the others, cannot
     * be walked by index.
     */
    public static int fullBackgroundAlpha = 0x7f0b0011;
    public static int hide_password_duration = 0x7f0b0013;
    public static int material_motion_duration_long_1 = 0x7f0b0031;
    public static int material_motion_duration_long_2 = 0x7f0b0032;
    public static int material_motion_duration_medium_1 = 0x7f0b0033;
    public static int material_motion_duration_medium_2 = 0x7f0b0034;
    public static int material_motion_duration_short_1 = 0x7f0b0035;
    public static int material_motion_duration_short_2 = 0x7f0b0036;
    public static int material_motion_path = 0x7f0b0037;
    public static int mtrl_badge_max_character_count = 0x7f0b0038;
    public static int mtrl_btn_anim_delay_ms = 0x7f0b0039;
    public static int mtrl_btn_anim_duration_ms = 0x7f0b003a;
    public static int mtrl_calendar_header_orientation = 0x7f0b003b;
    public static int mtrl_calendar_selection_text_lines = 0x7f0b003c;
    public static int mtrl_calendar_year_selector_span = 0x7f0b003d;
    public static int mtrl_card_anim_delay_ms = 0x7f0b003e;
    public static int mtrl_card_anim_duration_ms = 0x7f0b003f;
    public static int mtrl_chip_anim_duration = 0x7f0b0040;
    public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0b0049;
    /**
     * show_password_duration holds 0x7f0b004e, which is 2131427328 + 78 = 2131427406; used
     * directly as milliseconds it would mean a delay of roughly 24.7 days, so pass it through
     * getInteger first.
     */
    public static int show_password_duration = 0x7f0b004e;
    public static int status_bar_notification_info_maxnum = 0x7f0b004f;

    private R$integer() {}
}
