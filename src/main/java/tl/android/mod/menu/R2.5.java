package tl.android.mod.menu;

/**
 * Every field here is a static final int with a constant initializer, so javac copies the number
 * into each class that reads it. Changing or renumbering a value only reaches callers that are
 * compiled again; already compiled classes keep the old number.
 */
public final class R2 {
    /**
     * Each constant holds the drawable name it is declared under. The values run without gaps from
     * 1038 to 1245, 1245 - 1038 + 1 = 208 entries, one per name. They follow the alphabetical
     * order of the names, so the value is 1038 plus the field's position in the list.
     */
    public static final class drawable {
        /**
         * The DrawableRes annotation lets Android lint check that these ints are passed where a
         * drawable resource id is expected. It adds no runtime check, and a plain int literal in
         * their range would compile the same way. Being compile-time constants, they may also
         * appear as switch case labels and annotation arguments. Two fields with the same value
         * would then make such a switch fail to compile with a duplicate case label, so each
         * number must stay unique.
         */
        @androidx.annotation.DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 1038;

        @androidx.annotation.DrawableRes
        public static final int abc_action_bar_item_background_material = 1039;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_borderless_material = 1040;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_material = 1041;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_material_anim = 1042;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 1043;

        /**
         * The numeric suffixes in names like mtrl_000 and mtrl_015 are part of the name only. The
         * value still comes from position: 1043 for the _000 entry and 1044 for the _015 entry.
         */
        @androidx.annotation.DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 1044;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_colored_material = 1045;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_default_mtrl_shape = 1046;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_material = 1047;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_material_anim = 1048;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 1049;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 1050;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1051;

        @androidx.annotation.DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1052;

        @androidx.annotation.DrawableRes
        public static final int abc_cab_background_internal_bg = 1053;

        @androidx.annotation.DrawableRes
        public static final int abc_cab_background_top_material = 1054;

        @androidx.annotation.DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 1055;

        @androidx.annotation.DrawableRes
        public static final int abc_control_background_material = 1056;

        @androidx.annotation.DrawableRes
        public static final int abc_dialog_material_background = 1057;

        @androidx.annotation.DrawableRes
        public static final int abc_edit_text_material = 1058;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_ab_back_material = 1059;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 1060;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_clear_material = 1061;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1062;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_go_search_api_material = 1063;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1064;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 1065;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_overflow_material = 1066;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1067;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1068;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 1069;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_search_api_material = 1070;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_black_16dp = 1071;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_black_36dp = 1072;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_black_48dp = 1073;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_half_black_16dp = 1074;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_half_black_36dp = 1075;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_star_half_black_48dp = 1076;

        @androidx.annotation.DrawableRes
        public static final int abc_ic_voice_search_api_material = 1077;

        @androidx.annotation.DrawableRes
        public static final int abc_item_background_holo_dark = 1078;

        @androidx.annotation.DrawableRes
        public static final int abc_item_background_holo_light = 1079;

        @androidx.annotation.DrawableRes
        public static final int abc_list_divider_material = 1080;

        @androidx.annotation.DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 1081;

        @androidx.annotation.DrawableRes
        public static final int abc_list_focused_holo = 1082;

        @androidx.annotation.DrawableRes
        public static final int abc_list_longpressed_holo = 1083;

        @androidx.annotation.DrawableRes
        public static final int abc_list_pressed_holo_dark = 1084;

        @androidx.annotation.DrawableRes
        public static final int abc_list_pressed_holo_light = 1085;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 1086;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 1087;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 1088;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 1089;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_holo_dark = 1090;

        @androidx.annotation.DrawableRes
        public static final int abc_list_selector_holo_light = 1091;

        @androidx.annotation.DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1092;

        @androidx.annotation.DrawableRes
        public static final int abc_popup_background_mtrl_mult = 1093;

        @androidx.annotation.DrawableRes
        public static final int abc_ratingbar_indicator_material = 1094;

        @androidx.annotation.DrawableRes
        public static final int abc_ratingbar_material = 1095;

        @androidx.annotation.DrawableRes
        public static final int abc_ratingbar_small_material = 1096;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 1097;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1098;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1099;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 1100;

        @androidx.annotation.DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 1101;

        @androidx.annotation.DrawableRes
        public static final int abc_seekbar_thumb_material = 1102;

        @androidx.annotation.DrawableRes
        public static final int abc_seekbar_tick_mark_material = 1103;

        @androidx.annotation.DrawableRes
        public static final int abc_seekbar_track_material = 1104;

        @androidx.annotation.DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 1105;

        @androidx.annotation.DrawableRes
        public static final int abc_spinner_textfield_background_material = 1106;

        @androidx.annotation.DrawableRes
        public static final int abc_star_black_48dp = 1107;

        @androidx.annotation.DrawableRes
        public static final int abc_star_half_black_48dp = 1108;

        @androidx.annotation.DrawableRes
        public static final int abc_switch_thumb_material = 1109;

        @androidx.annotation.DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 1110;

