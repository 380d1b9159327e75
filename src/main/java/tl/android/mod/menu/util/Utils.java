/*
 * Collects static helpers for an Android UI: gradient backgrounds and text, blurring a screenshot
 * of a view, window-inset padding, text and date formatting, device and network details, and CJK
 * text checks. getMacUUID builds a device identifier by hashing hardware and settings values with
 * MD5. It caches the result in Prefs under "MdbsUUID" and returns the cached value on later calls.
 * getBlurredScreenBitmap and getBlurredScreenDrawable feed takeScreenshot into blurBitmap, and
 * every gradient setter goes through setBackground.
 */
package tl.android.mod.menu.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class Utils {

    /**
     * Returns the MD5 digest as 32 lowercase hex digits, or null if the algorithm is unavailable.
     */
    private static String MD5(String md5) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(md5.getBytes(), 0, md5.length());
            String hashString = new BigInteger(1, md.digest()).toString(16);
            // BigInteger drops leading zero digits. A digest whose first byte is 0x0a prints as 31
            // digits, so one "0" is prepended here.
            while(hashString.length() < 32 ){
                hashString = "0" + hashString;
            }
            return hashString;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static WindowInsetsCompat applyStatusBarPadding(View view, WindowInsetsCompat insets) {
        try {
            Insets navigationBarInsets =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());

            // Left and right padding are set to zero, replacing any existing horizontal padding.
            view.setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom);

            // Returning the insets unconsumed lets child views still receive them.
            return insets;
        } catch (Exception e) {
            e.printStackTrace();
            return insets;
        }

    }

    public static void adjustStatusBarOverlay(Activity mContext) {
        try {
            // Attaches the listener to the first child of the activity's content frame, the root
            // of the activity's own layout. Any failure is printed and ignored.
            ViewCompat.setOnApplyWindowInsetsListener(((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0), Utils::applyStatusBarPadding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void applyGradientBackground(View view, int[] color) {
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                color);

        setBackground(view, gradient);
    }

    public static void applyGradientTextColor(TextView textView, String textValue, int[] color) {
        Paint paint = textView.getPaint();
        float width = paint.measureText(textValue);

        // The gradient runs from the top-left corner to the point (measured width of textValue,
        // text size). CLAMP repeats the edge colors beyond that point.
        Shader textShader = new LinearGradient(0, 0, width, textView.getTextSize(),
                color,
                null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap originalBitmap) {

        // Scaling to 30 percent first, for example 1000x600 to 300x180, reduces the blur work. The
        // returned bitmap keeps this reduced size.
        Bitmap result = Bitmap.createScaledBitmap(originalBitmap, Math.round(originalBitmap.getWidth() * 0.3f), Math.round(originalBitmap.getHeight() * 0.3f), false);;
        // A copy of the scaled bitmap serves as the output buffer, so the input and output
        // allocations are distinct.
        Bitmap tmpBitmap = Bitmap.createBitmap(result);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation tmpIn = Allocation.createFromBitmap(rs, result);
        Allocation tmpOut = Allocation.createFromBitmap(rs, tmpBitmap);
        // ScriptIntrinsicBlur accepts radii up to 25, so 10 is within range.
        theIntrinsic.setRadius(10f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(tmpBitmap);

        // Frees the RenderScript resources once the result has been copied back into tmpBitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return tmpBitmap;
    }

    public static boolean containsHtml(String text) {
        boolean result = false;

        if(!TextUtils.isEmpty(text)) {
            // matches requires the whole string to be one tag. "<b>" counts, but "a <b>x</b>" does
            // not pass this check.
            if (text.matches("<(\\\"[^\\\"]*\\\"|'[^']*'|[^'\\\">])*>")) {
                result = true;
            }
            // Text containing a font color tag anywhere counts as HTML even when the regex fails.
            if (text.contains("<font color")) {
                result = true;
            }
        }

        LOG.d("containsHtml: " + result + ", text: " + text);

        return result;
    }

    /**
     * Counts the whole months between d1 and d2; negative when d2 lies before d1.
     */
    public static int differenceInMonths(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);

        int diff = 0;
        // Example: d1 is Jan 15 and d2 is Mar 20. c1 steps to Feb 15 and then Mar 15, both still
        // before d2, so diff reaches 2. The step to Apr 15 passes d2 and ends the loop without
        // counting.
        if( c2.after(c1) ) {
            while (c2.after(c1)) {
                c1.add(Calendar.MONTH, 1);
                if (c2.after(c1)) {
                    diff++;
                }
            }
        } else if( c2.before(c1) ) {
            while (c2.before(c1)) {
                c1.add(Calendar.MONTH, -1);
                if (c1.before(c2)) {
                    diff--;
                }
            }
        }

        // Equal dates enter neither branch and give 0.
        return diff;
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. 10 dp at density 2.625 gives
        // 26.25 + 0.5, which truncates to 26.
        return (int) (dp * density + 0.5f);
    }

    public static Bitmap getBlurredScreenBitmap(Context context, final View view){
        Bitmap originalBitmap = takeScreenshot(view);
        return blurBitmap(context, originalBitmap);
    }

    public static BitmapDrawable getBlurredScreenDrawable(Context context, final View view) {
        Bitmap originalBitmap = takeScreenshot(view);
        Bitmap blurredBitmap = blurBitmap(context, originalBitmap);
        return new BitmapDrawable(context.getResources(), blurredBitmap);
    }

    public static String getColorAsString(Context context, int color) {
        // The parameter is a color resource id. Its resolved ARGB value, for example 0xFF336699,
        // prints as "ff336699"; dropping the first two characters removes the alpha byte and gives
        // "#336699".
        return "#" + Integer.toHexString(ContextCompat.getColor(context, color)).substring(2);
    }

    public static String getCurrencyFormat(int number) {
        // Groups digits in threes with the default locale's separator, for example 1234567 as
        // "1,234,567" where the separator is a comma.
        DecimalFormat myFormatter = new DecimalFormat("###,###,###");
        return myFormatter.format(number);
    }

    public static String getCurrentTimeStamp() {
        // Seconds since the epoch, as the string that isOverDayInterval expects.
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(new DateTime().getMillis()));

    }

    public static int[] getDefaultGradientColor() {
        return new int[] {Color.rgb(237,73,151), Color.rgb(200,43,68)};
    }

    public static String getDeviceId(Context cntx) {
        // Reads the Settings.Secure android_id value.
        return Settings.Secure.getString(cntx.getContentResolver(), GSF_ID_KEY);
    }

    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order and skips
            // IPv6 addresses. Any exception, or finding no match, gives the empty string.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        boolean isIPv4 = addr instanceof Inet4Address;
                        if (isIPv4)
                            return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacUUID(Context context) {
        String mdbsUUID = "";
        // A cached identifier from an earlier call is reused unless it is empty or equals the
        // fixed literal below.
        if(!TextUtils.isEmpty((String) Prefs.get(context, "MdbsUUID"))) {
            mdbsUUID = (String) Prefs.get(context, "MdbsUUID");
        }

        if(!"".equals(mdbsUUID) && !"MDI6MDA6MDA6MDA6MDA6MDA=".equals(mdbsUUID)) {
            return mdbsUUID;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macAddress = wifiManager.getConnectionInfo().getMacAddress();
        // A null MAC, or the fixed address 02:00:00:00:00:00, contributes nothing to the
        // identifier.
        if (macAddress == null || "02:00:00:00:00:00".equals(macAddress)) {
            macAddress = "";
        }
        String bluetoothAddress = "";

        // hasM always returns true, so the Bluetooth address always comes from Settings.Secure
        // here.
        if (hasM()) {
            bluetoothAddress = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAddress = bluetoothAdapter.getAddress();
            }
        }
        //get android id
        String id = Settings.Secure.getString(context.getContentResolver(), "android_id");

        // Parts are appended in a fixed order. StringBuilder appends a null part as the text
        // "null".
        StringBuilder sb = new StringBuilder();
        sb.append(macAddress);
        sb.append(bluetoothAddress);
        sb.append(id);
        sb.append(Build.SERIAL);

        Cursor cursor = context.getContentResolver().query(GSF_URI, null, null,
                new String[] { GSF_ID_KEY }, null);
        if (cursor != null) {
            // The value is read from the second column, so rows with fewer than two columns are
            // skipped.
            if (cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
                String androidId = cursor.getString(1);
                try {
                    // convert id to hex value (lower cased)
                    long gsfId = Long.parseLong(androidId);
                    // Only a value that parses as a decimal long is appended, as hex. A
                    // non-numeric value is printed and left out.
                    sb.append(Long.toHexString(gsfId));

                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
            cursor.close();
        }

        // Colons from MAC-style addresses are stripped before hashing. The 32-digit MD5 hex is
        // then cached so later calls return it directly.
        String UUID = sb.toString().replace(":", "");

        UUID = MD5(UUID);
        saveUUID(context, UUID);
        return UUID;
    }

    public static Point getScreenSize(Context mContext) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        Point displayPoint = new Point();

        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system bars.
        display.getRealMetrics(metrics);
        displayPoint.set(metrics.widthPixels, metrics.heightPixels);

        return displayPoint;
    }

    public static String getVersionName(Context context) {

        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Empty string when the package cannot be found.
        return versionName;
    }

    public static boolean isOverDayInterval(String pastTimestamp) {
        // Both values are seconds, so 86400 is one day. A gap of exactly one day returns false,
        // and a non-numeric pastTimestamp throws NumberFormatException.
        long timeStamp = Long.parseLong(getCurrentTimeStamp()) - Long.parseLong(pastTimestamp);
        return timeStamp > 86400;
    }

    public static <T> List<T>[] partition(List<T> items, int size) {
        // Rounds up: 7 items with size 3 give 2 full parts plus 1, so 3 partitions holding items
        // 0-2, 3-5 and 6. An empty list gives a zero-length array, and size must be positive.
        int parts = items.size() / size;
        if (items.size() % size != 0) {
            parts++;
        }
        ArrayList<T>[] partitions = new ArrayList[parts];
        for (int i = 0; i < parts; i++) {
            partitions[i] = new ArrayList();
        }
        for (int i = 0; i < items.size(); i++) {
            // i / size selects the bucket, so items keep their order within and across partitions.
            partitions[i / size].add(items.get(i));
        }
        return partitions;
    }

    public static String readRawTextFile(Context ctx, int resId)
    {
        InputStream inputStream = ctx.getResources().openRawResource(resId);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            // Every line, including the last, gets a trailing newline. A read error returns null.
            while (( line = buffreader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                // Closing the outer reader also closes the raw resource stream beneath it.
                buffreader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return text.toString();
    }

    private static void saveUUID(Context context, String uuid) {
        // Written through Prefs so getMacUUID can read it back on its next call.
        Prefs.set(context, "MdbsUUID", uuid);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setDefaultGradientBackground(View view) {
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                getDefaultGradientColor());
        // Corner radii here and in the setters below are in pixels.
        gradient.setCornerRadius(8f);
        setBackground(view, gradient);
    }

    public static void setDefaultGradientBackground(View view, GradientDrawable.Orientation orientation) {
        GradientDrawable gradient = new GradientDrawable(
                orientation,
                getDefaultGradientColor());
        gradient.setCornerRadius(8f);
        setBackground(view, gradient);
    }

    public static void setGradientBackground(View view, int startColor, int endColor) {
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[] { startColor, endColor });
        // This variant uses a 24-pixel radius, larger than the other gradient setters.
        gradient.setCornerRadius(24f);
        setBackground(view, gradient);
    }

    public static void setGradientBackground(View view, int[] color) {
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                color);
        gradient.setCornerRadius(8f);
        setBackground(view, gradient);
    }

    public static void setTextHtml(TextView text, String html) {
            // SPANNABLE lets the displayed spans be changed later without resetting the text.
            text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
    }

    public static void setTextStyle(Context context, TextView text, int resId) {
        // Applies a text appearance style resource to the view.
        text.setTextAppearance(resId);
    }

    public static Bitmap takeScreenshot(final View view){
        //if we're getting it from a view we can simply create a cache bitmap
        view.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is disabled, because disabling it releases
        // that bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static boolean hasM() {
        // Returns true unconditionally, which fixes the branch taken in getMacUUID.
        return true;
    }

    public static void hideSoftInput(@NonNull View view) {
        if (view != null) {
            InputMethodManager keyboard = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Returns true when at least one code point falls outside the blocks listed in isCJK_API19.
     * For example, "漢字" gives false, "漢a" gives true, and an empty string gives false.
     */
    public static boolean isCJK(String name) {
        // counts the code points that are not CJK
        int nonCjkCount = 0;
        int i = 0;
        int len = name.length();
        while (i < len) {
            int codePoint = Character.codePointAt(name, i);
            // Advancing by charCount steps over surrogate pairs, so a character from Extension B
            // counts once.
            i += Character.charCount(codePoint);
            nonCjkCount += isCJK(codePoint) ? 0 : 1;
        }
        return nonCjkCount > 0;
    }

    private static boolean isCJK(int codePoint) {
        return isCJK_API19(codePoint);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isCJK_API19(int codePoint) {
        // Membership is decided by Unicode block alone, covering ideographs, radicals, strokes,
        // compatibility forms, CJK punctuation and enclosed letters.
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(codePoint);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_COMPATIBILITY.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_STROKES.equals(unicodeBlock) ||
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION.equals(unicodeBlock) ||
                Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS.equals(unicodeBlock) ||
                Character.UnicodeBlock.ENCLOSED_IDEOGRAPHIC_SUPPLEMENT.equals(unicodeBlock) ||
                Character.UnicodeBlock.KANGXI_RADICALS.equals(unicodeBlock) ||
                Character.UnicodeBlock.IDEOGRAPHIC_DESCRIPTION_CHARACTERS.equals(unicodeBlock)) {
            return true;
        }
        return false;
    }

    /**
     * Serves both as the Settings.Secure key in getDeviceId and as the selection argument in
     * getMacUUID's content query.
     */
    private static final String GSF_ID_KEY = "android_id";
    /**
     * Content provider queried by getMacUUID. A null cursor just leaves its value out of the
     * identifier.
     */
    private static final Uri GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");
}
