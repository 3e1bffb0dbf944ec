package cab.snapp.driver.support;

/**
 * Names the backgrounds, badges and icons the support package uses, each as a public static int
 * identifier that is not final.
 */
public final class R$drawable {
    public static int bg_badge_red = 0x7f0800c6;
    public static int bg_badge_with_drawable = 0x7f0800c7;
    public static int bg_chat_answer_preview = 0x7f0800f1;
    public static int bg_chat_end_preview = 0x7f0800f2;
    public static int bg_chat_question_preview = 0x7f0800f4;
    public static int bg_custom_card_top_rounded_without_shadow = 0x7f0800f9;
    /**
     * The origin background and the two destination backgrounds are separate entries, and
     * bg_origin sorts after them by name.
     */
    public static int bg_destination1 = 0x7f0800fc;
    public static int bg_destination2 = 0x7f0800fd;
    /**
     * This entry and the secondary and tertiary badge backgrounds share their names and numbers
     * with the ridehistory package.
     */
    public static int bg_dotted_vertical_line = 0x7f0800ff;
    public static int bg_label_badge_title_red = 0x7f08011d;
    public static int bg_label_badge_title_secondary = 0x7f08011e;
    public static int bg_label_badge_title_tertiary = 0x7f08011f;
    public static int bg_origin = 0x7f080127;
    public static int bg_shimmer = 0x7f08013b;
    public static int ic_baseline_send_24dp = 0x7f08028b;
    public static int ic_call_green = 0x7f0802a1;
    public static int ic_check_filled_24dp = 0x7f0802a8;
    /**
     * There are two chevron sizes; the 12dp one matches ridehistory and settings, while the 24dp
     * one appears only here.
     */
    public static int ic_chevron_left_12dp = 0x7f0802ab;
    public static int ic_chevron_left_24dp = 0x7f0802ac;
    public static int ic_co2_24dp = 0x7f0802b6;
    public static int ic_img_car = 0x7f0802e2;
    public static int ic_radar_24dp = 0x7f080333;
    public static int ic_round_trip = 0x7f080340;
    public static int ic_search_inputbar = 0x7f080344;
    /**
     * ic_send_24dp and ic_baseline_send_24dp are two distinct send icons with different numbers.
     */
    public static int ic_send_24dp = 0x7f080347;
    public static int ic_support_submit_24dp = 0x7f080366;
    /**
     * The thumb down and thumb up icons pair by name stem with the thumb_down and thumb_up strings
     * in this package.
     */
    public static int ic_thumb_down_24dp = 0x7f08036b;
    public static int ic_thumb_up_24dp = 0x7f08036c;
    public static int ic_time_24dp = 0x7f08036d;
    public static int ic_unsuccess_fill_32dp = 0x7f080372;
    public static int ic_user_info_24dp = 0x7f080373;
    public static int shape_bg_rectangle_dotted_border_blue = 0x7f080469;

    private R$drawable() {}
}
