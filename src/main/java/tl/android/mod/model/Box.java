/*
 * Holds a screen entry with an id, a name, a poster image and a vote count. Gson fills it from
 * JSON, and it is passed between Android components as a Parcel of three strings followed by one
 * int.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Box implements Parcelable {

    @SerializedName("boxId")
    private String boxId; // 畫面ID
    @SerializedName("name")
    private String name;
    @SerializedName("poster")
    private String poster; // 畫面圖
    @SerializedName("votes")
    private int votes; // 投票數

    public Box() {
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    /**
     * Stays 0 when the JSON has no "votes" key, because the field is a primitive int.
     */
    public int getVotes() {
        return votes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // votes is printed inside quotes even though it is a number.
        return "Box{" +
                "id='" + boxId + '\'' +
                ", name='" + name + '\'' +
                ", poster='" + poster + '\'' +
                ", votes='" + votes + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.boxId);
        dest.writeString(this.name);
        dest.writeString(this.poster);
        dest.writeInt(this.votes);
    }

    /**
     * Reads boxId, name, poster and then votes, mirroring writeToParcel.
     */
    public Box(Parcel in) {
        this.boxId = in.readString();
        this.name = in.readString();
        this.poster = in.readString();
        this.votes = in.readInt();
    }

    public static final Creator<Box> CREATOR = new Creator<Box>() {
        @Override
        public Box createFromParcel(Parcel source) {
            return new Box(source);
        }

        @Override
        public Box[] newArray(int size) {
            return new Box[size];
        }
    };
}
