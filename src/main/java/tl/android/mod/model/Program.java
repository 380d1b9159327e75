/*
 * Holds one schedule entry as Gson maps it from JSON and lets it travel between Android components
 * as a Parcelable. Start and end times are kept as strings of epoch seconds. The time helpers
 * parse those strings on every call, turning them into Joda DateTime values or formatted text, and
 * isOnAir, isEnded and isUpcoming compare the results with the current clock. Each time helper
 * catches its own errors and falls back to an empty string, null or false, so callers never see an
 * exception but must cope with those defaults. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Program implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("programName")
    private String programName;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("tsId")
    private String tsId;
    /**
     * Public flag with no accessor; writeToParcel stores it as one byte, 1 for true and 0 for
     * false.
     */
    public boolean showDate;
    @SerializedName("description")
    private String description;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("multiAngle")
    private String multiAngle;
    @SerializedName("multiAngleProductId")
    private String multiAngleProductId;

    public Program() {
    }

    public final String getEndTime() {
        return endTime;
    }

    /**
     * Multiplies endTime by 1000 to get milliseconds and prints it as 24-hour HH:mm in the
     * formatter's default zone. For example, "90" becomes 90000 ms, which prints as 00:01 when
     * that zone is UTC. A null or non-numeric endTime gives an empty string.
     */
    public final String formatEndTime() {
        try {
            if (endTime != null) {
                long date = Long.parseLong(endTime) * 1000L;
                DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
                return formatter.print(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null when endTime is null or not a number, because the parse exception is caught
     * here; isEnded and isOnAir depend on that null.
     */
    public final DateTime getEndDateTime() {
        try {
            // endTime holds epoch seconds
            Long date = Long.parseLong(endTime) * 1000;
            return new DateTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Prefers programName and falls back to name when programName is null or empty, so the result
     * is still null if both are missing.
     */
    public final String getTitle() {
        return !TextUtils.isEmpty(programName) ?
                programName : name;
    }

    public final String getProgramName() {
        return programName;
    }

    public final String getStartTime() {
        return startTime;
    }

    /**
     * Does the same conversion as formatEndTime but with a Joda pattern supplied by the caller. An
     * invalid pattern throws inside the try and also yields an empty string.
     */
    public final String formatStartTime(String pattern) {
        try {
            if (this.startTime != null) {
                long date = Long.parseLong(this.startTime) * 1000L;
                DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                return formatter.print(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final DateTime getStartDateTime() {
        try {
            // startTime holds epoch seconds
            Long date = Long.parseLong(startTime) * 1000;
            return new DateTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads startTime as "yyyy-MM-dd HH:mm:ss" text rather than as epoch seconds. For any one
     * value, at most one of this method and getStartDateTime can succeed, and the other returns
     * null.
     */
    public final DateTime parseStartDateTime() {
        try {
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            return format.parseDateTime(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String getTsId() {
        return this.tsId;
    }

    /**
     * False for both a null and an empty tsId.
     */
    public final boolean hasTsId() {
        return !TextUtils.isEmpty(tsId);
    }

    /**
     * True only while the current time lies strictly between start and end. An unparsable time
     * makes the result false: a null end throws a NullPointerException, which the catch turns into
     * false.
     */
    public final boolean isOnAir() {
        try {
            DateTime now = DateTime.now();
            DateTime start = getStartDateTime();
            DateTime end = getEndDateTime();
            return now.isAfter(start) && end.isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // "1" marks a multi-angle program
    public final boolean isMultiAngle() {
        return "1".equals(this.multiAngle);
    }

    /**
     * Calls isBefore on the result of getEndDateTime, so an unparsable endTime raises a
     * NullPointerException that the catch turns into false.
     */
    public final boolean isEnded() {
        try {
            DateTime now = DateTime.now();
            return getEndDateTime().isBefore(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Follows the same pattern on the start time: true only when the start lies in the future, and
     * false for an unparsable startTime.
     */
    public final boolean isUpcoming() {
        try {
            DateTime now = DateTime.now();
            return getStartDateTime().isAfter(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setProgramName(String programName) {
        this.programName = programName;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public final String toString() {
        return "Program{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", programName='" + programName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", tsId='" + tsId + '\'' +
                ", showDate=" + showDate +
                ", description='" + description + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", multiAngle='" + multiAngle + '\'' +
                ", multiAngleProductId='" + multiAngleProductId + '\'' +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel carries no field names, so this order must match the Parcel constructor
        // exactly. A new field has to be added at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.programName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.tsId);
        dest.writeByte((byte) (this.showDate ? 1 : 0));
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.multiAngle);
        dest.writeString(this.multiAngleProductId);
    }

    /**
     * Rebuilds a Program from a parcel written by writeToParcel, reading the fields back in the
     * same order; any nonzero byte restores showDate as true.
     */
    public Program(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.programName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.tsId = in.readString();
        this.showDate = in.readByte() != 0;
        this.description = in.readString();
        this.thumbnail = in.readString();
        this.multiAngle = in.readString();
        this.multiAngleProductId = in.readString();
    }

    /**
     * Leaves every field at its default of null or false; the int argument is not used.
     */
    public Program(int i) {
    }

    /**
     * Lets Android recreate Program objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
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
