/*
 * Stores and reads app settings through one lazily created SecurePreferences instance, shared by
 * all static methods and named after the package. Every accessor creates that instance on first
 * use from the application context, so callers may pass any Context and call in any order. Typed
 * getters fall back to the empty string, false or zero when a key is absent. Bundles are stored as
 * strings: they are marshalled into a Parcel, gzipped and Base64-encoded, and deserializeBundle
 * reverses those steps.
 */
package tl.android.mod.menu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.securepreferences.SecurePreferences;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Prefs {
    private static final String NULL = "null";
    /**
     * Shared by all methods; null until the first call that passes a Context.
     */
    private static SecurePreferences prefs;

    public static void clear(Context cntx) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        // commit writes synchronously, so the clear is finished when this returns.
        prefs.edit().clear().commit();
    }

    public static Bundle deserializeBundle(String serializedDataString) {
        Parcel parcel = Parcel.obtain();
        Bundle result = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            byte[] data = Base64.decode(serializedDataString, 0);
            GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(data));
            int len;
            // Copies the decompressed stream in 1024-byte chunks until read reports end of stream.
            while ((len = gis.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            gis.close();
            parcel.unmarshall(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            // The read position must return to the start after unmarshall, or readBundle would
            // begin reading at the end of the data.
            parcel.setDataPosition(0);
            result = parcel.readBundle();
        } catch (IOException e) {
            // On a decompression failure the method returns null.
            e.printStackTrace();
        } finally {
            // The parcel is returned to the pool even after a failure.
            parcel.recycle();
        }
        return result;
    }

    public static void dump(Context cntx) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        // Output goes through LOG.d, so nothing is printed while LOG.DEBUG is false.
        Iterator it = ((HashMap<String, String>) prefs.getAll()).keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            LOG.d("key: " + key + ", value: " + ((HashMap<String, String>) prefs.getAll()).get(key));
        }
    }

    public static Object get(Context cntx, String key_) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        // Absent keys give the empty string, which matches getString's default.
        return prefs.contains(key_) ? prefs.getString(key_, "") : "";
    }

    public static Boolean getBoolean(Context cntx, String key_) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        return Boolean.valueOf(prefs.getBoolean(key_, false));
    }

    public static Bundle getBundle(Context cntx, String key_) {
        Bundle bundle;
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        String serializedDataString = prefs.getString(key_, "");
        // The stored text "null" is treated the same as an absent value.
        if (TextUtils.isEmpty(serializedDataString) || NULL.equals(serializedDataString)) {
            bundle = null;
        } else {
            bundle = deserializeBundle(serializedDataString);
        }
        return bundle;
    }

    public static Float getFloat(Context cntx, String key_) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        return Float.valueOf(prefs.getFloat(key_, 0.0f));
    }

    public static Integer getInt(Context cntx, String key_) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        return Integer.valueOf(prefs.getInt(key_, 0));
    }

    public static Long getLong(Context cntx, String key_) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        return Long.valueOf(prefs.getLong(key_, 0));
    }

    public static SharedPreferences getPrefs(Context cntx) {
        // Uses the application context so the shared instance does not hold on to an Activity.
        if (prefs == null) init(cntx.getApplicationContext());
        return prefs;
    }

    public static String getString(Context cntx, String key_) {
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        return prefs.getString(key_, "");
    }

    public static String getUnencryptedString(Context context, String key) {
        if (prefs == null) {
            getPrefs(context.getApplicationContext());
        }
        // Reads the stored value under the hashed key without decrypting it, rather than through
        // getString. An absent value becomes the empty string.
        String value = prefs.getEncryptedString(key, null);
        if (value == null) {
            return "";
        }
        return value;
    }

    public static boolean hasValue(Context cntx, String key_) {
        // Example: a key never set, a key set to null through set (stored as ""), or a key holding
        // the text "null" all give false; any other string gives true.
        return (TextUtils.isEmpty(String.valueOf(get(cntx, key_))) ||
                NULL.equals(String.valueOf(get(cntx, key_)))) ? false : true;
    }

    private static void init(Context cntx) {
        prefs = new SecurePreferences(cntx, cntx.getPackageName());
    }

    public static String serializeBundle(Bundle bundle) {
        Parcel p = Parcel.obtain();
        String result = null;
        try {
            p.writeBundle(bundle);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Closing the gzip stream writes its trailer and flushes the buffered stream, so the
            // byte array is read only after that.
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(new BufferedOutputStream(byteArrayOutputStream));
            gzipOutputStream.write(p.marshall());
            gzipOutputStream.close();
            // Flag 0 is Base64.DEFAULT, the same flag deserializeBundle decodes with.
            result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            p.recycle();
        }
        return result;
    }

    public static void set(Context cntx, String key_, Object data) {
        // A null value is stored as the empty string, which hasValue then reports as no value.
        if (data == null) data = "";
        if (prefs == null) getPrefs(cntx.getApplicationContext());
        SharedPreferences.Editor editor = getPrefs(cntx).edit();
        // At most one of these checks can match. A value of any other type leaves the editor
        // empty, so commit changes nothing.
        if (data instanceof Boolean) editor.putBoolean(key_, ((Boolean) data).booleanValue());
        if (data instanceof String) editor.putString(key_, (String) data);
        if (data instanceof Integer) editor.putInt(key_, ((Integer) data).intValue());
        if (data instanceof Long) editor.putLong(key_, ((Long) data).longValue());
        if (data instanceof Float) editor.putFloat(key_, ((Float) data).floatValue());
        // Bundles go through serializeBundle and are read back with getBundle.
        if (data instanceof Bundle) editor.putString(key_, serializeBundle((Bundle) data));
        editor.commit();
    }
}
