/*
 * Holds a light content record with contract start and end strings and series text. Gson fills it
 * through public fields, and it is passed as a Parcelable of seven strings. getContractStartEpoch
 * turns the stored contract start into Unix seconds using a fixed time zone.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VodLite implements Parcelable {

    @SerializedName("contentId")
    public String contentId;
    @SerializedName("contentTitle")
    public String contentTitle;
    @SerializedName("contractStart")
    public String contractStart;
    @SerializedName("contractEnd")
    public String contractEnd;
    @SerializedName("seriesNumber")
    public String seriesNumber;
    @SerializedName("titleContainsDone")
    public String titleContainsDone;
    @SerializedName("seriesText")
    public String seriesText;

    /**
     * Parses contractStart as "yyyy-MM-dd HH:mm:ss" in Asia/Taipei time, so the result does not
     * depend on the device's zone, then divides milliseconds by 1000 with truncation (1999 ms
     * becomes 1). If parsing throws, including for a null string, the preset new Date() stays in
     * place and the current time in seconds is returned.
     */
    public long getContractStartEpoch() {


        Date contractStartDate = new Date();
        try {

            DateFormat initialFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            initialFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            contractStartDate = initialFormat.parse(contractStart);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contractStartDate.getTime() / 1000;
    }

    @Override
    public String toString() {
        // In this output seriesText appears under the label displayVolume.
        return "VodLite{" +
                "contentId='" + contentId + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", contractStart='" + contractStart + '\'' +
                ", contractEnd='" + contractEnd + '\'' +
                ", seriesNumber='" + seriesNumber + '\'' +
                ", titleContainsDone='" + titleContainsDone + '\'' +
                ", displayVolume='" + seriesText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator below reads these seven strings in this same order, so a new field must be added
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contractStart);
        dest.writeString(this.contractEnd);
        dest.writeString(this.seriesNumber);
        dest.writeString(this.titleContainsDone);
        dest.writeString(this.seriesText);
    }

    public static final Creator<VodLite> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            VodLite lite = new VodLite();
            lite.contentId = in.readString();
            lite.contentTitle = in.readString();
            lite.contractStart = in.readString();
            lite.contractEnd = in.readString();
            lite.seriesNumber = in.readString();
            lite.titleContainsDone = in.readString();
            lite.seriesText = in.readString();
            return lite;
        }

        @Override
        public Object[] newArray(int size) {
            return new VodLite[size];
        }
    };
}
