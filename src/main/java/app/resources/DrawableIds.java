/*
 * Holds drawable resource ids as int constants, with no methods or instance state. Each field is a
 * public static final int set from a literal, so Java treats it as a constant variable and copies
 * its value into every class that reads it. A changed value therefore reaches callers only once
 * they are recompiled too. Fields follow name order, their values rise with that order, and every
 * value has 0x7f07 as its upper 16 bits.
 */
package app.resources;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries
 * nothing, because every member is static.
 */
public final class DrawableIds {
    /**
     * First of a run of 84 abc_ constants whose values go from 0x7f070006 to 0x7f070059 with no
     * gaps, rising by one per field in declaration order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    /**
     * The _000 and _015 names sort next to each other, so they hold adjacent values, 0x7f07000a
     * and 0x7f07000b.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;

    public static final int abc_btn_colored_material = 0x7f07000c;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;

    public static final int abc_btn_radio_material = 0x7f07000e;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;

    public static final int abc_cab_background_internal_bg = 0x7f070013;

    public static final int abc_cab_background_top_material = 0x7f070014;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;

    public static final int abc_control_background_material = 0x7f070016;

    public static final int abc_dialog_material_background = 0x7f070017;

    public static final int abc_edit_text_material = 0x7f070018;

    public static final int abc_ic_ab_back_material = 0x7f070019;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;

    public static final int abc_ic_clear_material = 0x7f07001b;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;

    public static final int abc_ic_go_search_api_material = 0x7f07001d;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;

    public static final int abc_ic_menu_overflow_material = 0x7f070020;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;

    public static final int abc_ic_search_api_material = 0x7f070024;

    public static final int abc_ic_star_black_16dp = 0x7f070025;

    public static final int abc_ic_star_black_36dp = 0x7f070026;

    public static final int abc_ic_star_black_48dp = 0x7f070027;

    public static final int abc_ic_star_half_black_16dp = 0x7f070028;

    public static final int abc_ic_star_half_black_36dp = 0x7f070029;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;

    public static final int abc_item_background_holo_dark = 0x7f07002c;

    public static final int abc_item_background_holo_light = 0x7f07002d;

    public static final int abc_list_divider_material = 0x7f07002e;

    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;

    public static final int abc_list_focused_holo = 0x7f070030;

    public static final int abc_list_longpressed_holo = 0x7f070031;

    public static final int abc_list_pressed_holo_dark = 0x7f070032;

    public static final int abc_list_pressed_holo_light = 0x7f070033;

    /**
     * Within each _dark/_light pair, dark sorts first and so takes the lower of two consecutive
     * values, here 0x7f070034 and then 0x7f070035.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;

    public static final int abc_list_selector_holo_dark = 0x7f070038;

    public static final int abc_list_selector_holo_light = 0x7f070039;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;

    public static final int abc_ratingbar_indicator_material = 0x7f07003c;

    public static final int abc_ratingbar_material = 0x7f07003d;

    public static final int abc_ratingbar_small_material = 0x7f07003e;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;

    public static final int abc_seekbar_thumb_material = 0x7f070044;

    public static final int abc_seekbar_tick_mark_material = 0x7f070045;

    public static final int abc_seekbar_track_material = 0x7f070046;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;

    public static final int abc_spinner_textfield_background_material = 0x7f070048;

    public static final int abc_switch_thumb_material = 0x7f070049;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

    public static final int abc_tab_indicator_material = 0x7f07004b;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

    public static final int abc_text_cursor_material = 0x7f07004d;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_material = 0x7f070058;

    /**
     * Last of the abc_ run at 0x7f070059. The next constant jumps to 0x7f070063 and skips nine
     * values, so one id cannot be reached from another by adding a fixed offset.
     */
    public static final int abc_vector_test = 0x7f070059;

    /**
     * Sits alone between the abc_ and common_ runs, and the next value, 0x7f070064, follows it
     * directly.
     */
    public static final int bg_weather_day_night = 0x7f070063;

    /**
     * Starts a run of 19 common_ constants from 0x7f070064 to 0x7f070076 with no gaps.
     */
    public static final int common_full_open_on_phone = 0x7f070064;

    public static final int common_google_signin_btn_icon_dark = 0x7f070065;

    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070066;

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070067;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070068;

    public static final int common_google_signin_btn_icon_disabled = 0x7f070069;

    public static final int common_google_signin_btn_icon_light = 0x7f07006a;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f07006b;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f07006c;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07006d;

