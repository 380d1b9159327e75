/*
 * Static helpers for the UI, time, the network and lists. syncServerTime stores the gap between
 * the device clock and OttService's clock in App.serverTimeOffset, and getTunedDate subtracts that
 * gap from the current time. This means getTunedDate only reflects server time after a sync has
 * run. The other helpers each stand alone: text gradients and spans, dp conversion, screen and
 * orientation queries, day names, keyboard and window flags, and splitting a list into fixed-size
 * blocks.
 */
package tl.android.mod.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;
import android.widget.TextView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.ui.widget.ClickSpan;

public abstract class Utils {
    public static final int DEFAULT_VALUE = 0;

    static {
        Uri.parse("content://com.google.android.gsf.gservices");
    }

    public static void applyGradient(final TextView textView, String text, final int[] colors) {
        // The gradient runs diagonally from the text origin to (text width, text size). Null
        // positions spread the colors evenly, and CLAMP repeats the end colors past that box. The
        // shader stays on the view's paint, so it also applies to any later text.
        final float width = textView.getPaint().measureText(text);
        final Shader textShader = new LinearGradient(
                0, 0, width, textView.getTextSize(),
                colors,
                null,
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
    }

    public static void tintRatingBar(RatingBar ratingBar) {
        // The cast fails if the progress drawable is not a LayerDrawable. Only layer 2 is tinted,
        // and SRC_ATOP keeps that layer's shape while painting its pixels white.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
    }

    public static int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
        return (int) (dp * scale + 0.5f);
    }

    public static void syncServerTime() {
        try {
            long timeDiff;
            try {
                final Date systemTime = OttService.getSystemTime();
                final Date date = new Date();
                // The offset is device time minus server time. If the device is 5000 ms ahead, the
                // offset is 5000. If fetching the server time fails, the offset falls back to 0,
                // so tuned time equals device time.
                timeDiff = date.getTime() - systemTime.getTime();
            } catch (Exception e) {
                e.printStackTrace();
                timeDiff = 0;
            }
            App.serverTimeOffset = timeDiff;
            Log.d("ct", "●●●●●" + App.serverTimeOffset);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static Date getTunedDate(){
        Date date = new Date();
        // Removing the stored offset maps device time onto the server's clock. With an offset of
        // 5000 ms, a device reading of 10:00:05 becomes 10:00:00.
        Date newDate = new Date(date.getTime() - App.serverTimeOffset);
        Log.d("OTD", "user time=" + date.toLocaleString() + " tunedtime=" + newDate.toLocaleString());
        return newDate;
    }

    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are scanned in enumeration order. The first non-loopback
            // IPv4 address found is returned, and IPv6 addresses are skipped.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address)) {
                        String ip = addr.getHostAddress();
                        return ip;
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        Point sizeScreen = new Point();
        DisplayMetrics dispMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system bars.
        disp.getRealMetrics(dispMetrics);
        sizeScreen.set(dispMetrics.widthPixels, dispMetrics.heightPixels);
        return sizeScreen;
    }

    public static String getDayName(Context context, int dayOfWeek){
        String result = "";
        // The numbering is Monday = 1 through Sunday = 7. Any other value leaves the result
        // unchanged as its initial value.
        switch (dayOfWeek){
            case 1: //MONDAY
                result = context.getString(R.string.MONDAY);
                break;
            case 2: //TUESDAY
                result = context.getString(R.string.TUESDAY);
                break;
            case 3: //WEDNESDAY
                result = context.getString(R.string.WEDNESDAY);
                break;
            case 4: //THURSDAY
                result = context.getString(R.string.THURSDAY);
                break;
            case 5: //FRIDAY
                result = context.getString(R.string.FRIDAY);
                break;
            case 6: //SATURDAY
                result = context.getString(R.string.SATURDAY);
                break;
            case 7: //SUNDAY
                result = context.getString(R.string.SUNDAY);
                break;
            default:
                break;
        }

        return result;
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void hideKeyboard(View view) {
        // A null view is ignored, so this can be called before a view exists.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static boolean isLandscape(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // This is judged by rotation from the display's natural orientation, not by comparing
        // width and height.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * The text is expected to be the links joined by single separator characters, and each link
     * gets a span that reports that link's string. The text must be at least as long as the links
     * plus their separators, or setSpan throws.
     */
    public static void setClickableSpans(TextView textView, String text, final List<String> links, final OnSpanClickListener listener) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int idx = 0;
        int i = 0;
        // links are separated by one character each
        int count = 0;
        for (final String link : links) {
            i += link.length();
            ClickSpan clickableSpan = new ClickSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onSpanClick(link);
                    }
                }
            };
            // For the links ["ab", "cde"] in "ab,cde": the first span covers [0, 2), then idx
            // becomes 3. The second covers [3, 5 + 1) = [3, 6), which is "cde".
            ssb.setSpan(clickableSpan, idx, i + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            count++;
            idx = i + count;
        }

        // The touch listener is installed along with the text so that span clicks on this view are
        // handled by ClickableSpanTouchListener.
        textView.setOnTouchListener(new ClickableSpanTouchListener());
        textView.setText(ssb);
    }

    public static List[] partition(List largeList, int blockSize) {
        int listSize = largeList.size();
        // This is ceiling division. For example, 10 items with a block size of 3 give 3 boxes plus
        // 1 for the remainder, with sizes 3, 3, 3 and 1. An empty list gives zero boxes, and a
        // block size of 0 throws ArithmeticException.
        int boxCount = listSize / blockSize;
        if (listSize % blockSize != 0) {
            boxCount++;
        }
        ArrayList[] boxes = new ArrayList[boxCount];
        for (int i = 0; i < boxCount; i++) {
            boxes[i] = new ArrayList();
        }
        for (int i = 0; i < listSize; i++) {
            // Integer division sends items 0 to blockSize−1 to box 0, the next blockSize items to
            // box 1, and so on, keeping the original order.
            boxes[i / blockSize].add(largeList.get(i));
        }
        return boxes;
    }
}
