package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * A product's schedule entry (programInfo). Start and end come as epoch seconds or as
 * "yyyy-MM-dd HH:mm:ss" text and are converted on each call.
 */
public class Program implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /** Epoch-seconds form of startTime; null when it is not a number. */
    public DateTime getStartTimeAsDateTime() {
        return seconds(startTime);
    }

    /** Text form of startTime; null when it is not "yyyy-MM-dd HH:mm:ss". */
    public DateTime getStartTimeAsDateTime2() {
        return text(startTime);
    }

    /** True while now lies between start and end, in either form. */
    public boolean isLive() {
        DateTime start = seconds(startTime) != null ? seconds(startTime) : text(startTime);
        DateTime end = seconds(endTime) != null ? seconds(endTime) : text(endTime);
        return start != null && end != null && start.isBeforeNow() && end.isAfterNow();
    }

    private static DateTime seconds(String value) {
        try {
            return new DateTime(Long.parseLong(value) * 1000);
        } catch (Exception e) {
            return null;
        }
    }

    private static DateTime text(String value) {
        try {
            return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(value);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    protected Program(Parcel in) {
        name = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
