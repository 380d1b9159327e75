/*
 * Holds a follow-camera option with a poster image and a menu name. Gson fills it, and it is
 * parcelled as two strings in a fixed order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CamFollow implements Parcelable {

    @SerializedName("poster")
    private String poster; // 畫面圖
    @SerializedName("name")
    private String name; // 選單名稱

    public CamFollow() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CamFollow{" +
                "poster='" + poster + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poster);
        dest.writeString(this.name);
    }

    /**
     * Reads poster before name, the order writeToParcel writes them. Swapping either side swaps
     * the two values.
     */
    public CamFollow(Parcel in) {
        this.poster = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CamFollow> CREATOR = new Creator<CamFollow>() {
        @Override
        public CamFollow createFromParcel(Parcel source) {
            return new CamFollow(source);
        }

        @Override
        public CamFollow[] newArray(int size) {
            return new CamFollow[size];
        }
    };

}
