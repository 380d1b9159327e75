/*
 * Metadata for one live channel: id and title strings, image, vendor, quality and category
 * strings, int counters and time-shift fields, all parsed by Gson from the JSON keys in the
 * annotations. It moves between components as a Parcelable whose layout is a fixed sequence of
 * strings and ints. writeToParcel defines that sequence and the Parcel constructor mirrors it.
 * Only five values have getters, so the rest reach callers only through toString or the parcel.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveChannelMetaData implements Parcelable {
    @SerializedName("dependProgram")
    private String dependProgram;
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("contentTitle")
    private String contentTitle;
    /**
     * When the JSON lacks channelNumber, Gson leaves the int at its default of 0, so a missing
     * value cannot be told apart from 0. The same holds for isAdult and the other int fields.
     */
    @SerializedName("channelNumber")
    private int channelNumber;
    @SerializedName("ottStatus")
    private String ottStatus;
    @SerializedName("isAdult")
    private int isAdult;
    @SerializedName("posterURL")
    private String posterUrl;
    @SerializedName("posterImageId")
    private String posterImageId;
    /**
     * The JSON key is spelled "venderId" while the field is vendorId. Gson matches on the
     * annotation, so the field may be renamed, but the key string must match the JSON.
     */
    @SerializedName("venderId")
    private String vendorId;
    @SerializedName("venderName")
    private String vendorName;
    @SerializedName("thumbnailImageId")
    private String thumbnailImageId;
    @SerializedName("quality")
    private String quality;
    @SerializedName("drmProtect")
    private String drmProtect;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    @SerializedName("historyTimes")
    private int historyTimes;
    /**
     * The key "thirtydaysTimes" differs in case from the field name. Only the annotation string is
     * used for matching.
     */
    @SerializedName("thirtydaysTimes")
    private int thirtyDaysTimes;
    @SerializedName("weekTimes")
    private int weekTimes;
    @SerializedName("comment")
    private String comment;
    @SerializedName("timeShift")
    private int timeShift;
    @SerializedName("tsReservedDays")
    private int tsReservedDays;
    @SerializedName("tsStartTime")
    private String tsStartTime;

    /**
     * Leaves every string null and every int 0 until Gson or a caller fills them.
     */
    public LiveChannelMetaData() {
    }

    /**
     * Twenty-two reads in exactly the order writeToParcel writes them. Strings and ints
     * interleave, so a skipped or swapped read misreads every later field.
     */
    public LiveChannelMetaData(Parcel in) {
        this.dependProgram = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.channelNumber = in.readInt();
        this.ottStatus = in.readString();
        this.isAdult = in.readInt();
        this.posterUrl = in.readString();
        this.posterImageId = in.readString();
        this.vendorId = in.readString();
        this.vendorName = in.readString();
        this.thumbnailImageId = in.readString();
        this.quality = in.readString();
        this.drmProtect = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.historyTimes = in.readInt();
        this.thirtyDaysTimes = in.readInt();
        this.weekTimes = in.readInt();
        this.comment = in.readString();
        this.timeShift = in.readInt();
        this.tsReservedDays = in.readInt();
        this.tsStartTime = in.readString();
    }

    public static final Creator<LiveChannelMetaData> CREATOR = new Creator<LiveChannelMetaData>() {
        @Override
        public LiveChannelMetaData createFromParcel(Parcel in) {
            return new LiveChannelMetaData(in);
        }

        @Override
        public LiveChannelMetaData[] newArray(int size) {
            return new LiveChannelMetaData[size];
        }
    };

    /**
     * Returns 0 when the value was absent from the JSON.
     */
    public int getChannelNumber() {
        return channelNumber;
    }

    public String getOttStatus() {
        return ottStatus;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    /**
     * Builds a readable dump of the fields. Ints print bare, strings print quoted, and a null
     * string prints as 'null'.
     */
    @Override
    public String toString() {
        return "LiveChannelMetaData{" +
                "dependProgram='" + dependProgram + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", channelNumber=" + channelNumber +
                ", isAdult=" + isAdult +
                ", posterUrl='" + posterUrl + '\'' +
                ", posterImageId='" + posterImageId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", thumbnailImageId='" + thumbnailImageId + '\'' +
                ", quality='" + quality + '\'' +
                ", drmProtect='" + drmProtect + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", historyTimes=" + historyTimes +
                ", thirtyDaysTimes=" + thirtyDaysTimes +
                ", weekTimes=" + weekTimes +
                ", comment='" + comment + '\'' +
                ", timeShift=" + timeShift +
                ", tsReservedDays=" + tsReservedDays +
                ", tsStartTime='" + tsStartTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is: three strings, channelNumber int, ottStatus string, isAdult int, nine
        // strings from posterUrl to subcategory, three ints from historyTimes to weekTimes,
        // comment string, two ints (timeShift and tsReservedDays), and tsStartTime string. That
        // makes 22 items, and a new field must be added here and in the constructor at the same
        // position.
        dest.writeString(this.dependProgram);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeInt(this.channelNumber);
        dest.writeString(this.ottStatus);
        dest.writeInt(this.isAdult);
        dest.writeString(this.posterUrl);
        dest.writeString(this.posterImageId);
        dest.writeString(this.vendorId);
        dest.writeString(this.vendorName);
        dest.writeString(this.thumbnailImageId);
        dest.writeString(this.quality);
        dest.writeString(this.drmProtect);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeInt(this.historyTimes);
        dest.writeInt(this.thirtyDaysTimes);
        dest.writeInt(this.weekTimes);
        dest.writeString(this.comment);
        dest.writeInt(this.timeShift);
        dest.writeInt(this.tsReservedDays);
        dest.writeString(this.tsStartTime);
    }
}