        @androidx.annotation.DrawableRes
        public static final int abc_tab_indicator_material = 1111;

        @androidx.annotation.DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 1112;

        @androidx.annotation.DrawableRes
        public static final int abc_text_cursor_material = 1113;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl = 1114;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 1115;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 1116;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl = 1117;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 1118;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 1119;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl = 1120;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 1121;

        @androidx.annotation.DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 1122;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 1123;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 1124;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 1125;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 1126;

        @androidx.annotation.DrawableRes
        public static final int abc_textfield_search_material = 1127;

        @androidx.annotation.DrawableRes
        public static final int abc_vector_test = 1128;

        /**
         * The numbering goes straight on from the abc_ entries, with no new base for a new prefix.
         * abc_vector_test takes 1128 and avd_hide_password takes the next number, 1129. Adding a
         * name in the middle of the list shifts every later value by one and changes numbers that
         * compiled callers already hold.
         */
        @androidx.annotation.DrawableRes
        public static final int avd_hide_password = 1129;

        @androidx.annotation.DrawableRes
        public static final int avd_show_password = 1130;

        @androidx.annotation.DrawableRes
        public static final int border_gray = 1131;

        @androidx.annotation.DrawableRes
        public static final int border_white = 1132;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_checked_mtrl = 1133;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1134;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 1135;

        @androidx.annotation.DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1136;

        @androidx.annotation.DrawableRes
        public static final int btn_close_w = 1137;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_off_mtrl = 1138;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 1139;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_on_mtrl = 1140;

        @androidx.annotation.DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 1141;

        @androidx.annotation.DrawableRes
        public static final int champagne_rectagle_border = 1142;

        /**
         * The common_google_signin_btn entries follow the same consecutive scheme, 1144 through
         * 1161. They carry no separate range, so nothing distinguishes their numbers from the
         * app's own drawables.
         */
        @androidx.annotation.DrawableRes
        public static final int common_full_open_on_phone = 1143;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark = 1144;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 1145;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 1146;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 1147;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 1148;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light = 1149;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 1150;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 1151;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 1152;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark = 1153;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 1154;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 1155;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 1156;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_disabled = 1157;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light = 1158;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 1159;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 1160;

        @androidx.annotation.DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 1161;

        @androidx.annotation.DrawableRes
        public static final int design_bottom_navigation_item_background = 1162;

        @androidx.annotation.DrawableRes
        public static final int design_fab_background = 1163;

        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility = 1164;

        @androidx.annotation.DrawableRes
        public static final int design_ic_visibility_off = 1165;

        @androidx.annotation.DrawableRes
        public static final int design_password_eye = 1166;

        @androidx.annotation.DrawableRes
        public static final int design_snackbar_background = 1167;

        @androidx.annotation.DrawableRes
        public static final int googleg_disabled_color_18 = 1168;

        @androidx.annotation.DrawableRes
        public static final int googleg_standard_color_18 = 1169;

        /**
         * From here the ic_ names start at 1170, one past googleg_standard_color_18 at 1169,
         * keeping the list contiguous.
         */
        @androidx.annotation.DrawableRes
        public static final int ic_buy = 1170;

        @androidx.annotation.DrawableRes
        public static final int ic_call_gray_24dp = 1171;

        @androidx.annotation.DrawableRes
        public static final int ic_check = 1172;

        @androidx.annotation.DrawableRes
        public static final int ic_chevron_right_white_30dp = 1173;

        @androidx.annotation.DrawableRes
        public static final int ic_delete = 1174;

        @androidx.annotation.DrawableRes
        public static final int ic_delete_24x25 = 1175;

        @androidx.annotation.DrawableRes
        public static final int ic_details_white_24dp = 1176;

        @androidx.annotation.DrawableRes
        public static final int ic_favorite_off = 1177;

        @androidx.annotation.DrawableRes
        public static final int ic_favorite_on = 1178;

        @androidx.annotation.DrawableRes
        public static final int ic_filter = 1179;

        @androidx.annotation.DrawableRes
        public static final int ic_launcher_background = 1180;

        @androidx.annotation.DrawableRes
        public static final int ic_launcher_foreground = 1181;

        @androidx.annotation.DrawableRes
        public static final int ic_lock_off = 1182;

        @androidx.annotation.DrawableRes
        public static final int ic_lock_on = 1183;

        @androidx.annotation.DrawableRes
        public static final int ic_menu = 1184;

        @androidx.annotation.DrawableRes
        public static final int ic_mic = 1185;

        @androidx.annotation.DrawableRes
        public static final int ic_msg = 1186;

        @androidx.annotation.DrawableRes
        public static final int ic_msg_alert = 1187;

        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_black = 1188;

        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_checked_circle = 1189;

        @androidx.annotation.DrawableRes
        public static final int ic_mtrl_chip_close_circle = 1190;

        @androidx.annotation.DrawableRes
        public static final int ic_open = 1191;

        @androidx.annotation.DrawableRes
        public static final int ic_play = 1192;

