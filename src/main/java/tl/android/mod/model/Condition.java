/*
 * Holds one search condition, a key and its display title. Gson fills it, and it is parcelled as
 * two strings in a fixed order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Condition implements Parcelable {

    /**
     * Only this value has a getter; title is reachable only through toString and the Parcel.
     */
    @SerializedName("searchKey")
    private String searchKey; // 搜尋key值
    @SerializedName("title")
    private String title;

    public Condition() {
    }

    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "key='" + searchKey + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchKey);
        dest.writeString(this.title);
    }

    /**
     * Reads searchKey then title, the same order writeToParcel uses.
     */
    public Condition(Parcel in) {
        this.searchKey = in.readString();
        this.title = in.readString();
    }

    public static final Creator<Condition> CREATOR = new Creator<Condition>() {
        @Override
        public Condition createFromParcel(Parcel source) {
            return new Condition(source);
        }

        @Override
        public Condition[] newArray(int size) {
            return new Condition[size];
        }
    };
}
