package tl.android.mod.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import tl.android.mod.menu.util.Prefs;
import tl.android.mod.model.Login;

/**
 * The paired account of the main app: the login answer (model.Login) kept as JSON under the
 * "login" preference, the same key the menu module reads.
 */
public class AccountManager {

    public static Login getLogin(Context context) {
        if (context == null || !Prefs.hasValue(context, "login")) return null;
        try {
            return new Gson().fromJson(Prefs.getString(context, "login"), Login.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isLoggedIn(Context context) {
        return getLogin(context) != null;
    }

    /** The login id, or "" without a login. */
    public static String getAccountId(Context context) {
        Login login = getLogin(context);
        return login != null && login.getAuthLoginId() != null ? login.getAuthLoginId() : "";
    }

    /** The session id the server issued at login, or "" without a login. */
    public static String getSessionId(Context context) {
        Login login = getLogin(context);
        return login != null && login.getSessionId() != null ? login.getSessionId() : "";
    }

    /** Forgets the login and the personal playing records that went with it. */
    public static void logout(Context context) {
        tl.android.mod.menu.util.AccountManager.reset(context);
    }

}
