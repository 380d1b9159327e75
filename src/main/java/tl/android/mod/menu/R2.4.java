package tl.android.mod.menu;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Every constant here is a static final int with a literal initializer, so it is a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and javac copies its
 * value into each class that reads it. A changed value does not reach already compiled callers
 * until they are rebuilt. No value repeats across the four nested classes, so an int taken from
 * one of them never equals an int from another.
 */
public final class R2 {

    /**
     * Layout IDs run from 1592 to 1689 with no gaps, 98 entries, one step per name in ASCII order
     * of the names. Plurals continue at 1690. If a layout is inserted here and the run is kept
     * unbroken, every later layout, every plural and every string shifts by one. A new name
     * between abc_action_bar_title_item and abc_action_bar_up_container would take 1593. That
     * pushes abc_action_bar_up_container to 1594 and joda_time_android_abbrev_in_num_days to 1691.
     */
    public static final class layout {
        @LayoutRes
        public static final int abc_action_bar_title_item = 1592;
        @LayoutRes
        public static final int abc_action_bar_up_container = 1593;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 1594;
        @LayoutRes
        public static final int abc_action_menu_layout = 1595;
        @LayoutRes
        public static final int abc_action_mode_bar = 1596;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 1597;
        @LayoutRes
        public static final int abc_activity_chooser_view = 1598;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 1599;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 1600;
        @LayoutRes
        public static final int abc_alert_dialog_material = 1601;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 1602;
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 1603;
        @LayoutRes
        public static final int abc_dialog_title_material = 1604;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 1605;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 1606;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 1607;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 1608;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 1609;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 1610;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 1611;
        @LayoutRes
        public static final int abc_screen_content_include = 1612;
        @LayoutRes
        public static final int abc_screen_simple = 1613;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 1614;
        @LayoutRes
        public static final int abc_screen_toolbar = 1615;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 1616;
        @LayoutRes
        public static final int abc_search_view = 1617;
        @LayoutRes
        public static final int abc_select_dialog_material = 1618;
        @LayoutRes
        public static final int abc_tooltip = 1619;
        @LayoutRes
        public static final int activity_info = 1620;
        @LayoutRes
        public static final int activity_login_record = 1621;
        @LayoutRes
        public static final int activity_my_favorite = 1622;
        @LayoutRes
        public static final int activity_other_setting = 1623;
        @LayoutRes
        public static final int activity_purchase_record = 1624;
        @LayoutRes
        public static final int activity_redeem = 1625;
        @LayoutRes
        public static final int activity_set_phone_no = 1626;
        @LayoutRes
        public static final int activity_setting_my_home = 1627;
        @LayoutRes
        public static final int activity_subscribe_term = 1628;
        @LayoutRes
        public static final int activity_ticket = 1629;
        @LayoutRes
        public static final int activity_view_history = 1630;
        @LayoutRes
        public static final int continue_rent_cell = 1631;
        @LayoutRes
        public static final int custom_dialog = 1632;
        @LayoutRes
        public static final int daily_rent_cell = 1633;
        @LayoutRes
        public static final int design_bottom_navigation_item = 1634;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 1635;
        @LayoutRes
        public static final int design_layout_snackbar = 1636;
        @LayoutRes
        public static final int design_layout_snackbar_include = 1637;
        @LayoutRes
        public static final int design_layout_tab_icon = 1638;
        @LayoutRes
        public static final int design_layout_tab_text = 1639;
        @LayoutRes
        public static final int design_menu_item_action_area = 1640;
        @LayoutRes
        public static final int design_navigation_item = 1641;
        @LayoutRes
        public static final int design_navigation_item_header = 1642;
        @LayoutRes
        public static final int design_navigation_item_separator = 1643;
        @LayoutRes
        public static final int design_navigation_item_subheader = 1644;
        @LayoutRes
        public static final int design_navigation_menu = 1645;
        @LayoutRes
        public static final int design_navigation_menu_item = 1646;
        @LayoutRes
        public static final int design_text_input_password_icon = 1647;
        @LayoutRes
        public static final int fragment_my_favorite = 1648;
        @LayoutRes
        public static final int fragment_my_sub_favorite = 1649;
        @LayoutRes
        public static final int include_toolbar = 1650;
        @LayoutRes
        public static final int include_toolbar_rightimage = 1651;
        @LayoutRes
        public static final int include_toolbar_righttile = 1652;
        @LayoutRes
        public static final int item_message = 1653;
        @LayoutRes
        public static final int item_setting_my_home = 1654;
        @LayoutRes
        public static final int list_item_favorite_channel = 1655;
        @LayoutRes
        public static final int list_item_favorite_vod = 1656;
        @LayoutRes
        public static final int list_item_info = 1657;
        @LayoutRes
        public static final int list_item_playing_record = 1658;
        @LayoutRes
        public static final int list_item_redeem_detail = 1659;
        @LayoutRes
        public static final int list_item_ticketdetail = 1660;
        @LayoutRes
        public static final int login_info_cell = 1661;
        @LayoutRes
        public static final int msgdialog_i = 1662;
        @LayoutRes
        public static final int mtrl_layout_snackbar = 1663;
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 1664;
        @LayoutRes
        public static final int notification_action = 1665;
        @LayoutRes
        public static final int notification_action_tombstone = 1666;
        @LayoutRes
        public static final int notification_media_action = 1667;
        @LayoutRes
        public static final int notification_media_cancel_action = 1668;
        @LayoutRes
        public static final int notification_template_big_media = 1669;
        @LayoutRes
        public static final int notification_template_big_media_custom = 1670;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 1671;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 1672;
        @LayoutRes
        public static final int notification_template_custom_big = 1673;
        @LayoutRes
        public static final int notification_template_icon_group = 1674;
        @LayoutRes
        public static final int notification_template_lines_media = 1675;
        @LayoutRes
        public static final int notification_template_media = 1676;
        @LayoutRes
        public static final int notification_template_media_custom = 1677;
        @LayoutRes
        public static final int notification_template_part_chronometer = 1678;
        @LayoutRes
        public static final int notification_template_part_time = 1679;
        @LayoutRes
        public static final int other_setting_cell = 1680;
        @LayoutRes
        public static final int pageview_recycler = 1681;
        @LayoutRes
        public static final int progress = 1682;
        @LayoutRes
        public static final int promo_code_cell = 1683;
        @LayoutRes
        public static final int redeem_detail_dialog = 1684;
        @LayoutRes
        public static final int select_dialog_item_material = 1685;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 1686;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 1687;
        @LayoutRes
        public static final int spinner_item = 1688;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 1689;
    }

