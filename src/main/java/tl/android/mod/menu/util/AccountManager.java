/*
 * Stores the signed-in account as Gson JSON under the "login" preference key through Prefs. The
 * id, nickname and session getters read it back through getLogin. Both setLogin and reset also
 * empty the "PersonalVodPlayingRecord" preference, so that stored playing history is cleared
 * whenever the account is set or reset.
 */
package tl.android.mod.menu.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import tl.android.mod.menu.model.Login;

public class AccountManager {

    public static boolean hasLogin(@NonNull Context context) {
        return Prefs.hasValue(context, "login");
    }

    public static void setLogin(@NonNull Context context, @NonNull Login login) {
        String json = new Gson().toJson(login);
        Prefs.set(context, "login", json);
        Prefs.set(context, "PersonalVodPlayingRecord", "");
    }

    /**
     * This is a read, modify and write of the stored JSON. Nothing happens when no login is
     * stored, and malformed JSON is printed and left as it was.
     */
    public static void updateNickname(@NonNull Context context, @NonNull String nickname) {
        if (Prefs.hasValue(context, "login")) {
            String json = Prefs.getString(context, "login");
            try {
                Login l = new Gson().fromJson(json, Login.class);
                l.setNickName(nickname);
                Prefs.set(context, "login", new Gson().toJson(l));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when the key is absent and when the stored JSON does not parse. The
     * getters below turn either case into "".
     */
    public static Login getLogin(@NonNull Context context) {
        if (Prefs.hasValue(context, "login")) {
            String lonLoginJson = Prefs.getString(context, "login");
            try {
                return new Gson().fromJson(lonLoginJson, Login.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getLoginId(@NonNull Context context) {
        // getLogin may run twice here, parsing the JSON once for the null check and once for the
        // value.
        return Prefs.hasValue(context, "login") && getLogin(context) != null ? getLogin(context).getAuthLoginId() : "";
    }

    public static String getNickName(@NonNull Context context) {
        return Prefs.hasValue(context, "login") && getLogin(context) != null ? getLogin(context).getNickName() : "";
    }

    public static String getSessionId(@NonNull Context context) {
        return Prefs.hasValue(context, "login") && getLogin(context) != null ? getLogin(context).getSessionId() : "";
    }

    public static void reset(@NonNull Context context) {
        Prefs.set(context, "login", "");
        Prefs.set(context, "PersonalVodPlayingRecord", "");

    }
}
