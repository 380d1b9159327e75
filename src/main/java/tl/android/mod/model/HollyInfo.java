/*
 * A title and message pair with public fields, filled by Gson and parcelable. It has no Parcel
 * constructor. Instead, the CREATOR builds an instance through the int constructor and assigns
 * title and then message, the order in which writeToParcel writes them.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HollyInfo implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;

    public HollyInfo() {
    }

    public HollyInfo(int i) {
    }

    public static final Creator<HollyInfo> CREATOR = new Creator<HollyInfo>() {
        @Override
        public HollyInfo createFromParcel(Parcel in) {
            HollyInfo info = new HollyInfo(0);
            info.title = in.readString();
            info.message = in.readString();
            return info;
        }

        @Override
        public HollyInfo[] newArray(int size) {
            return new HollyInfo[size];
        }
    };

    @Override
    public String toString() {
        return "HollyInfo{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
    }
}