    /**
     * String IDs run from 1709 to 1891, 183 entries, starting right after the last plural.
     * Upper-case letters sort before lower-case ones, so the Rating_ entries come ahead of abc_
     * and Rating_ADULT gets the lowest value in this block.
     */
    public static final class string {
        @StringRes
        public static final int Rating_ADULT = 1709;
        @StringRes
        public static final int Rating_NONE = 1710;
        @StringRes
        public static final int Rating_R12 = 1711;
        @StringRes
        public static final int Rating_R15 = 1712;
        @StringRes
        public static final int Rating_R18 = 1713;
        /**
         * Rating_R6 follows Rating_R18 because the order compares characters, not numbers: '1'
         * sorts before '6', and '6' sorts before 'G'.
         */
        @StringRes
        public static final int Rating_R6 = 1714;
        @StringRes
        public static final int Rating_RG = 1715;
        @StringRes
        public static final int abc_action_bar_home_description = 1716;
        @StringRes
        public static final int abc_action_bar_up_description = 1717;
        @StringRes
        public static final int abc_action_menu_overflow_description = 1718;
        @StringRes
        public static final int abc_action_mode_done = 1719;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 1720;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 1721;
        @StringRes
        public static final int abc_capital_off = 1722;
        @StringRes
        public static final int abc_capital_on = 1723;
        @StringRes
        public static final int abc_font_family_body_1_material = 1724;
        @StringRes
        public static final int abc_font_family_body_2_material = 1725;
        @StringRes
        public static final int abc_font_family_button_material = 1726;
        @StringRes
        public static final int abc_font_family_caption_material = 1727;
        @StringRes
        public static final int abc_font_family_display_1_material = 1728;
        @StringRes
        public static final int abc_font_family_display_2_material = 1729;
        @StringRes
        public static final int abc_font_family_display_3_material = 1730;
        @StringRes
        public static final int abc_font_family_display_4_material = 1731;
        @StringRes
        public static final int abc_font_family_headline_material = 1732;
        @StringRes
        public static final int abc_font_family_menu_material = 1733;
        @StringRes
        public static final int abc_font_family_subhead_material = 1734;
        @StringRes
        public static final int abc_font_family_title_material = 1735;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 1736;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 1737;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 1738;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 1739;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 1740;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 1741;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 1742;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 1743;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 1744;
        @StringRes
        public static final int abc_prepend_shortcut_label = 1745;
        @StringRes
        public static final int abc_search_hint = 1746;
        @StringRes
        public static final int abc_searchview_description_clear = 1747;
        @StringRes
        public static final int abc_searchview_description_query = 1748;
        @StringRes
        public static final int abc_searchview_description_search = 1749;
        @StringRes
        public static final int abc_searchview_description_submit = 1750;
        @StringRes
        public static final int abc_searchview_description_voice = 1751;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 1752;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 1753;
        @StringRes
        public static final int abc_toolbar_collapse_description = 1754;
        @StringRes
        public static final int action_settings = 1755;
        @StringRes
        public static final int actor = 1756;
        @StringRes
        public static final int adjust_order = 1757;
        @StringRes
        public static final int alert_contact_phone_empty = 1758;
        @StringRes
        public static final int alert_contact_phone_format = 1759;
        @StringRes
        public static final int alert_network_is_not_connected = 1760;
        @StringRes
        public static final int app_name = 1761;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 1762;
        @StringRes
        public static final int auth_time_pattern = 1763;
        @StringRes
        public static final int bottom_sheet_behavior = 1764;
        @StringRes
        public static final int buy_record = 1765;
        @StringRes
        public static final int cancel = 1766;
        @StringRes
        public static final int character_counter_content_description = 1767;
        @StringRes
        public static final int character_counter_pattern = 1768;
        @StringRes
        public static final int clear = 1769;
        @StringRes
        public static final int clear_cache_completed = 1770;
        @StringRes
        public static final int common_google_play_services_enable_button = 1771;
        @StringRes
        public static final int common_google_play_services_enable_text = 1772;
        @StringRes
        public static final int common_google_play_services_enable_title = 1773;
        @StringRes
        public static final int common_google_play_services_install_button = 1774;
        @StringRes
        public static final int common_google_play_services_install_text = 1775;
        @StringRes
        public static final int common_google_play_services_install_title = 1776;
        @StringRes
        public static final int common_google_play_services_notification_channel_name = 1777;
        @StringRes
        public static final int common_google_play_services_notification_ticker = 1778;
        @StringRes
        public static final int common_google_play_services_unknown_issue = 1779;
        @StringRes
        public static final int common_google_play_services_unsupported_text = 1780;
        @StringRes
        public static final int common_google_play_services_update_button = 1781;
        @StringRes
        public static final int common_google_play_services_update_text = 1782;
        @StringRes
        public static final int common_google_play_services_update_title = 1783;
        @StringRes
        public static final int common_google_play_services_updating_text = 1784;
        @StringRes
        public static final int common_google_play_services_wear_update_text = 1785;
        @StringRes
        public static final int common_open_on_phone = 1786;
        @StringRes
        public static final int common_signin_button_text = 1787;
        @StringRes
        public static final int common_signin_button_text_long = 1788;
        @StringRes
        public static final int confirm = 1789;
        @StringRes
        public static final int contact_phone_no = 1790;
        @StringRes
        public static final int contact_phone_no_hint = 1791;
        @StringRes
        public static final int contact_service = 1792;
        @StringRes
        public static final int continue_rent_type = 1793;
        @StringRes
        public static final int daily_rent_type = 1794;
        @StringRes
        public static final int default_notification_channel_id = 1795;
        @StringRes
        public static final int delete_all = 1796;
        @StringRes
        public static final int delete_all_alert_content = 1797;
        @StringRes
        public static final int delete_all_alert_negative = 1798;
        @StringRes
        public static final int delete_all_alert_positive = 1799;
        @StringRes
        public static final int delete_all_alert_title = 1800;
        @StringRes
        public static final int detail = 1801;
        @StringRes
        public static final int device_info = 1802;
        @StringRes
        public static final int director = 1803;
        @StringRes
        public static final int discount_exchange = 1804;
        @StringRes
        public static final int download_message = 1805;
        @StringRes
        public static final int drama_museum = 1806;
        @StringRes
        public static final int edit = 1807;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 1808;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 1809;
        @StringRes
        public static final int filter = 1810;
        @StringRes
        public static final int go = 1811;
        @StringRes
        public static final int hami_video_selected = 1812;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 1813;
        @StringRes
        public static final int history_order_record = 1814;
        @StringRes
        public static final int i_want_to_vote = 1815;
        @StringRes
        public static final int joda_time_android_date_time = 1816;
        @StringRes
        public static final int joda_time_android_preposition_for_date = 1817;
        @StringRes
        public static final int joda_time_android_preposition_for_time = 1818;
        @StringRes
        public static final int joda_time_android_relative_time = 1819;
        @StringRes
        public static final int length_pattern = 1820;
        @StringRes
        public static final int login_device = 1821;
        @StringRes
        public static final int login_now = 1822;
        @StringRes
        public static final int login_or_register = 1823;
        @StringRes
        public static final int login_pattern = 1824;
        @StringRes
        public static final int login_time = 1825;
        @StringRes
        public static final int loging_record = 1826;
        @StringRes
        public static final int loging_record_info = 1827;
        @StringRes
        public static final int loging_way = 1828;
        @StringRes
        public static final int logout_confirm = 1829;
        @StringRes
        public static final int logout_pattern = 1830;
        @StringRes
        public static final int logout_title = 1831;
        @StringRes
        public static final int member_acc = 1832;
        @StringRes
        public static final int more_rent_movie = 1833;
        @StringRes
        public static final int more_sales_plan = 1834;
        @StringRes
        public static final int movie_vod = 1835;
        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 1836;
        @StringRes
        public static final int my_favorite = 1837;
        @StringRes
        public static final int my_rating = 1838;
        @StringRes
        public static final int nav_header_desc = 1839;
        @StringRes
        public static final int nav_header_subtitle = 1840;
        @StringRes
        public static final int nav_header_title = 1841;
        @StringRes
        public static final int navigation_drawer_close = 1842;
        @StringRes
        public static final int navigation_drawer_open = 1843;
        @StringRes
        public static final int notification = 1844;
        @StringRes
        public static final int one_time_movie = 1845;
        @StringRes
        public static final int other_info = 1846;
        @StringRes
        public static final int other_setting = 1847;
        @StringRes
        public static final int password_toggle_content_description = 1848;
        @StringRes
        public static final int path_password_eye = 1849;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 1850;
        @StringRes
        public static final int path_password_eye_mask_visible = 1851;
        @StringRes
        public static final int path_password_strike_through = 1852;
        @StringRes
        public static final int period_time_pattern = 1853;
        @StringRes
        public static final int period_time_pattern2 = 1854;
        @StringRes
        public static final int personal_message = 1855;
        @StringRes
        public static final int playback = 1856;
        @StringRes
        public static final int playback_trial = 1857;
        @StringRes
        public static final int promo_code = 1858;
        @StringRes
        public static final int purchase = 1859;
        @StringRes
        public static final int rating = 1860;
        @StringRes
        public static final int rationale_ask = 1861;
        @StringRes
        public static final int rationale_ask_again = 1862;
        @StringRes
        public static final int redeem_pattern = 1863;
        @StringRes
        public static final int related_vod = 1864;
        @StringRes
        public static final int rent_movie_note = 1865;
        @StringRes
        public static final int save = 1866;
        @StringRes
        public static final int score = 1867;
        @StringRes
        public static final int search_menu_title = 1868;
        @StringRes
        public static final int see_more = 1869;
        @StringRes
        public static final int see_support_devices = 1870;
        @StringRes
        public static final int self_setting_my_home = 1871;
        @StringRes
        public static final int send = 1872;
        @StringRes
        public static final int serial_no = 1873;
        @StringRes
        public static final int series_pattern = 1874;
        @StringRes
        public static final int series_pattern2 = 1875;
        @StringRes
        public static final int setting_my_contact_phone_no = 1876;
        @StringRes
        public static final int setting_my_home = 1877;
        @StringRes
        public static final int sport_museum = 1878;
        @StringRes
        public static final int status_bar_notification_info_overflow = 1879;
        @StringRes
        public static final int subscribe_term = 1880;
        @StringRes
        public static final int switch_account = 1881;
        @StringRes
        public static final int system_info = 1882;
        @StringRes
        public static final int title_activity_perchase_record = 1883;
        @StringRes
        public static final int title_activity_test = 1884;
        @StringRes
        public static final int title_settings_dialog = 1885;
        @StringRes
        public static final int tv_museum = 1886;
        @StringRes
        public static final int type = 1887;
        @StringRes
        public static final int used = 1888;
        @StringRes
        public static final int view_history = 1889;
        @StringRes
        public static final int vote_result = 1890;
        @StringRes
        public static final int vs = 1891;
    }