        @androidx.annotation.DrawableRes
        public static final int ic_program = 1193;

        @androidx.annotation.DrawableRes
        public static final int ic_rec_off = 1194;

        @androidx.annotation.DrawableRes
        public static final int ic_rec_on = 1195;

        @androidx.annotation.DrawableRes
        public static final int ic_reminder_off = 1196;

        @androidx.annotation.DrawableRes
        public static final int ic_reminder_on = 1197;

        @androidx.annotation.DrawableRes
        public static final int ic_reminder_small = 1198;

        @androidx.annotation.DrawableRes
        public static final int ic_search = 1199;

        @androidx.annotation.DrawableRes
        public static final int ic_star_off = 1200;

        @androidx.annotation.DrawableRes
        public static final int ic_star_on = 1201;

        @androidx.annotation.DrawableRes
        public static final int ic_time = 1202;

        @androidx.annotation.DrawableRes
        public static final int ic_top_back = 1203;

        @androidx.annotation.DrawableRes
        public static final int ic_top_cast_mod = 1204;

        @androidx.annotation.DrawableRes
        public static final int ic_top_close = 1205;

        @androidx.annotation.DrawableRes
        public static final int ic_top_favorite = 1206;

        @androidx.annotation.DrawableRes
        public static final int ic_top_lock = 1207;

        @androidx.annotation.DrawableRes
        public static final int ic_top_share = 1208;

        @androidx.annotation.DrawableRes
        public static final int icon_check_dialog = 1209;

        @androidx.annotation.DrawableRes
        public static final int mask_background = 1210;

        @androidx.annotation.DrawableRes
        public static final int mtrl_snackbar_background = 1211;

        @androidx.annotation.DrawableRes
        public static final int mtrl_tabs_default_indicator = 1212;

        @androidx.annotation.DrawableRes
        public static final int navigation_empty_icon = 1213;

        @androidx.annotation.DrawableRes
        public static final int notification_action_background = 1214;

        @androidx.annotation.DrawableRes
        public static final int notification_bg = 1215;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_low = 1216;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_low_normal = 1217;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_low_pressed = 1218;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_normal = 1219;

        @androidx.annotation.DrawableRes
        public static final int notification_bg_normal_pressed = 1220;

        @androidx.annotation.DrawableRes
        public static final int notification_icon_background = 1221;

        @androidx.annotation.DrawableRes
        public static final int notification_template_icon_bg = 1222;

        @androidx.annotation.DrawableRes
        public static final int notification_template_icon_low_bg = 1223;

        @androidx.annotation.DrawableRes
        public static final int notification_tile_bg = 1224;

        @androidx.annotation.DrawableRes
        public static final int notify_panel_notification_icon_bg = 1225;

        @androidx.annotation.DrawableRes
        public static final int playback_button_background = 1226;

        @androidx.annotation.DrawableRes
        public static final int shape_border_gray = 1227;

        @androidx.annotation.DrawableRes
        public static final int shape_edditext_white = 1228;

        @androidx.annotation.DrawableRes
        public static final int shape_oval_gradient_green = 1229;

        @androidx.annotation.DrawableRes
        public static final int shape_oval_gray = 1230;

        @androidx.annotation.DrawableRes
        public static final int shape_promo_code_cell_background = 1231;

        @androidx.annotation.DrawableRes
        public static final int shape_rectalgle_gradient_green = 1232;

        @androidx.annotation.DrawableRes
        public static final int shape_rectangle_gradient_gray = 1233;

        @androidx.annotation.DrawableRes
        public static final int shape_rent_type_linealayout = 1234;

        @androidx.annotation.DrawableRes
        public static final int shape_round_corner_gray = 1235;

        @androidx.annotation.DrawableRes
        public static final int shape_trim_gray = 1236;

        @androidx.annotation.DrawableRes
        public static final int stroke_green = 1237;

        @androidx.annotation.DrawableRes
        public static final int sub_tab_background = 1238;

        @androidx.annotation.DrawableRes
        public static final int sub_tab_background_selected = 1239;

        @androidx.annotation.DrawableRes
        public static final int tab_background_unselected = 1240;

        /**
         * Names are used exactly as declared, including spellings such as
         * shape_rectalgle_gradient_green and shape_edditext_white. Any code or layout that looks a
         * drawable up by name must match these strings character for character.
         */
        @androidx.annotation.DrawableRes
        public static final int ticketbase = 1241;

        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_dark = 1242;

        @androidx.annotation.DrawableRes
        public static final int tooltip_frame_light = 1243;

        @androidx.annotation.DrawableRes
        public static final int trending_gradient_shape = 1244;

        /**
         * This is the highest value in the class, position 207 counted from 0, so 1038 + 207 =
         * 1245. A name that sorts after tvbs_logo would get 1246 without moving any existing
         * number. Appending at the end is the only change that leaves compiled callers correct.
         */
        @androidx.annotation.DrawableRes
        public static final int tvbs_logo = 1245;

    }

}