    public static final int common_google_signin_btn_text_dark = 0x7f07006e;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f07006f;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f070070;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070071;

    public static final int common_google_signin_btn_text_disabled = 0x7f070072;

    public static final int common_google_signin_btn_text_light = 0x7f070073;

    public static final int common_google_signin_btn_text_light_focused = 0x7f070074;

    public static final int common_google_signin_btn_text_light_normal = 0x7f070075;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f070076;

    /**
     * Resumes at 0x7f07007d after 0x7f070076, leaving six values unused. This entry and the next
     * are adjacent.
     */
    public static final int googleg_disabled_color_18 = 0x7f07007d;

    public static final int googleg_standard_color_18 = 0x7f07007e;

    /**
     * The ic_weather_ run is written in decimal, which changes only the notation. 2131165323 minus
     * 0x7f070000 (2131165184) is 139, or 0x8b, so this equals 0x7f07008b and still comes after
     * 0x7f07007e above.
     */
    public static final int ic_weather_by = 2131165323;

    public static final int ic_weather_dongyu = 2131165324;

    public static final int ic_weather_duoyun = 2131165325;

    public static final int ic_weather_dw = 2131165326;

    public static final int ic_weather_dy = 2131165327;

    public static final int ic_weather_dy_2_by = 2131165328;

    public static final int ic_weather_fengbao = 2131165329;

    public static final int ic_weather_kf = 2131165330;

    public static final int ic_weather_leng = 2131165331;

    public static final int ic_weather_ljf = 2131165332;

    public static final int ic_weather_lzy = 2131165333;

    public static final int ic_weather_lzybbybb = 2131165334;

    public static final int ic_weather_mmy = 2131165335;

    public static final int ic_weather_nw = 2131165336;

    public static final int ic_weather_pm25 = 2131165337;

    public static final int ic_weather_qf = 2131165338;

    /**
     * Values in this run rise by one per field: ic_weather_by at 2131165323 plus 16 fields gives
     * 2131165339 here.
     */
    public static final int ic_weather_qing = 2131165339;

    public static final int ic_weather_qnw = 2131165340;

    public static final int ic_weather_qw = 2131165341;

    public static final int ic_weather_re = 2131165342;

    public static final int ic_weather_scb = 2131165343;

    public static final int ic_weather_tqnw = 2131165344;

    public static final int ic_weather_weizhi = 2131165345;

    public static final int ic_weather_wf = 2131165346;

    public static final int ic_weather_wu = 2131165347;

    public static final int ic_weather_xue = 2131165348;

    public static final int ic_weather_xy = 2131165349;

    public static final int ic_weather_xy_2_zy = 2131165350;

    public static final int ic_weather_yin = 2131165351;

    public static final int ic_weather_yjx = 2131165352;

    public static final int ic_weather_yxtq = 2131165353;

    public static final int ic_weather_zhenyu = 2131165354;

    public static final int ic_weather_zy = 2131165355;

    public static final int ic_weather_zy_2_dy = 2131165356;

    /**
     * Closes the 35-entry decimal run at 2131165357, which is 0x7f0700ad. The next constant,
     * 0x7f0700b1, skips three values.
     */
    public static final int ic_weather_zyjx = 2131165357;
    /**
     * Starts a 12-entry run of notification and notify constants up to 0x7f0700bc with no gaps.
     */
    public static final int notification_action_background = 0x7f0700b1;

    public static final int notification_bg = 0x7f0700b2;

    public static final int notification_bg_low = 0x7f0700b3;

    public static final int notification_bg_low_normal = 0x7f0700b4;

    public static final int notification_bg_low_pressed = 0x7f0700b5;

    public static final int notification_bg_normal = 0x7f0700b6;

    public static final int notification_bg_normal_pressed = 0x7f0700b7;

    public static final int notification_icon_background = 0x7f0700b8;

    public static final int notification_template_icon_bg = 0x7f0700b9;

    public static final int notification_template_icon_low_bg = 0x7f0700ba;

    public static final int notification_tile_bg = 0x7f0700bb;

    public static final int notify_panel_notification_icon_bg = 0x7f0700bc;

    /**
     * The value 0x7f0700bd, between notify_panel_notification_icon_bg and this entry, is skipped.
     */
    public static final int tooltip_frame_dark = 0x7f0700be;

    /**
     * Largest value in the class. No two constants here share a value, so each id maps back to
     * exactly one field.
     */
    public static final int tooltip_frame_light = 0x7f0700bf;
}
