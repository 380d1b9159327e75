/*
 * Carries three strings from JSON (type, frequency and range) and moves them between components as
 * a Parcelable. There are no getters, so outside this class the values appear only through
 * toString and the parcel. The Parcel constructor reads in writeToParcel's order. Because all
 * three are strings, reordering would not fail but would shift values into the wrong fields.
 */
package tl.android.mod.model;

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

    public Frequency(Parcel in) {
        this.type = in.readString();
        this.frequency = in.readString();
        this.range = in.readString();
    }

    public static final Creator<Frequency> CREATOR = new Creator<Frequency>() {
        @Override
        public Frequency createFromParcel(Parcel in) {
            return new Frequency(in);
        }

        @Override
        public Frequency[] newArray(int size) {
            return new Frequency[size];
        }
    };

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
        dest.writeString(this.type);
        dest.writeString(this.frequency);
        dest.writeString(this.range);
    }
}
