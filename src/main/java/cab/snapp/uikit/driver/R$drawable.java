/*
 * Maps every drawable resource name to the int ID that Android drawable lookups take, one public
 * static field per drawable. Nothing here loads an image: a caller passes a field's value to a
 * resolver such as ContextCompat.getDrawable or View.setBackgroundResource, which finds the
 * packaged resource. Fields appear in name order, their values rise strictly with that order, and
 * all of them share the 0x7f08 upper half, so no two fields hold the same ID. The fields are not
 * final, so callers read them at run time instead of inlining them as compile-time constants, and
 * they cannot serve as switch case labels.
 */
package cab.snapp.uikit.driver;

/**
 * A final class with only static fields and a private constructor, used purely as a namespace for
 * IDs. The JVM assigns every field value during class initialization, which runs on the first read
 * of any field, so no setup call has to come first.
 */
public final class R$drawable {
    /**
     * Each value is a positive int because its top byte 0x7f is below 0x80 and leaves the sign bit
     * clear; for this field 0x7f080045 is 2131230720 + 69 = 2131230789, the decimal form printed
     * when an ID is logged through Integer.toString. Because the field is public and not final,
     * any code could reassign it and every later reader would see the new value, so treat these
     * fields as read-only.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f080045;
    public static int abc_action_bar_item_background_material = 0x7f080046;
    public static int abc_btn_borderless_material = 0x7f080047;
    public static int abc_btn_check_material = 0x7f080048;
    public static int abc_btn_check_material_anim = 0x7f080049;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f08004a;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f08004b;
    public static int abc_btn_colored_material = 0x7f08004c;
    public static int abc_btn_default_mtrl_shape = 0x7f08004d;
    public static int abc_btn_radio_material = 0x7f08004e;
    public static int abc_btn_radio_material_anim = 0x7f08004f;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080050;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080051;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080052;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080053;
    public static int abc_cab_background_internal_bg = 0x7f080054;
    public static int abc_cab_background_top_material = 0x7f080055;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f080056;
    public static int abc_control_background_material = 0x7f080057;
    public static int abc_dialog_material_background = 0x7f080058;
    public static int abc_edit_text_material = 0x7f080059;
    public static int abc_ic_ab_back_material = 0x7f08005a;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08005b;
    public static int abc_ic_clear_material = 0x7f08005c;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005d;
    public static int abc_ic_go_search_api_material = 0x7f08005e;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005f;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080060;
    public static int abc_ic_menu_overflow_material = 0x7f080061;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080062;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080063;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f080064;
    public static int abc_ic_search_api_material = 0x7f080065;
    public static int abc_ic_voice_search_api_material = 0x7f080066;
    public static int abc_item_background_holo_dark = 0x7f080067;
    public static int abc_item_background_holo_light = 0x7f080068;
    public static int abc_list_divider_material = 0x7f080069;
    public static int abc_list_divider_mtrl_alpha = 0x7f08006a;
    public static int abc_list_focused_holo = 0x7f08006b;
    public static int abc_list_longpressed_holo = 0x7f08006c;
    public static int abc_list_pressed_holo_dark = 0x7f08006d;
    public static int abc_list_pressed_holo_light = 0x7f08006e;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f08006f;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080070;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080071;
    public static int abc_list_selector_disabled_holo_light = 0x7f080072;
    public static int abc_list_selector_holo_dark = 0x7f080073;
    public static int abc_list_selector_holo_light = 0x7f080074;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080075;
    public static int abc_popup_background_mtrl_mult = 0x7f080076;
    public static int abc_ratingbar_indicator_material = 0x7f080077;
    public static int abc_ratingbar_material = 0x7f080078;
    public static int abc_ratingbar_small_material = 0x7f080079;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08007a;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007b;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007c;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f08007d;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f08007e;
    public static int abc_seekbar_thumb_material = 0x7f08007f;
    public static int abc_seekbar_tick_mark_material = 0x7f080080;
    public static int abc_seekbar_track_material = 0x7f080081;
    public static int abc_spinner_mtrl_am_alpha = 0x7f080082;
    public static int abc_spinner_textfield_background_material = 0x7f080083;
    public static int abc_star_black_48dp = 0x7f080084;
    public static int abc_star_half_black_48dp = 0x7f080085;
    public static int abc_switch_thumb_material = 0x7f080086;
    public static int abc_switch_track_mtrl_alpha = 0x7f080087;
    public static int abc_tab_indicator_material = 0x7f080088;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080089;
    public static int abc_text_cursor_material = 0x7f08008a;
    public static int abc_text_select_handle_left_mtrl = 0x7f08008b;
    public static int abc_text_select_handle_middle_mtrl = 0x7f08008c;
    public static int abc_text_select_handle_right_mtrl = 0x7f08008d;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f08008e;
    public static int abc_textfield_default_mtrl_alpha = 0x7f08008f;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080090;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080091;
    public static int abc_textfield_search_material = 0x7f080092;
    public static int abc_vector_test = 0x7f080093;
    /**
     * IDs are not contiguous: abc_vector_test just above holds 0x7f080093 and this field holds
     * 0x7f0800a2, a step of 15, so no ID may be computed by adding an offset to a neighbour;
     * always read the named field.
     */
    public static int avd_anim = 0x7f0800a2;
    public static int avd_anim_rec = 0x7f0800a3;
    public static int avd_anim_small = 0x7f0800a4;
    public static int avd_circular_anim = 0x7f0800a5;
    public static int avd_hide_password = 0x7f0800a6;
    public static int avd_show_password = 0x7f0800a7;
    /**
     * The step from avd_show_password at 0x7f0800a7 to this 0x7f0800b6 is again 15, and inside
     * this run 0x7f0800b8 is followed by 0x7f0800ba, so even names that share a prefix can skip
     * values.
     */
    public static int bg_action_button_background = 0x7f0800b6;
    public static int bg_action_button_background_disabled = 0x7f0800b7;
    public static int bg_action_button_background_pressed = 0x7f0800b8;
    public static int bg_action_button_without_shadow_background = 0x7f0800ba;
    public static int bg_action_button_without_shadow_background_disabled = 0x7f0800bb;
    public static int bg_action_button_without_shadow_background_pressed = 0x7f0800bc;
    public static int bg_action_yellow_button_background = 0x7f0800bd;
    public static int bg_action_yellow_button_background_pressed = 0x7f0800be;
    public static int bg_action_yellow_button_without_shadow_background = 0x7f0800bf;
    public static int bg_action_yellow_button_without_shadow_background_pressed = 0x7f0800c0;
    public static int bg_availability_switch_thumb = 0x7f0800c1;
    public static int bg_availability_switch_thumb_empty = 0x7f0800c2;
    public static int bg_availability_switch_track = 0x7f0800c3;
    public static int bg_badge = 0x7f0800c5;
    /**
     * bg_badge holds 0x7f0800c5 and this field holds 0x7f0800c7 although they sit side by side, so
     * a difference of two between IDs does not mean another field of this class lies between them;
     * comparing two IDs tells their name order here and nothing more.
     */
    public static int bg_badge_with_drawable = 0x7f0800c7;
    public static int bg_base_dialog = 0x7f0800ef;
    public static int bg_custom_card = 0x7f0800f6;
    public static int bg_driver_voucher_code_copy = 0x7f080101;
    public static int bg_driver_voucher_code_copy_card = 0x7f080102;
    public static int bg_edittext = 0x7f080103;
    public static int bg_indicator_driver = 0x7f080108;
    public static int bg_indicator_item_driver = 0x7f08010a;
    public static int bg_indicator_item_selected_driver = 0x7f08010e;
    public static int bg_indicator_item_unselected_driver = 0x7f080112;
    public static int bg_label_badge_title = 0x7f08011a;
    public static int bg_pin_info = 0x7f08012e;
    public static int bg_round_rectangle_gray02 = 0x7f080137;
    public static int bg_round_rectangle_surface_medium = 0x7f080138;
    public static int bg_tab_layout_bottom_stroke = 0x7f08013e;
    public static int bg_tab_layout_full_stroke = 0x7f08013f;
    public static int bg_vehicle_image = 0x7f080141;
    /**
     * The eight fields from here through btn_radio_on_to_off_mtrl_animation hold 0x7f080151 to
     * 0x7f080158 with no gap, yet the next field jumps to 0x7f08015a, so code that counts along
     * IDs would break at the first such gap.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f080151;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080152;
    public static int btn_checkbox_unchecked_mtrl = 0x7f080153;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080154;
    public static int btn_radio_off_mtrl = 0x7f080155;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f080156;
    public static int btn_radio_on_mtrl = 0x7f080157;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f080158;
    public static int button_accent_background_selector = 0x7f08015a;
    public static int button_accent_background_without_shadow_selector = 0x7f08015b;
    public static int button_yellow_background_selector = 0x7f08015c;
    public static int button_yellow_background_without_shadow_selector = 0x7f08015d;
    public static int design_fab_background = 0x7f0801a7;
    public static int design_ic_visibility = 0x7f0801a8;
    public static int design_ic_visibility_off = 0x7f0801a9;
    public static int design_password_eye = 0x7f0801aa;
    public static int design_snackbar_background = 0x7f0801ab;
    public static int fab_add = 0x7f0801bb;
    /**
     * fab_add above holds 0x7f0801bb and this field holds 0x7f080255, a jump of 154, the widest
     * between neighbouring fields here; sorting by ID still gives the same order as sorting by
     * name.
     */
    public static int ic_arrow = 0x7f080255;
    public static int ic_arrow_drop_down_24dp = 0x7f08025c;
    public static int ic_back_24dp = 0x7f08025f;
    public static int ic_baseline_add_24 = 0x7f08028a;
    public static int ic_bike_plate_flag = 0x7f08028f;
    public static int ic_clock_black_24dp = 0x7f0802af;
    public static int ic_close = 0x7f0802b1;
    public static int ic_close_black_24dp = 0x7f0802b2;
    public static int ic_close_circle_fill_24dp = 0x7f0802b4;
    public static int ic_copy = 0x7f0802b7;
    public static int ic_error_outline_24dp = 0x7f0802cd;
    public static int ic_error_outline_white_24dp = 0x7f0802ce;
    public static int ic_full_screen = 0x7f0802db;
    public static int ic_keyboard_black_24dp = 0x7f0802eb;
    public static int ic_msg_status_read = 0x7f0802ff;
    public static int ic_msg_status_sent = 0x7f080300;
    public static int ic_mtrl_checked_circle = 0x7f080301;
    public static int ic_mtrl_chip_checked_black = 0x7f080302;
    public static int ic_mtrl_chip_checked_circle = 0x7f080303;
    public static int ic_mtrl_chip_close_circle = 0x7f080304;
    public static int ic_navigation_24dp = 0x7f080309;
    public static int ic_normal_plate_flag = 0x7f08030e;
    public static int ic_normal_plate_plus_bg = 0x7f08030f;
    public static int ic_pin_destination = 0x7f080320;
    public static int ic_pin_origin_square = 0x7f080321;
    /**
     * The nine ic_plate_ fields through ic_plate_qeshm_free_zone take 0x7f080325 to 0x7f08032d
     * without a break, and each is a distinct ID, so picking a plate image by name means choosing
     * the exact field rather than adding an index to the first one.
     */
    public static int ic_plate_anzali_free_zone_flag = 0x7f080325;
    public static int ic_plate_aras_free_zone_flag = 0x7f080326;
    public static int ic_plate_arvand_free_zone = 0x7f080327;
    public static int ic_plate_chabahar_freer_zone = 0x7f080328;
    public static int ic_plate_kish_free_zone = 0x7f080329;
    public static int ic_plate_maku_free_zone = 0x7f08032a;
    public static int ic_plate_number_plus_free_zone_new_bg = 0x7f08032b;
    public static int ic_plate_plus_bike_background = 0x7f08032c;
    public static int ic_plate_qeshm_free_zone = 0x7f08032d;
    public static int ic_power_24dp = 0x7f080331;
    public static int ic_rate_number_star_16dp = 0x7f080334;
    public static int ic_rating_bar_drawable_empty = 0x7f080335;
    public static int ic_rating_bar_drawable_empty_selector = 0x7f080336;
    public static int ic_rating_bar_drawable_filled = 0x7f080337;
    public static int ic_rating_bar_drawable_filled_selector = 0x7f080338;
    public static int ic_rating_empty_star_24dp = 0x7f080339;
    /**
     * ic_rating_empty_star_24dp at 0x7f080339 is followed here by 0x7f08033b, skipping one value,
     * which the rule that name order matches ID order still allows.
     */
    public static int ic_rating_star_24dp = 0x7f08033b;
    public static int ic_search = 0x7f080342;
    public static int ic_send = 0x7f080346;
    public static int ic_snapp_launcher_background = 0x7f08034d;
    public static int ic_snapp_launcher_foreground = 0x7f08034e;
    public static int ic_success_outline_white_24dp = 0x7f08035d;
    public static int ic_switch_power_26dp = 0x7f080369;
    public static int ic_ui_kit_dialog_close = 0x7f080371;
    public static int img_error = 0x7f08037e;
    public static int img_snapp = 0x7f080383;
    /**
     * img_snapp at 0x7f080383 to this field at 0x7f0803ca is a gap of 71, after which the ten
     * material_ fields run 0x7f0803ca through 0x7f0803d3 one apart.
     */
    public static int material_cursor_drawable = 0x7f0803ca;
    public static int material_ic_calendar_black_24dp = 0x7f0803cb;
    public static int material_ic_clear_black_24dp = 0x7f0803cc;
    public static int material_ic_edit_black_24dp = 0x7f0803cd;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803ce;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803cf;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803d0;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803d1;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0803d2;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0803d3;
    /**
     * The five fields from here to mtrl_ic_cancel hold 0x7f0803ef to 0x7f0803f3 in sequence;
     * mtrl_ic_error then jumps to 0x7f0803f7 and mtrl_tabs_default_indicator to 0x7f080408.
     */
    public static int mtrl_dialog_background = 0x7f0803ef;
    public static int mtrl_dropdown_arrow = 0x7f0803f0;
    public static int mtrl_ic_arrow_drop_down = 0x7f0803f1;
    public static int mtrl_ic_arrow_drop_up = 0x7f0803f2;
    public static int mtrl_ic_cancel = 0x7f0803f3;
    public static int mtrl_ic_error = 0x7f0803f7;
    public static int mtrl_navigation_bar_item_background = 0x7f0803f9;
    public static int mtrl_popupmenu_background = 0x7f0803fa;
    public static int mtrl_tabs_default_indicator = 0x7f080408;
    public static int navigation_empty_icon = 0x7f080410;
    /**
     * notification_action_background through notification_icon_background take 0x7f080418 to
     * 0x7f08041f, then notification_template_icon_bg skips to 0x7f080421;
     * notify_panel_notification_icon_bg sorts after every notification_ name because the character
     * y follows i, and its value 0x7f080424 follows theirs in the same way.
     */
    public static int notification_action_background = 0x7f080418;
    public static int notification_bg = 0x7f080419;
    public static int notification_bg_low = 0x7f08041a;
    public static int notification_bg_low_normal = 0x7f08041b;
    public static int notification_bg_low_pressed = 0x7f08041c;
    public static int notification_bg_normal = 0x7f08041d;
    public static int notification_bg_normal_pressed = 0x7f08041e;
    public static int notification_icon_background = 0x7f08041f;
    public static int notification_template_icon_bg = 0x7f080421;
    public static int notification_template_icon_low_bg = 0x7f080422;
    public static int notification_tile_bg = 0x7f080423;
    public static int notify_panel_notification_icon_bg = 0x7f080424;
    public static int progress_bar_rounded_corner = 0x7f080437;
    /**
     * Several names differ only by a prefix, such as ic_rating_bar_drawable_empty_selector at
     * 0x7f080336 and rating_bar_drawable_empty_selector here at 0x7f080440; they are separate IDs,
     * so swapping one name for the other changes which drawable is resolved.
     */
    public static int rating_bar_drawable_empty_selector = 0x7f080440;
    public static int rating_bar_drawable_filled_selector = 0x7f080441;
    public static int rating_bar_drawable_selector = 0x7f080442;
    public static int rating_bar_progress_drawable = 0x7f080443;
    public static int selector_availability_switch = 0x7f080455;
    public static int selector_bg_dialog_grid_list_item = 0x7f080457;
    public static int selector_bg_dialog_list_item = 0x7f080458;
    public static int selector_bg_driver_voucher_code_color = 0x7f080459;
    public static int send_button_ripple = 0x7f08045c;
    /**
     * shape_availability_switch_checked and shape_availability_switch_unchecked hold 0x7f08045f
     * and 0x7f080460, one apart, while selector_availability_switch sits at 0x7f080455 and the
     * bg_availability_switch_ fields near 0x7f0800c1; fields with related names are spread through
     * the range by name, not grouped by ID.
     */
    public static int shape_availability_switch_checked = 0x7f08045f;
    public static int shape_availability_switch_unchecked = 0x7f080460;
    public static int shape_bg_dialog_grid_list_item_disabled = 0x7f080464;
    public static int shape_bg_dialog_grid_list_item_selected = 0x7f080465;
    public static int shape_bg_dialog_grid_list_item_unselected = 0x7f080466;
    public static int shape_bg_dialog_list_item_pressed = 0x7f080467;
    public static int shape_rectangle_dark = 0x7f080470;
    public static int shape_rectangle_pure_white_with_black_stroke = 0x7f080471;
    public static int shape_round_rectangle_primary = 0x7f080474;
    public static int shape_toast = 0x7f080476;
    public static int test_level_drawable = 0x7f080495;
    public static int tooltip_frame_dark = 0x7f08049f;
    /**
     * tooltip_frame_light closes the list at 0x7f0804a0, the highest value in this class and one
     * above tooltip_frame_dark.
     */
    public static int tooltip_frame_light = 0x7f0804a0;

    /**
     * Being private and the only constructor, it keeps the class from being instantiated from
     * outside, so the fields are reached only statically, as R$drawable.tooltip_frame_light and
     * the like.
     */
    private R$drawable() {}
}
