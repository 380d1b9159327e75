/*
 * Carries three string values, type, frequency and range, as Gson reads them from JSON, and passes
 * them between Android components as a Parcelable. All three stay strings, so any numeric meaning
 * is left to callers.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Frequency implements Parcelable {
    @SerializedName("type")
    private String type;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("range")
    private String range;

    public Frequency() {
    }

    public String getFrequency() {
        return frequency;
    }

    public String getRange() {
        return range;
    }

    public String getType() {
        return type;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Frequency{" +
                "type='" + type + '\'' +
                ", frequency='" + frequency + '\'' +
                ", range='" + range + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type, frequency, range; the Parcel constructor must read them in this same
        // order because a Parcel stores no field names.
        dest.writeString(this.type);
        dest.writeString(this.frequency);
        dest.writeString(this.range);
    }

    public Frequency(Parcel in) {
        this.type = in.readString();
        this.frequency = in.readString();
        this.range = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances, and arrays of them, from a Parcel; it only
     * delegates to the Parcel constructor and to plain array allocation.
     */
    public static final Creator<Frequency> CREATOR = new Creator<Frequency>() {
        @Override
        public Frequency createFromParcel(Parcel source) {
            return new Frequency(source);
        }

        @Override
        public Frequency[] newArray(int size) {
            return new Frequency[size];
        }
    };
}
