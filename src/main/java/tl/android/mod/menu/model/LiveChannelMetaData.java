/*
 * Describes one live channel: its number, poster and thumbnail references, vendor, quality,
 * category, viewing counts and time-shift settings. Gson fills the fields from JSON, where several
 * keys are spelled differently from the fields. The class is Parcelable so that a channel can be
 * handed between Android components. writeToParcel and the Parcel constructor mirror each other
 * field by field, nineteen values in one fixed order that mixes strings and ints, and the
 * remaining members are getters and setters with no checks.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveChannelMetaData implements Parcelable {
    @SerializedName("dependProgram")
    private String dependProgram;
    /**
     * Stored as an int, so a missing JSON key leaves 0 rather than null; the same holds for every
     * other int field here.
     */
    @SerializedName("channelNumber")
    private int channelNumber;
    /**
     * Kept as the raw int from JSON rather than a boolean; no value is checked or normalized in
     * this class.
     */
    @SerializedName("isAdult")
    private int isAdult;
    /**
     * The JSON key is posterURL with capitals, while the field, getter and setter use posterUrl.
     */
    @SerializedName("posterURL")
    private String posterUrl;
    @SerializedName("posterImageId")
    private String posterImageId;
    /**
     * The JSON keys use the spelling venderId and venderName, while the Java names use vendor;
     * changing either annotation value would stop Gson from filling these fields.
     */
    @SerializedName("venderId")
    private String vendorId;
    @SerializedName("venderName")
    private String vendorName;
    @SerializedName("thumbnailImageId")
    private String thumbnailImageId;
    @SerializedName("quality")
    private String quality;
    /**
     * Held as a string, not a boolean, exactly as it arrives from JSON.
     */
    @SerializedName("drmProtect")
    private String drmProtect;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    @SerializedName("historyTimes")
    private int historyTimes;
    /**
     * The JSON key is thirtydaysTimes, all lower case after thirty, and it is mapped onto the
     * camel-case field.
     */
    @SerializedName("thirtydaysTimes")
    private int thirtyDaysTimes;
    @SerializedName("weekTimes")
    private int weekTimes;
    @SerializedName("comment")
    private String comment;
    /**
     * An int, like tsReservedDays, while tsStartTime stays a string; this class does not convert
     * between them.
     */
    @SerializedName("timeShift")
    private int timeShift;
    @SerializedName("tsReservedDays")
    private int tsReservedDays;
    @SerializedName("tsStartTime")
    private String tsStartTime;

    /**
     * Needed by Gson and by callers that fill fields through setters; all strings start as null
     * and all ints as 0.
     */
    public LiveChannelMetaData() {

    }

    public String getCategory() {
        return category;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public String getComment() {
        return comment;
    }

    public String getDependProgram() {
        return dependProgram;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public int getHistoryTimes() {
        return historyTimes;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getQuality() {
        return quality;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public int getThirtyDaysTimes() {
        return thirtyDaysTimes;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public int getTimeShift() {
        return timeShift;
    }

    public int getTsReservedDays() {
        return tsReservedDays;
    }

    public String getTsStartTime() {
        return tsStartTime;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public int getWeekTimes() {
        return weekTimes;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDependProgram(String dependProgram) {
        this.dependProgram = dependProgram;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    public void setHistoryTimes(int historyTimes) {
        this.historyTimes = historyTimes;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public void setPosterImageId(String posterImageId) {
        this.posterImageId = posterImageId;
    }

    public void setPosterUrl(String posterURL) {
        this.posterUrl = posterURL;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setThirtyDaysTimes(int thirtyDaysTimes) {
        this.thirtyDaysTimes = thirtyDaysTimes;
    }

    public void setThumbnailImageId(String thumbnailImageId) {
        this.thumbnailImageId = thumbnailImageId;
    }

    public void setTimeShift(int timeShift) {
        this.timeShift = timeShift;
    }

    public void setTsReservedDays(int tsReservedDays) {
        this.tsReservedDays = tsReservedDays;
    }

    public void setTsStartTime(String tsStartTime) {
        this.tsStartTime = tsStartTime;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setWeekTimes(int weekTimes) {
        this.weekTimes = weekTimes;
    }

    @Override
    public String toString() {
        // Includes all nineteen fields; strings are wrapped in quotes, so a null string prints as
        // 'null' inside quotes, while ints print bare.
        return "LiveChannelMetaData{" +
                "dependProgram='" + dependProgram + '\'' +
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
        // 0 means the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order is fixed: strings and ints come in the sequence listed here, and a
        // Parcel keeps no names or types. The constructor below must therefore call readString and
        // readInt in this identical sequence, and a new field has to be inserted at the same
        // position in both methods.
        dest.writeString(this.dependProgram);
        dest.writeInt(this.channelNumber);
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

    /**
     * Mirrors writeToParcel step by step; reading channelNumber with readString instead of
     * readInt, for example, would shift every later value.
     */
    public LiveChannelMetaData(Parcel in) {
        this.dependProgram = in.readString();
        this.channelNumber = in.readInt();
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

    /**
     * Android calls this to rebuild channels from a Parcel, and calls newArray to size typed
     * arrays when a list of channels is unparcelled.
     */
    public static final Parcelable.Creator<LiveChannelMetaData> CREATOR = new Parcelable.Creator<LiveChannelMetaData>() {
        @Override
        public LiveChannelMetaData createFromParcel(Parcel source) {
            return new LiveChannelMetaData(source);
        }

        @Override
        public LiveChannelMetaData[] newArray(int size) {
            return new LiveChannelMetaData[size];
        }
    };
}
