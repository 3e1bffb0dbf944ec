/*
 * Maps drawable resource names to int identifiers, one public static int field per name, so other
 * code reads a field such as R$drawable.left to get the number that stands for that drawable. The
 * class has no methods and no instances. Each value is assigned by its field initializer when the
 * class is first initialized. The only state is these fields, which every reader in the process
 * shares.
 */
package cab.snapp.webview;

/**
 * The class is final, has only static members and a private constructor, so it serves only as a
 * named holder for identifiers. Values rise strictly from the first field to the last, so no two
 * fields share a value. The fields are listed in the alphabetical order of their names, and that
 * order matches the numeric order.
 */
public final class R$drawable {
  /**
   * No field here is final, so none is a compile-time constant. Each use reads the field's current
   * value at run time rather than having the number copied into the using class. A field also
   * cannot appear as a case label in a switch statement, which needs constant expressions, so code
   * that branches on these values has to compare them with if-else.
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
  /**
   * The values are not contiguous: abc_spinner_textfield_background_material is 0x7f080083 and
   * this field is 0x7f080086, skipping two numbers. An identifier must never be computed by adding
   * an offset to a neighbouring field; look each one up by its name.
   */
  public static int abc_switch_thumb_material = 0x7f080086;
  public static int abc_switch_track_mtrl_alpha = 0x7f080087;
  public static int abc_tab_indicator_material = 0x7f080088;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f080089;
  public static int abc_text_cursor_material = 0x7f08008a;
  /**
   * This is another gap: abc_text_cursor_material is 0x7f08008a and this field is 0x7f08008e, so
   * the three numbers between them belong to no field in this class.
   */
  public static int abc_textfield_activated_mtrl_alpha = 0x7f08008e;
  public static int abc_textfield_default_mtrl_alpha = 0x7f08008f;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080090;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080091;
  public static int abc_textfield_search_material = 0x7f080092;
  public static int abc_vector_test = 0x7f080093;
  /**
   * The jump from 0x7f080093 to 0x7f0800a2 is wider still, so the distance between two fields'
   * values says nothing about how many names lie between them.
   */
  public static int avd_anim = 0x7f0800a2;
  public static int avd_hide_password = 0x7f0800a6;
  public static int avd_show_password = 0x7f0800a7;
  public static int btn_checkbox_checked_mtrl = 0x7f080151;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080152;
  public static int btn_checkbox_unchecked_mtrl = 0x7f080153;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080154;
  public static int btn_radio_off_mtrl = 0x7f080155;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080156;
  public static int btn_radio_on_mtrl = 0x7f080157;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080158;
  public static int carousel_v1_drop_shadow = 0x7f080163;
  /**
   * Every value in this class begins with the digits 0x7f08, while the values in R$font begin with
   * 0x7f09. A value from one class therefore never equals a value from the other.
   */
  public static int common_full_open_on_phone = 0x7f080184;
  public static int common_google_signin_btn_icon_dark = 0x7f080185;
  public static int common_google_signin_btn_icon_dark_focused = 0x7f080186;
  public static int common_google_signin_btn_icon_dark_normal = 0x7f080187;
  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080188;
  public static int common_google_signin_btn_icon_disabled = 0x7f080189;
  public static int common_google_signin_btn_icon_light = 0x7f08018a;
  public static int common_google_signin_btn_icon_light_focused = 0x7f08018b;
  public static int common_google_signin_btn_icon_light_normal = 0x7f08018c;
  public static int common_google_signin_btn_icon_light_normal_background = 0x7f08018d;
  public static int common_google_signin_btn_text_dark = 0x7f08018e;
  public static int common_google_signin_btn_text_dark_focused = 0x7f08018f;
  public static int common_google_signin_btn_text_dark_normal = 0x7f080190;
  public static int common_google_signin_btn_text_dark_normal_background = 0x7f080191;
  public static int common_google_signin_btn_text_disabled = 0x7f080192;
  public static int common_google_signin_btn_text_light = 0x7f080193;
  public static int common_google_signin_btn_text_light_focused = 0x7f080194;
  public static int common_google_signin_btn_text_light_normal = 0x7f080195;
  public static int common_google_signin_btn_text_light_normal_background = 0x7f080196;
  public static int design_fab_background = 0x7f0801a7;
  public static int design_ic_visibility = 0x7f0801a8;
  public static int design_ic_visibility_off = 0x7f0801a9;
  public static int design_password_eye = 0x7f0801aa;
  public static int design_snackbar_background = 0x7f0801ab;
  public static int googleg_disabled_color_18 = 0x7f08023f;
  public static int googleg_standard_color_18 = 0x7f080240;
  public static int ic_clock_black_24dp = 0x7f0802af;
  public static int ic_keyboard_black_24dp = 0x7f0802eb;
  public static int ic_mtrl_checked_circle = 0x7f080301;
  public static int ic_mtrl_chip_checked_black = 0x7f080302;
  public static int ic_mtrl_chip_checked_circle = 0x7f080303;
  public static int ic_mtrl_chip_close_circle = 0x7f080304;
  /**
   * Unlike most fields here, this name has no prefix. Callers refer to it by its exact field name,
   * so renaming it, or right further down, changes the name every reference must use.
   */
  public static int left = 0x7f08039d;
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
  public static int mtrl_dialog_background = 0x7f0803ef;
  public static int mtrl_dropdown_arrow = 0x7f0803f0;
  public static int mtrl_ic_arrow_drop_down = 0x7f0803f1;
  public static int mtrl_ic_arrow_drop_up = 0x7f0803f2;
  public static int mtrl_ic_cancel = 0x7f0803f3;
  public static int mtrl_ic_error = 0x7f0803f7;
  public static int mtrl_popupmenu_background = 0x7f0803fa;
  public static int mtrl_tabs_default_indicator = 0x7f080408;
  /**
   * The fields are public and not final, so an assignment anywhere changes the value every later
   * reader in the process sees. All values shown here come only from these initializers.
   */
  public static int navigation_empty_icon = 0x7f080410;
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
  public static int right = 0x7f080448;
  public static int star_selected = 0x7f080482;
  public static int star_unselected = 0x7f080483;
  public static int tooltip_frame_dark = 0x7f08049f;
  public static int tooltip_frame_light = 0x7f0804a0;
  /**
   * The two fields with the web_view_ prefix sort last by name, so they hold the two highest
   * values in the class, 0x7f0804b3 and 0x7f0804b4.
   */
  public static int web_view_ic_back = 0x7f0804b3;
  public static int web_view_ic_home = 0x7f0804b4;
  
  /**
   * The constructor is private and empty, so no code outside the class can create an instance. The
   * fields are reached only through the class name, and an instance would add nothing because
   * every member is static.
   */
  private R$drawable() {}
}
