/*
 * Records which of five numbered usage-rule entries, stored under the JSON keys "1" to "5", are
 * present, and turns that presence into a short label string. Each entry is kept as a raw string
 * and parcelled in order from one to five. The only constructor reads from a Parcel.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class usageRule implements Parcelable {
    @SerializedName("1")
    private String version1;

    @SerializedName("2")
    private String version2;

    @SerializedName("3")
    private String version3;

    @SerializedName("4")
    private String version4;

    @SerializedName("5")
    private String version5;

    public usageRule(Parcel in) {
        this.version1 = in.readString();
        this.version2 = in.readString();
        this.version3 = in.readString();
        this.version4 = in.readString();
        this.version5 = in.readString();
    }

    /**
     * 获得所有版本标签.
     * @return 版本标签
     */
    public final String getVersionLabels() {
        // Builds the label from presence alone and ignores the values. With entries 1 and 3 set it
        // returns "v1 v3 ", where every tag, including the last, is followed by a space. With no
        // entries set it returns "". Entry 1 assigns directly instead of appending because
        // cacheString is still empty at that point.
        String cacheString = "";
        if (version1 != null) {
            cacheString = "v1 ";
        }
        if (version2 != null) {
            cacheString = cacheString + "v2 ";
        }
        if (version3 != null) {
            cacheString = cacheString + "v3 ";
        }
        if (version4 != null) {
            cacheString = cacheString + "v4 ";
        }
        if (version5 != null) {
            cacheString = cacheString + "v5 ";
        }
        return cacheString;
    }

    public final String toString() {
        return "usageRule{1='" + this.version1 + '\'' + ", 2='" + this.version2 + '\'' + ", 3='" + this.version3 + '\'' + ", 4='" + this.version4 + '\'' + ", 5='" + this.version5 + '\'' + '}';
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.version1);
        parcel.writeString(this.version2);
        parcel.writeString(this.version3);
        parcel.writeString(this.version4);
        parcel.writeString(this.version5);
    }

    public static final Creator<usageRule> CREATOR = new Creator<usageRule>() {
        public usageRule createFromParcel(Parcel in) {
            return new usageRule(in);
        }

        public usageRule[] newArray(int size) {
            return new usageRule[size];
        }
    };
}
