package tl.android.mod.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TimeSeekBar extends RangeSeekBar {

    public TimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows a millisecond count as HH:mm:ss. Formatting in UTC avoids any local zone
     * shift, so 3,600,000 shows 01:00:00.
     */
    public final String valueToString(Number value) {
        long l = value.longValue();
        //去除时区偏移
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(l));
    }

}
