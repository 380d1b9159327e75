/*
 * Holds a warning label: a title with its detailed description, filled from the JSON keys "title"
 * and "description" and parcelled as those two strings.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Warning implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public Warning() {
    }

    /**
     * 获得警告标签详细内容.
     * @return 警告标签详细内容
     */
    public final String getDescription() {
        return description;
    }

    /**
     * 获得警告标签.
     * @return 警告标签
     */
    public final String getTitle() {
        return title;
    }

    public final String toString() {
        return "Warning{title='" + this.title + '\'' + ", description='" + this.description + '\'' + '}';
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes title before description. The Parcel constructor relies on the same order, so
     * changing only one side would swap the two values on the receiving end.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.description);
    }

    public Warning(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
    }

    /**
     * Lets Android rebuild Warning objects and typed arrays from a Parcel.
     */
    public static final Creator<Warning> CREATOR = new Creator<Warning>() {
        public Warning createFromParcel(Parcel in) {
            return new Warning(in);
        }

        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };
}
