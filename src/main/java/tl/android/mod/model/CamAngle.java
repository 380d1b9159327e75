/*
 * Holds one camera angle option: a status, a poster image and a menu name, which Gson fills from
 * JSON keys of the same names. It has no accessors. It is parcelled as three strings, written and
 * read in the same order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CamAngle implements Parcelable {

    @SerializedName("status")
    private String status;
    @SerializedName("poster")
    private String poster; // 畫面圖
    @SerializedName("name")
    private String name; // 選單名稱

    public CamAngle() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CamAngle{" +
                "status='" + status + '\'' +
                ", poster='" + poster + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.poster);
        dest.writeString(this.name);
    }

    /**
     * Order must match writeToParcel: status, poster, then name. Any other order silently swaps
     * values.
     */
    public CamAngle(Parcel in) {
        this.status = in.readString();
        this.poster = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CamAngle> CREATOR = new Creator<CamAngle>() {
        @Override
        public CamAngle createFromParcel(Parcel source) {
            return new CamAngle(source);
        }

        @Override
        public CamAngle[] newArray(int size) {
            return new CamAngle[size];
        }
    };

}
