/*
 * Groups a list of RelativeProduct entries under a group type string, as Gson maps them from JSON.
 * It parcels the type first, followed by a marker byte and the optional list.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RelativeProductGroup implements Parcelable {

    @SerializedName("productGroupType")
    public String productGroupType;
    @SerializedName("productGroupInfo")
    public List<RelativeProduct> productGroupInfo;

    @Override
    public final String toString() {
        return "Item{" +
                "productGroupType='" + productGroupType + "'" +
                ", productGroupInfo='" + productGroupInfo + "'" +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productGroupType);
        // Marker byte 0 stands for null and 1 means the list follows, so a null list survives the
        // round trip as null instead of becoming an empty list.
        if (this.productGroupInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.productGroupInfo);
        }
    }

    public RelativeProductGroup() {
    }

    /**
     * Ignores its argument and leaves both fields null; CREATOR uses it to get an empty object.
     */
    public RelativeProductGroup(int i) {
    }

    /**
     * createFromParcel fills an empty object directly. It reads the type string first and then
     * reads the list only if the marker byte is 1, matching writeToParcel.
     */
    public static final Parcelable.Creator<RelativeProductGroup> CREATOR = new Parcelable.Creator<RelativeProductGroup>() {
        @Override
        public RelativeProductGroup createFromParcel(Parcel source) {
            RelativeProductGroup object = new RelativeProductGroup(0);
            object.productGroupType = source.readString();
            if (source.readByte() == 1) {
                object.productGroupInfo = new ArrayList();
                source.readList(object.productGroupInfo, Program.class.getClassLoader());
            } else {
                object.productGroupInfo = null;
            }
            return object;
        }

        @Override
        public RelativeProductGroup[] newArray(int size) {
            return new RelativeProductGroup[size];
        }
    };
}