    public static final class plurals {
        /**
         * The entries follow the same character order as the other classes, so abbrev_ comes
         * before duration_, which comes before in_num_ and num_. A new entry's place and value
         * depend on its name alone.
         */
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_days = 1690;
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_hours = 1691;
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_minutes = 1692;
        @PluralsRes
        public static final int joda_time_android_abbrev_in_num_seconds = 1693;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_days_ago = 1694;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_hours_ago = 1695;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_minutes_ago = 1696;
        @PluralsRes
        public static final int joda_time_android_abbrev_num_seconds_ago = 1697;
        @PluralsRes
        public static final int joda_time_android_duration_hours = 1698;
        @PluralsRes
        public static final int joda_time_android_duration_minutes = 1699;
        @PluralsRes
        public static final int joda_time_android_duration_seconds = 1700;
        @PluralsRes
        public static final int joda_time_android_in_num_days = 1701;
        @PluralsRes
        public static final int joda_time_android_in_num_hours = 1702;
        @PluralsRes
        public static final int joda_time_android_in_num_minutes = 1703;
        @PluralsRes
        public static final int joda_time_android_in_num_seconds = 1704;
        @PluralsRes
        public static final int joda_time_android_num_days_ago = 1705;
        @PluralsRes
        public static final int joda_time_android_num_hours_ago = 1706;
        @PluralsRes
        public static final int joda_time_android_num_minutes_ago = 1707;
        @PluralsRes
        public static final int joda_time_android_num_seconds_ago = 1708;
    }

    /**
     * Style IDs run from 2423 to 2428. No constant here takes a value from 1892 to 2422. The
     * layout, plural and string blocks can grow by up to 531 entries in total and still stay
     * distinct from every style value.
     */
    public static final class style {
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2423;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2424;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2425;
        @StyleRes
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2426;
        @StyleRes
        public static final int Widget_MaterialComponents_Toolbar = 2427;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 2428;
    }
}
