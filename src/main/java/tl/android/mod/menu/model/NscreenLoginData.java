/*
 * Carries login and device identifiers that Gson maps from JSON and that pass between Android
 * components as a Parcelable. The fields are public and mutable. The six strings are written and
 * read in one fixed order, so a new field must go at the same position in writeToParcel and in the
 * Parcel constructor.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NscreenLoginData implements Parcelable {

    @SerializedName("subscriberID")
    public String subscriberID;

    /**
     * Gson matches keys case-sensitively, so this annotation is what binds the capitalised JSON
     * key Area.
     */
    @SerializedName("Area")
    public String Area;

    @SerializedName("equipmentID")
    public String equipmentID;

    @SerializedName("STBEquipmentID")
    public String STBEquipmentID;

    @SerializedName("STBPlatformID")
    public String STBPlatformID;

    @SerializedName("videoQuality")
    public String videoQuality;

    @Override
    public String toString() {
        return "equipData{" +
                "subscriberID='" + subscriberID + '\'' +
                ", Area='" + Area + '\'' +
                ", equipmentID='" + equipmentID + '\'' +
                ", STBEquipmentID='" + STBEquipmentID + '\'' +
                ", STBPlatformID='" + STBPlatformID + '\'' +
                ", videoQuality='" + videoQuality + '\'' +
                '}';
    }

    public static final Parcelable.Creator<NscreenLoginData> CREATOR = new Parcelable.Creator<NscreenLoginData>() {
        @Override
        public NscreenLoginData createFromParcel(Parcel source) {
            return new NscreenLoginData(source);
        }
        @Override
        public NscreenLoginData[] newArray(int size) {
            return new NscreenLoginData[size];
        }
    };

    public NscreenLoginData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields need no flag here: writeString records null and readString returns it.
        dest.writeString(this.subscriberID);
        dest.writeString(this.Area);
        dest.writeString(this.equipmentID);
        dest.writeString(this.STBEquipmentID);
        dest.writeString(this.STBPlatformID);
        dest.writeString(this.videoQuality);
    }

    public NscreenLoginData(Parcel in) {
        this.subscriberID = in.readString();
        this.Area = in.readString();
        this.equipmentID = in.readString();
        this.STBEquipmentID = in.readString();
        this.STBPlatformID = in.readString();
        this.videoQuality = in.readString();
    }

}
