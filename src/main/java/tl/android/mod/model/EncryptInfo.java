/*
 * Holds a "type" and a "deviceId" string that Gson fills from JSON, and carries them between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the two
 * strings in the same order, type then deviceId, so a field added to one must be added to the
 * other at the same position.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EncryptInfo implements Parcelable {
    @SerializedName("type")
    private String type;
    @SerializedName("deviceId")
    private String deviceId;

    public EncryptInfo() {
    }

    /**
     * Reads in writeToParcel's order. Both values are strings, so swapping the two reads would not
     * fail; it would quietly exchange type and deviceId.
     */
    public EncryptInfo(Parcel in) {
        this.type = in.readString();
        this.deviceId = in.readString();
    }

    public static final Creator<EncryptInfo> CREATOR = new Creator<EncryptInfo>() {
        @Override
        public EncryptInfo createFromParcel(Parcel in) {
            return new EncryptInfo(in);
        }

        @Override
        public EncryptInfo[] newArray(int size) {
            return new EncryptInfo[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return "EncryptInfo{" +
                "type='" + type + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.deviceId);
    }
}
