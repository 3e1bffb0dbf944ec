/*
 * Holds 440 int constants, one per named color entry, which other code passes wherever an Android
 * color resource ID is expected, so a name in source resolves to the number under which the
 * packaged resource table stores that color. Nothing here computes anything: each field is set by
 * its initializer when the class is first initialized, and readers just load the current value.
 * The class cannot be instantiated or extended, so all access goes through the static fields.
 * Callers must treat the numbers as opaque keys, because they share one prefix and leave gaps, and
 * only equality between two of them carries meaning.
 */
package cab.snapp.uikit.all;

/**
 * Final, with no methods and only a private constructor, so the class is a pure holder of static
 * fields; any lookup by ID happens in the Android resource APIs the caller hands a number to.
 */
public final class R$color {
  /**
   * Each field is public and static but not final, so it is not a compile-time constant: javac
   * does not inline it, using it as a switch case label or an annotation element will not compile,
   * and callers compare with == or if/else instead. Reading any field first triggers
   * initialization of this class, after which all initializers have run.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;
  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;
  public static int abc_btn_colored_borderless_text_material = 0x7f060002;
  public static int abc_btn_colored_text_material = 0x7f060003;
  public static int abc_color_highlight_material = 0x7f060004;
  public static int abc_decor_view_status_guard = 0x7f060005;
  public static int abc_decor_view_status_guard_light = 0x7f060006;
  public static int abc_hint_foreground_material_dark = 0x7f060007;
  public static int abc_hint_foreground_material_light = 0x7f060008;
  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;
  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;
  public static int abc_primary_text_material_dark = 0x7f06000b;
  public static int abc_primary_text_material_light = 0x7f06000c;
  public static int abc_search_url_text = 0x7f06000d;
  public static int abc_search_url_text_normal = 0x7f06000e;
  public static int abc_search_url_text_pressed = 0x7f06000f;
  public static int abc_search_url_text_selected = 0x7f060010;
  public static int abc_secondary_text_material_dark = 0x7f060011;
  public static int abc_secondary_text_material_light = 0x7f060012;
  public static int abc_tint_btn_checkable = 0x7f060013;
  public static int abc_tint_default = 0x7f060014;
  public static int abc_tint_edittext = 0x7f060015;
  public static int abc_tint_seek_thumb = 0x7f060016;
  public static int abc_tint_spinner = 0x7f060017;
  public static int abc_tint_switch_track = 0x7f060018;
  /**
   * IDs rise with the names in code-point order, so abc_tint_switch_track (0x7f060018) is followed
   * by accent_material_dark (0x7f060019) because "ab" sorts before "ac"; a field's number must
   * match the resource table, not its position in this listing.
   */
  public static int accent_material_dark = 0x7f060019;
  public static int accent_material_light = 0x7f06001a;
  public static int androidx_core_ripple_material_light = 0x7f06001b;
  public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;
  public static int ash_gray = 0x7f06001d;
  public static int availability_switch_icon_tint_color = 0x7f06001e;
  public static int availability_switch_loading_tint_color = 0x7f06001f;
  public static int availability_switch_thumb_icon_color = 0x7f060020;
  public static int availability_switch_track_color = 0x7f060021;
  public static int background = 0x7f060022;
  public static int background_exceptional = 0x7f060023;
  public static int background_floating_material_dark = 0x7f060024;
  public static int background_floating_material_light = 0x7f060025;
  public static int background_inverse = 0x7f060026;
  public static int background_material_dark = 0x7f060027;
  public static int background_material_light = 0x7f060028;
  /**
   * No field here holds 0x7f060029, which lies between background_material_light (0x7f060028) and
   * black (0x7f06002a); the numbering has holes like this throughout, so code must never derive
   * one color's ID by adding to or subtracting from another's.
   */
  public static int black = 0x7f06002a;
  /**
   * Uppercase letters sort before the underscore in code points (T is 0x54, _ is 0x5F), which is
   * why blackTransparent1 through 4 come before black_1 and take the lower IDs 0x7f06002b to
   * 0x7f06002e.
   */
  public static int blackTransparent1 = 0x7f06002b;
  public static int blackTransparent2 = 0x7f06002c;
  public static int blackTransparent3 = 0x7f06002d;
  public static int blackTransparent4 = 0x7f06002e;
  public static int black_1 = 0x7f06002f;
  /**
   * The order is by string, not by number: black_10 (0x7f060030) lands between black_1
   * (0x7f06002f) and black_2 (0x7f060031), so a numeric suffix in a name says nothing about where
   * its ID falls.
   */
  public static int black_10 = 0x7f060030;
  public static int black_2 = 0x7f060031;
  public static int black_3 = 0x7f060032;
  public static int black_4 = 0x7f060033;
  public static int black_5 = 0x7f060034;
  public static int black_alpha_12 = 0x7f060035;
  public static int black_dark_1 = 0x7f060036;
  public static int black_dark_2 = 0x7f060037;
  public static int black_dark_3 = 0x7f060038;
  public static int black_dark_4 = 0x7f060039;
  public static int black_dark_5 = 0x7f06003a;
  public static int black_dark_6 = 0x7f06003b;
  public static int black_pearl_alpha_38 = 0x7f06003c;
  public static int black_pearl_alpha_60 = 0x7f06003d;
  public static int black_pearl_alpha_87 = 0x7f06003e;
  /**
   * As a decimal int, blue is 0x7f06003f = 2130706432 + 393216 + 63 = 2131099711; the top byte
   * 0x7f is below 0x80, so the sign bit is clear and every value in this class is positive.
   */
  public static int blue = 0x7f06003f;
  /**
   * blueDark is 0x7f060041, two above blue, because 0x7f060040 has no field here; neighbours in
   * the listing may differ by more than one.
   */
  public static int blueDark = 0x7f060041;
  public static int blueDeepDark = 0x7f060042;
  public static int blueLighter = 0x7f060043;
  public static int blue_dodger_dark_1 = 0x7f060044;
  public static int blue_dodger_dark_2 = 0x7f060045;
  public static int blue_dodger_dark_3 = 0x7f060046;
  public static int blue_dodger_light_1 = 0x7f060047;
  public static int blue_dodger_light_2 = 0x7f060048;
  public static int blue_dodger_light_3 = 0x7f060049;
  public static int blue_dodger_light_4 = 0x7f06004a;
  public static int blue_dodger_light_5 = 0x7f06004b;
  public static int blue_grey_300 = 0x7f06004c;
  public static int blue_grey_400 = 0x7f06004d;
  public static int blue_grey_600 = 0x7f06004e;
  public static int blue_grey_900 = 0x7f06004f;
  public static int blue_light_1 = 0x7f060050;
  public static int bluish_grey = 0x7f060051;
  /**
   * Another gap precedes this entry: bluish_grey is 0x7f060051 and bottom_navigation_icon_tint is
   * 0x7f060053, so 0x7f060052 is skipped.
   */
  public static int bottom_navigation_icon_tint = 0x7f060053;
  public static int bottom_navigation_text_color = 0x7f060054;
  public static int bright_foreground_disabled_material_dark = 0x7f060055;
  public static int bright_foreground_disabled_material_light = 0x7f060056;
  public static int bright_foreground_inverse_material_dark = 0x7f060057;
  public static int bright_foreground_inverse_material_light = 0x7f060058;
  public static int bright_foreground_material_dark = 0x7f060059;
  public static int bright_foreground_material_light = 0x7f06005a;
  public static int bronze = 0x7f06005b;
  public static int btn_bg_color_selector_neutral = 0x7f06005d;
  public static int btn_text_color_selector_neutral = 0x7f06005e;
  public static int bubbleBlue = 0x7f06005f;
  public static int button_material_dark = 0x7f060060;
  public static int button_material_light = 0x7f060061;
  /**
   * After button_material_light (0x7f060061) five values go unused before 0x7f060067.
   * cardViewBackgroundColor precedes cardview_dark_background (0x7f060068) because uppercase V
   * (0x56) sorts before lowercase v (0x76); names this close differ in case, so a caller must
   * spell the field exactly to get the intended ID.
   */
  public static int cardViewBackgroundColor = 0x7f060067;
  public static int cardview_dark_background = 0x7f060068;
  public static int cardview_light_background = 0x7f060069;
  public static int cardview_shadow_end_color = 0x7f06006a;
  public static int cardview_shadow_start_color = 0x7f06006b;
  public static int chat_input_bar_send_icon_color = 0x7f06006c;
  public static int chat_input_bar_stroke_color = 0x7f06006d;
  public static int check_box_radio_group_tint_color = 0x7f06006e;
  public static int chip_background_color = 0x7f060070;
  public static int chip_icon_tint = 0x7f060071;
  public static int chip_stroke_color = 0x7f060072;
  public static int chip_text_color = 0x7f060073;
  /**
   * The jump from chip_text_color (0x7f060073) to close_icon_color (0x7f06008b) skips 23 values,
   * 0x74 through 0x8a, none of which belongs to a field of this class.
   */
  public static int close_icon_color = 0x7f06008b;
  public static int cloudBurst = 0x7f06008c;
  /**
   * The color-prefixed fields sort by their camel-case tails, and a name that is a prefix of
   * another always sorts first, so colorOnPrimary (0x7f060094) precedes colorOnPrimaryMedium
   * (0x7f060095).
   */
  public static int colorControlHighlight = 0x7f060091;
  public static int colorError = 0x7f060092;
  public static int colorNeutral = 0x7f060093;
  public static int colorOnPrimary = 0x7f060094;
  public static int colorOnPrimaryMedium = 0x7f060095;
  public static int colorOnPrimaryWeak = 0x7f060096;
  public static int colorOnSurface = 0x7f060097;
  public static int colorOnSurfaceMedium = 0x7f060098;
  public static int colorOnSurfaceVariant = 0x7f060099;
  public static int colorOnSurfaceVariantWeak = 0x7f06009a;
  public static int colorOnSurfaceWeak = 0x7f06009b;
  public static int colorPrimary = 0x7f06009c;
  /**
   * colorPrimary is 0x7f06009c and colorPrimaryVariant is 0x7f06009e; the missing 0x7f06009d shows
   * that two names sharing a prefix need not hold consecutive IDs.
   */
  public static int colorPrimaryVariant = 0x7f06009e;
  public static int colorSecondary = 0x7f06009f;
  public static int colorSurface = 0x7f0600a0;
  /**
   * control_primary_highlight follows colorSurface because comparing "colorS" with "contro" is
   * decided at the third character, l (0x6C) before n (0x6E); the IDs jump from 0x7f0600a0 to
   * 0x7f0600ae.
   */
  public static int control_primary_highlight = 0x7f0600ae;
  public static int control_secondary_highlight = 0x7f0600af;
  public static int cornflowerBlue = 0x7f0600b0;
  public static int dark_grey_blue = 0x7f0600b4;
  public static int dark_grey_blue_hover = 0x7f0600b5;
  public static int dark_grey_blue_pressed = 0x7f0600b6;
  /**
   * darkish_blue (0x7f0600b8) follows the three dark_grey_blue entries because _ (0x5F) sorts
   * before i (0x69); 0x7f0600b7 has no field between them.
   */
  public static int darkish_blue = 0x7f0600b8;
  public static int deepCove = 0x7f0600b9;
  public static int design_bottom_navigation_shadow_color = 0x7f0600bb;
  public static int design_box_stroke_color = 0x7f0600bc;
  /**
   * The design_dark_default_color_ and design_default_color_ groups each hold thirteen fields with
   * the same suffixes in the same order, and each group's IDs run without gaps: 0x7f0600bd to
   * 0x7f0600c9, then 0x7f0600ca to 0x7f0600d6.
   */
  public static int design_dark_default_color_background = 0x7f0600bd;
  public static int design_dark_default_color_error = 0x7f0600be;
  public static int design_dark_default_color_on_background = 0x7f0600bf;
  public static int design_dark_default_color_on_error = 0x7f0600c0;
  public static int design_dark_default_color_on_primary = 0x7f0600c1;
  public static int design_dark_default_color_on_secondary = 0x7f0600c2;
  public static int design_dark_default_color_on_surface = 0x7f0600c3;
  public static int design_dark_default_color_primary = 0x7f0600c4;
  public static int design_dark_default_color_primary_dark = 0x7f0600c5;
  public static int design_dark_default_color_primary_variant = 0x7f0600c6;
  public static int design_dark_default_color_secondary = 0x7f0600c7;
  public static int design_dark_default_color_secondary_variant = 0x7f0600c8;
  public static int design_dark_default_color_surface = 0x7f0600c9;
  public static int design_default_color_background = 0x7f0600ca;
  public static int design_default_color_error = 0x7f0600cb;
  public static int design_default_color_on_background = 0x7f0600cc;
  public static int design_default_color_on_error = 0x7f0600cd;
  public static int design_default_color_on_primary = 0x7f0600ce;
  public static int design_default_color_on_secondary = 0x7f0600cf;
  public static int design_default_color_on_surface = 0x7f0600d0;
  public static int design_default_color_primary = 0x7f0600d1;
  public static int design_default_color_primary_dark = 0x7f0600d2;
  public static int design_default_color_primary_variant = 0x7f0600d3;
  public static int design_default_color_secondary = 0x7f0600d4;
  public static int design_default_color_secondary_variant = 0x7f0600d5;
  public static int design_default_color_surface = 0x7f0600d6;
  public static int design_error = 0x7f0600d7;
  public static int design_fab_shadow_end_color = 0x7f0600d8;
  public static int design_fab_shadow_mid_color = 0x7f0600d9;
  public static int design_fab_shadow_start_color = 0x7f0600da;
  public static int design_fab_stroke_end_inner_color = 0x7f0600db;
  public static int design_fab_stroke_end_outer_color = 0x7f0600dc;
  public static int design_fab_stroke_top_inner_color = 0x7f0600dd;
  public static int design_fab_stroke_top_outer_color = 0x7f0600de;
  public static int design_icon_tint = 0x7f0600df;
  public static int design_snackbar_background_color = 0x7f0600e0;
  /**
   * dim (0x7f0600e3) comes before dim_foreground_disabled_material_dark (0x7f0600e4) because it is
   * a prefix of that name; 0x7f0600e1 and 0x7f0600e2 have no field here.
   */
  public static int dim = 0x7f0600e3;
  public static int dim_foreground_disabled_material_dark = 0x7f0600e4;
  public static int dim_foreground_disabled_material_light = 0x7f0600e5;
  public static int dim_foreground_material_dark = 0x7f0600e6;
  public static int dim_foreground_material_light = 0x7f0600e7;
  public static int dull_pink = 0x7f0600e8;
  public static int edit_text_error_text_color = 0x7f0600ee;
  public static int error_color_material_dark = 0x7f0600f3;
  public static int error_color_material_light = 0x7f0600f4;
  public static int faded_orange = 0x7f0600f5;
  public static int faded_pink = 0x7f0600f6;
  public static int faded_red = 0x7f0600f7;
  public static int faded_red_hover = 0x7f0600f9;
  public static int faded_red_pressed = 0x7f0600fa;
  public static int foreground_material_dark = 0x7f0600fd;
  public static int foreground_material_light = 0x7f0600fe;
  /**
   * Between foreground_material_light (0x7f0600fe) and gray01 (0x7f0601b1) lie 178 unused values,
   * 0x7f0600ff to 0x7f0601b0, so code that range-checks IDs must not assume the numbers here are
   * dense.
   */
  public static int gray01 = 0x7f0601b1;
  public static int gray02 = 0x7f0601b2;
  /**
   * gray02_badge falls between gray02 and gray03 (0x7f0601b2 to 0x7f0601b4) because gray02 is its
   * prefix and 2 sorts before 3; zero-padded suffixes 01 to 08 keep this run in numeric order,
   * unlike black_1, black_10, black_2.
   */
  public static int gray02_badge = 0x7f0601b3;
  public static int gray03 = 0x7f0601b4;
  public static int gray04 = 0x7f0601b5;
  public static int gray05 = 0x7f0601b6;
  public static int gray06 = 0x7f0601b7;
  public static int gray07 = 0x7f0601b8;
  public static int gray08 = 0x7f0601b9;
  public static int grayish_brown = 0x7f0601ba;
  public static int green = 0x7f0601bb;
  public static int greenDark = 0x7f0601bc;
  public static int greenLighter = 0x7f0601bd;
  /**
   * green_dark_1 starts at 0x7f0601c0, after greenLighter at 0x7f0601bd, leaving 0x7f0601be and
   * 0x7f0601bf without a field in this class.
   */
  public static int green_dark_1 = 0x7f0601c0;
  public static int green_dark_2 = 0x7f0601c1;
  public static int green_light_1 = 0x7f0601c2;
  public static int green_light_2 = 0x7f0601c3;
  /**
   * greenish (0x7f0601c4) follows every green_ entry, even though its name is shorter than theirs,
   * because _ sorts before i.
   */
  public static int greenish = 0x7f0601c4;
  public static int highlighted_text_material_dark = 0x7f0601c6;
  public static int highlighted_text_material_light = 0x7f0601c7;
  public static int intercity = 0x7f0601cb;
  public static int light_blue_grey = 0x7f0601cd;
  public static int light_grey = 0x7f0601cf;
  public static int light_khaki = 0x7f0601d0;
  /**
   * The second wide gap covers 437 values, 0x7f0601d1 to 0x7f060385, between light_khaki
   * (0x7f0601d0) and material_blue_grey_800 (0x7f060386).
   */
  public static int material_blue_grey_800 = 0x7f060386;
  public static int material_blue_grey_900 = 0x7f060387;
  public static int material_blue_grey_950 = 0x7f060388;
  public static int material_btn_text_btn_ripple_color_secondary = 0x7f060389;
  public static int material_button_outlined_background_color = 0x7f06038a;
  public static int material_cursor_color = 0x7f06038b;
  public static int material_deep_teal_200 = 0x7f06038c;
  public static int material_deep_teal_500 = 0x7f06038d;
  /**
   * material_grey_100, 300, 50 and 600 take 0x7f0603d8 to 0x7f0603db in that order: "50" sorts
   * after "300" because 5 beats 3 at the first differing character, so the IDs do not follow the
   * numeric suffixes.
   */
  public static int material_grey_100 = 0x7f0603d8;
  public static int material_grey_300 = 0x7f0603d9;
  public static int material_grey_50 = 0x7f0603da;
  public static int material_grey_600 = 0x7f0603db;
  public static int material_grey_800 = 0x7f0603dc;
  public static int material_grey_850 = 0x7f0603dd;
  public static int material_grey_900 = 0x7f0603de;
  public static int material_on_background_disabled = 0x7f0603e3;
  public static int material_on_background_emphasis_high_type = 0x7f0603e4;
  public static int material_on_background_emphasis_medium = 0x7f0603e5;
  public static int material_on_primary_disabled = 0x7f0603e6;
  public static int material_on_primary_emphasis_high_type = 0x7f0603e7;
  public static int material_on_primary_emphasis_medium = 0x7f0603e8;
  public static int material_on_surface_disabled = 0x7f0603e9;
  public static int material_on_surface_emphasis_high_type = 0x7f0603ea;
  public static int material_on_surface_emphasis_medium = 0x7f0603eb;
  public static int material_on_surface_stroke = 0x7f0603ec;
  /**
   * This run starts at 0x7f060421, after 52 unused values that follow material_on_surface_stroke
   * (0x7f0603ec).
   */
  public static int material_slider_active_tick_marks_color = 0x7f060421;
  public static int material_slider_active_track_color = 0x7f060422;
  public static int material_slider_halo_color = 0x7f060423;
  public static int material_slider_inactive_tick_marks_color = 0x7f060424;
  public static int material_slider_inactive_track_color = 0x7f060425;
  public static int material_slider_thumb_color = 0x7f060426;
  public static int material_timepicker_button_background = 0x7f060427;
  public static int material_timepicker_button_stroke = 0x7f060428;
  public static int material_timepicker_clock_text_color = 0x7f060429;
  public static int material_timepicker_clockface = 0x7f06042a;
  public static int material_timepicker_modebutton_tint = 0x7f06042b;
  /**
   * The mtrl_btn_ fields fill 0x7f06042c through 0x7f06044f without a gap, 36 entries; contiguity
   * within a run is a property of this listing only and gives no licence for ID arithmetic.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f06042c;
  public static int mtrl_btn_bg_color_selector_alert = 0x7f06042d;
  public static int mtrl_btn_bg_color_selector_neutral = 0x7f06042e;
  public static int mtrl_btn_bg_color_selector_secondary = 0x7f06042f;
  public static int mtrl_btn_bg_color_selector_tertiary = 0x7f060430;
  public static int mtrl_btn_icon_tint_selector_neutral = 0x7f060431;
  public static int mtrl_btn_ripple_color = 0x7f060432;
  public static int mtrl_btn_ripple_color_alert = 0x7f060433;
  public static int mtrl_btn_ripple_color_neutral = 0x7f060434;
  public static int mtrl_btn_ripple_color_neutral_on_surface = 0x7f060435;
  public static int mtrl_btn_ripple_color_secondary = 0x7f060436;
  public static int mtrl_btn_ripple_color_tertiary = 0x7f060437;
  public static int mtrl_btn_stroke_color_selector = 0x7f060438;
  public static int mtrl_btn_stroke_color_selector_alert = 0x7f060439;
  public static int mtrl_btn_stroke_color_selector_neutral = 0x7f06043a;
  public static int mtrl_btn_stroke_color_selector_secondary = 0x7f06043b;
  public static int mtrl_btn_stroke_color_selector_tertiary = 0x7f06043c;
  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f06043d;
  public static int mtrl_btn_text_btn_bg_color_selector_alert = 0x7f06043e;
  public static int mtrl_btn_text_btn_bg_color_selector_neutral = 0x7f06043f;
  public static int mtrl_btn_text_btn_bg_color_selector_secondary = 0x7f060440;
  public static int mtrl_btn_text_btn_bg_color_selector_secondary_variant = 0x7f060441;
  public static int mtrl_btn_text_btn_bg_color_selector_tertiary = 0x7f060442;
  public static int mtrl_btn_text_btn_ripple_color = 0x7f060443;
  public static int mtrl_btn_text_btn_ripple_color_alert = 0x7f060444;
  public static int mtrl_btn_text_btn_ripple_color_neutral = 0x7f060445;
  public static int mtrl_btn_text_btn_ripple_color_secondary = 0x7f060446;
  public static int mtrl_btn_text_btn_ripple_color_tertiary = 0x7f060447;
  public static int mtrl_btn_text_color_disabled = 0x7f060448;
  public static int mtrl_btn_text_color_selector = 0x7f060449;
  public static int mtrl_btn_text_color_selector_alert = 0x7f06044a;
  public static int mtrl_btn_text_color_selector_neutral = 0x7f06044b;
  public static int mtrl_btn_text_color_selector_secondary = 0x7f06044c;
  public static int mtrl_btn_text_color_selector_secondary_variant = 0x7f06044d;
  public static int mtrl_btn_text_color_selector_tertiary = 0x7f06044e;
  public static int mtrl_btn_transparent_bg_color = 0x7f06044f;
  public static int mtrl_calendar_item_stroke_color = 0x7f060450;
  public static int mtrl_calendar_selected_range = 0x7f060451;
  public static int mtrl_card_view_foreground = 0x7f060452;
  public static int mtrl_card_view_ripple = 0x7f060453;
  public static int mtrl_chip_background_color = 0x7f060454;
  public static int mtrl_chip_close_icon_tint = 0x7f060455;
  public static int mtrl_chip_surface_color = 0x7f060456;
  public static int mtrl_chip_text_color = 0x7f060457;
  public static int mtrl_choice_chip_background_color = 0x7f060458;
  public static int mtrl_choice_chip_ripple_color = 0x7f060459;
  public static int mtrl_choice_chip_text_color = 0x7f06045a;
  public static int mtrl_error = 0x7f06045b;
  public static int mtrl_fab_bg_color_selector = 0x7f06045c;
  public static int mtrl_fab_bg_color_selector_primary = 0x7f06045d;
  public static int mtrl_fab_foreground_tint_selector_primary = 0x7f06045e;
  public static int mtrl_fab_icon_text_color_selector = 0x7f06045f;
  public static int mtrl_fab_ripple_color = 0x7f060460;
  public static int mtrl_filled_background_color = 0x7f060461;
  public static int mtrl_filled_icon_tint = 0x7f060462;
  public static int mtrl_filled_stroke_color = 0x7f060463;
  public static int mtrl_indicator_text_color = 0x7f060464;
  public static int mtrl_navigation_bar_colored_item_tint = 0x7f060465;
  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f060466;
  public static int mtrl_navigation_bar_item_tint = 0x7f060467;
  public static int mtrl_navigation_bar_ripple_color = 0x7f060468;
  public static int mtrl_navigation_item_background_color = 0x7f060469;
  public static int mtrl_navigation_item_icon_tint = 0x7f06046a;
  public static int mtrl_navigation_item_text_color = 0x7f06046b;
  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f06046c;
  public static int mtrl_on_surface_ripple_color = 0x7f06046d;
  public static int mtrl_outlined_icon_tint = 0x7f06046e;
  public static int mtrl_outlined_stroke_color = 0x7f06046f;
  public static int mtrl_popupmenu_overlay_color = 0x7f060470;
  public static int mtrl_scrim_color = 0x7f060471;
  /**
   * mtrl_tabs_colored_ripple_color at 0x7f060476 follows mtrl_scrim_color at 0x7f060471, skipping
   * four values, 0x7f060472 to 0x7f060475.
   */
  public static int mtrl_tabs_colored_ripple_color = 0x7f060476;
  public static int mtrl_tabs_icon_color_selector = 0x7f060477;
  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060478;
  public static int mtrl_tabs_legacy_text_color_selector = 0x7f060479;
  public static int mtrl_tabs_ripple_color = 0x7f06047a;
  public static int mtrl_text_btn_text_color_selector = 0x7f06047b;
  public static int mtrl_text_btn_text_color_selector_alert = 0x7f06047c;
  public static int mtrl_text_btn_text_color_selector_neutral = 0x7f06047d;
  public static int mtrl_text_btn_text_color_selector_secondary = 0x7f06047e;
  public static int mtrl_text_btn_text_color_selector_tertiary = 0x7f06047f;
  public static int mtrl_textinput_default_box_stroke_color = 0x7f060480;
  public static int mtrl_textinput_disabled_color = 0x7f060481;
  public static int mtrl_textinput_filled_box_default_background_color = 0x7f060482;
  public static int mtrl_textinput_focused_box_stroke_color = 0x7f060483;
  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060484;
  /**
   * From here on the IDs keep rising up to 0x7f060515, so across the class the upper 16 bits stay
   * 0x7f06 while the low 16 bits stay between 0x0000 and 0x0515, that is 0 to 1301.
   */
  public static int notification_action_color_filter = 0x7f060485;
  public static int notification_icon_bg_color = 0x7f060486;
  public static int notification_material_background_media_default_color = 0x7f060487;
  public static int pale_teal = 0x7f060488;
  public static int pale_teal_two = 0x7f060489;
  public static int pin_normal = 0x7f06048b;
  public static int pinkish_grey = 0x7f06048c;
  public static int primary_dark_material_dark = 0x7f06048d;
  public static int primary_dark_material_light = 0x7f06048e;
  public static int primary_material_dark = 0x7f06048f;
  public static int primary_material_light = 0x7f060490;
  public static int primary_text_default_material_dark = 0x7f060491;
  public static int primary_text_default_material_light = 0x7f060492;
  public static int primary_text_disabled_material_dark = 0x7f060493;
  public static int primary_text_disabled_material_light = 0x7f060494;
  public static int pro_chip_background_color = 0x7f060495;
  public static int pro_chip_text_color = 0x7f060496;
  /**
   * pure_black and pure_white (0x7f060497, 0x7f060498) are separate keys from black (0x7f06002a)
   * and white (0x7f060500); only the exact field chosen decides which entry a caller resolves.
   */
  public static int pure_black = 0x7f060497;
  public static int pure_white = 0x7f060498;
  public static int pure_white_hover = 0x7f060499;
  public static int pure_white_pressed = 0x7f06049a;
  public static int radio_button_checkbox_tint_primary = 0x7f06049c;
  public static int radio_button_checkbox_tint_secondary = 0x7f06049d;
  /**
   * red (0x7f0604a0) precedes redDark and redLighter, which precede red_dark_1, by the same
   * uppercase-before-underscore rule seen for black and blue; 0x7f06049e and 0x7f06049f have no
   * field.
   */
  public static int red = 0x7f0604a0;
  public static int redDark = 0x7f0604a1;
  public static int redLighter = 0x7f0604a2;
  public static int red_dark_1 = 0x7f0604a3;
  public static int red_light_1 = 0x7f0604a4;
  public static int red_light_2 = 0x7f0604a5;
  public static int ripple_material_dark = 0x7f0604a7;
  public static int ripple_material_light = 0x7f0604a8;
  public static int saffron = 0x7f0604a9;
  public static int saffron_light = 0x7f0604aa;
  public static int sandy = 0x7f0604ab;
  public static int secondary_text_default_material_dark = 0x7f0604ac;
  public static int secondary_text_default_material_light = 0x7f0604ad;
  public static int secondary_text_disabled_material_dark = 0x7f0604ae;
  public static int secondary_text_disabled_material_light = 0x7f0604af;
  public static int selector_bg_dialog_grid_item_color = 0x7f0604b0;
  public static int selector_bg_driver_voucher_code_copy_card_color = 0x7f0604b1;
  public static int selector_bg_search_field = 0x7f0604b2;
  /**
   * selector_bg_voucher_code_cop_color and the next field differ by one letter but hold distinct
   * IDs, 0x7f0604b3 and 0x7f0604b4, so a slip in the name compiles and silently resolves the other
   * entry.
   */
  public static int selector_bg_voucher_code_cop_color = 0x7f0604b3;
  public static int selector_bg_voucher_code_copy_color = 0x7f0604b4;
  public static int selector_bottom_navigation_ripple = 0x7f0604b5;
  public static int selector_chat_dialog_grid_item_text_color = 0x7f0604b6;
  public static int selector_driver_voucher_copy_button_text_color = 0x7f0604b7;
  public static int selector_onsurface_medium_weak = 0x7f0604b8;
  public static int selector_onsurface_weak = 0x7f0604b9;
  public static int selector_sbn_item_tint_color = 0x7f0604ba;
  public static int selector_secondary_onsurfacevariant = 0x7f0604bb;
  public static int selector_secondary_onsurfaceweak = 0x7f0604bc;
  public static int selector_tab_icon_tint = 0x7f0604bd;
  public static int selector_tab_ripple = 0x7f0604be;
  public static int service_type_cell_description_text = 0x7f0604bf;
  public static int service_type_cell_text = 0x7f0604c0;
  /**
   * shadow1 to shadow5 take 0x7f0604c1 to 0x7f0604c5 in suffix order because single-digit suffixes
   * sort like numbers.
   */
  public static int shadow1 = 0x7f0604c1;
  public static int shadow2 = 0x7f0604c2;
  public static int shadow3 = 0x7f0604c3;
  public static int shadow4 = 0x7f0604c4;
  public static int shadow5 = 0x7f0604c5;
  public static int silver = 0x7f0604c6;
  /**
   * switch_thumb_disabled_material_dark begins at 0x7f0604ce, after silver at 0x7f0604c6, with
   * seven unused values between them.
   */
  public static int switch_thumb_disabled_material_dark = 0x7f0604ce;
  public static int switch_thumb_disabled_material_light = 0x7f0604cf;
  public static int switch_thumb_loading_color = 0x7f0604d0;
  public static int switch_thumb_material_dark = 0x7f0604d1;
  public static int switch_thumb_material_light = 0x7f0604d2;
  public static int switch_thumb_normal_material_dark = 0x7f0604d3;
  public static int switch_thumb_normal_material_light = 0x7f0604d4;
  public static int switch_thumb_tint_color = 0x7f0604d5;
  public static int switch_track_tint_color = 0x7f0604d6;
  public static int tab_color_selector = 0x7f0604d7;
  public static int tangaroa = 0x7f0604d8;
  public static int teal_blue = 0x7f0604d9;
  public static int teal_blue_dark = 0x7f0604da;
  public static int teal_blue_hover = 0x7f0604db;
  public static int teal_blue_light = 0x7f0604dc;
  public static int teal_blue_pressed = 0x7f0604dd;
  public static int text_field_box_color = 0x7f0604e0;
  public static int text_field_color_error = 0x7f0604e1;
  public static int text_field_icon_color = 0x7f0604e2;
  public static int text_field_label_color = 0x7f0604e3;
  public static int text_field_stroke_color = 0x7f0604e4;
  public static int tooltip_background_dark = 0x7f0604e8;
  public static int tooltip_background_light = 0x7f0604e9;
  /**
   * Like every field here, transparent holds a resource ID, 0x7f0604ea, not a color; it has to be
   * resolved, for example with Resources.getColor or ContextCompat.getColor, before use, and a
   * setter that takes a raw color int would read these bits as ARGB with a nonzero alpha byte and
   * draw a visible color.
   */
  public static int transparent = 0x7f0604ea;
  public static int tryAgainButtonBackgroundColor = 0x7f0604ec;
  public static int tryAgainButtonTextColor = 0x7f0604ed;
  public static int very_light_blue = 0x7f0604f0;
  public static int warm_grey = 0x7f0604f6;
  /**
   * white at 0x7f060500 comes nine values after warm_grey at 0x7f0604f6, while the
   * whiteTransparent, white_alpha_ and white_light_ runs that follow, 0x7f060501 to 0x7f06050c,
   * have no gaps.
   */
  public static int white = 0x7f060500;
  public static int whiteTransparent1 = 0x7f060501;
  public static int whiteTransparent2 = 0x7f060502;
  public static int whiteTransparent3 = 0x7f060503;
  public static int whiteTransparent4 = 0x7f060504;
  public static int white_alpha_12 = 0x7f060505;
  public static int white_alpha_24 = 0x7f060506;
  public static int white_alpha_38 = 0x7f060507;
  public static int white_alpha_74 = 0x7f060508;
  public static int white_light_1 = 0x7f060509;
  public static int white_light_2 = 0x7f06050a;
  public static int white_light_3 = 0x7f06050b;
  public static int white_light_4 = 0x7f06050c;
  /**
   * yellow is 0x7f06050e; 0x7f06050d, right after white_light_4 at 0x7f06050c, has no field.
   */
  public static int yellow = 0x7f06050e;
  public static int yellowDarker = 0x7f06050f;
  public static int yellowLighter = 0x7f060510;
  public static int yellow_dark_1 = 0x7f060511;
  public static int yellow_dark_2 = 0x7f060512;
  public static int yellow_dark_3 = 0x7f060513;
  public static int yellow_light_1 = 0x7f060514;
  /**
   * yellow_light_2, 0x7f060515 or 2131100949 in decimal, is the largest ID in this class, as the
   * listing keeps IDs in ascending order.
   */
  public static int yellow_light_2 = 0x7f060515;

  /**
   * The private constructor is the only constructor, so no code outside this class can create an
   * instance; its body is empty because there is no instance state to set up.
   */
  private R$color() {
  }
}
