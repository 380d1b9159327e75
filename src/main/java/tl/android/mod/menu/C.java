/*
 * Interface holding shared string constants, plus one action string in the app's package
 * namespace.
 */
package tl.android.mod.menu;

public interface C {

    String LOGIN = "login";
    String MY_HOME_INDEX = "my_home_index";

    String AUTO_COMPLETE_UPDATE_TIMESTAMP = "auto_complete_update_timestamp";
    /**
     * The value is "auto_complete_date", so any code matching this key must use exactly that
     * string.
     */
    String AUTO_COMPLETE_DATA = "auto_complete_date";
    String SEARCH_RECORD = "search_record";
    String UUIDPrefsType = "MdbsUUID";
    String FORCE_UPDATE_TAB = "force_update_tab";

    String SYNC_MAIN_PAGE_EVENT = "tl.android.mod.action.sync_main_page";
}
