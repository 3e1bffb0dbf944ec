package cab.snapp.driver.support;

/**
 * Lists the size values the support package uses for borders, shimmer placeholders, toolbar and
 * header heights, margins, padding, buttons and support list items, each as a public static int
 * identifier that is not final.
 */
public final class R$dimen {
    public static int border_2xsmall = 0x7f0705b1;
    public static int border_medium = 0x7f0705b3;
    /**
     * The five box shimmer widths are in name order, fifth, first, fourth, second, third, so their
     * numbers follow that order and not the ordinal in each name.
     */
    public static int box_shimmer_width_fifth = 0x7f0705be;
    public static int box_shimmer_width_first = 0x7f0705bf;
    public static int box_shimmer_width_fourth = 0x7f0705c0;
    public static int box_shimmer_width_second = 0x7f0705c1;
    public static int box_shimmer_width_third = 0x7f0705c2;
    public static int box_toolbar_height = 0x7f0705c3;
    public static int close_icon_size = 0x7f070609;
    public static int elevation = 0x7f07069f;
    public static int header_height = 0x7f070734;
    /**
     * Recent ride sizes come as an address height, a plain height, a height with shimmer and a
     * width, all separate entries.
     */
    public static int in_app_ticketing_recent_ride_address_height = 0x7f07075d;
    public static int in_app_ticketing_recent_ride_height = 0x7f07075e;
    public static int in_app_ticketing_recent_ride_height_with_shimmer = 0x7f07075f;
    public static int in_app_ticketing_recent_ride_width = 0x7f070760;
    public static int line_height = 0x7f070785;
    /**
     * The margins and padding below repeat the ridehistory names with the same numbers, so both
     * packages read one shared set of sizes.
     */
    public static int margin_2xlarge = 0x7f070920;
    public static int margin_3xlarge = 0x7f070922;
    public static int margin_4xlarge = 0x7f070923;
    public static int margin_large = 0x7f070924;
    public static int margin_medium = 0x7f070925;
    public static int margin_shimmer = 0x7f070926;
    public static int margin_small = 0x7f070927;
    public static int margin_standard = 0x7f070929;
    public static int margin_xlarge = 0x7f07092a;
    public static int margin_xsmall = 0x7f07092b;
    public static int margin_xxsmall = 0x7f07092c;
    public static int padding_2xlarge = 0x7f070a45;
    public static int padding_2xsmall = 0x7f070a46;
    public static int padding_large = 0x7f070a47;
    public static int padding_medium = 0x7f070a48;
    public static int padding_small = 0x7f070a4a;
    public static int padding_standard = 0x7f070a4b;
    public static int padding_xlarge = 0x7f070a4c;
    public static int padding_xsmall = 0x7f070a4d;
    public static int radius_xsmall = 0x7f070a79;
    public static int ride_detail_support_width = 0x7f070a8d;
    public static int shimmer_box_height = 0x7f070aa0;
    public static int shimmer_height = 0x7f070aa1;
    public static int shimmer_hor_top = 0x7f070aa2;
    public static int shimmer_support_item_text_width = 0x7f070aa7;
    public static int shimmer_support_ticket_List_item_height = 0x7f070aa8;
    /**
     * shimmer_text_height, shimmer_title_text_width and shimmer_view_height also match the
     * riderating package by name and number.
     */
    public static int shimmer_text_height = 0x7f070aa9;
    public static int shimmer_title_text_width = 0x7f070aab;
    public static int shimmer_ver_end = 0x7f070aac;
    public static int shimmer_ver_start = 0x7f070aad;
    public static int shimmer_view_height = 0x7f070aae;
    public static int snapp_button_height = 0x7f070ab9;
    public static int snapp_button_width = 0x7f070aba;
    public static int support_call_button_negative_margin = 0x7f070ac3;
    public static int support_closed_tickets_height = 0x7f070ac4;
    public static int support_text_view_item_height = 0x7f070ac7;
    public static int ticketing_card_elevation = 0x7f070ad6;
    public static int ticketing_unread_badge_elevation = 0x7f070ad7;
    /**
     * toolbar_height and box_toolbar_height are different entries with different numbers.
     */
    public static int toolbar_height = 0x7f070ade;
    /**
     * zero_line_height is an identifier like the rest; its name does not make its number zero.
     */
    public static int zero_line_height = 0x7f070b12;

    private R$dimen() {}
}
