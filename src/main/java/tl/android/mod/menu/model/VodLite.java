/*
 * Holds seven Gson-mapped public strings for a VOD item. They are parceled and read back in one
 * fixed field order. getStartTime turns the contract start text into epoch seconds.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("displayVolume")
    public String displayVolume;

    /**
     * Read order matches writeToParcel field for field, so a change on one side must be made on
     * the other.
     */
    public VodLite(Parcel in) {
        contentId = in.readString();
        contentTitle = in.readString();
        contractStart = in.readString();
        contractEnd = in.readString();
        seriesNumber = in.readString();
        titleContainsDone = in.readString();
        displayVolume = in.readString();
    }

    public static final Creator<VodLite> CREATOR = new Creator<VodLite>() {
        @Override
        public VodLite createFromParcel(Parcel in) {
            return new VodLite(in);
        }

        @Override
        public VodLite[] newArray(int size) {
            return new VodLite[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contractStart);
        dest.writeString(this.contractEnd);
        dest.writeString(this.seriesNumber);
        dest.writeString(this.titleContainsDone);
        dest.writeString(this.displayVolume);
    }

    /**
     * Parses contractStart as "yyyy-MM-dd HH:mm:ss" and returns epoch seconds, dropping
     * milliseconds by integer division. Text one hour later gives a result 3600 greater. If
     * parsing throws, including for a null string, tempDate keeps the time it was created with, so
     * the result falls back to the current time rather than failing.
     */
    public long getStartTime() {
        Date tempDate = new Date();
        try {
            // A new formatter per call means no SimpleDateFormat instance, with its mutable parse
            // state, is shared between calls.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The zone is set explicitly rather than taken from the device default, so the same
            // text gives the same instant on any device.
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            tempDate = dateFormat.parse(contractStart);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempDate.getTime() / 1000;
    }

    @Override
    public String toString() {
        return "VodLite{" +
                "contentId='" + contentId + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", contractStart='" + contractStart + '\'' +
                ", contractEnd='" + contractEnd + '\'' +
                ", seriesNumber='" + seriesNumber + '\'' +
                ", titleContainsDone='" + titleContainsDone + '\'' +
                ", displayVolume='" + displayVolume + '\'' +
                '}';
    }
}
