package tl.android.mod.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps server answers in their own preferences file; entries holds each key's expiry time, so an
 * answer is used again only until it expires.
 */
public class CacheManager {

    public final HashMap<String, Long> entries = new HashMap<>();
    public final SharedPreferences preferences;

    public CacheManager(Context context) {
        preferences = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public boolean isValid(String key) {
        Long expiry = entries.get(key);
        return expiry != null && System.currentTimeMillis() < expiry && preferences.contains(key);
    }

    public void put(String key, long seconds, String value) {
        preferences.edit().putString(key, value).apply();
        entries.put(key, System.currentTimeMillis() + seconds * 1000L);
    }
}
