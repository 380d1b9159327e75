/*
 * Wraps a list of recommended Element items together with a return code and message, as Gson maps
 * them from JSON. It parcels all three: the two strings first, then a marker byte and the optional
 * list.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecommendVod implements Parcelable {

    @SerializedName("returnCode")
    private String returnCode;
    @SerializedName("returnMessage")
    private String returnMessage;
    @SerializedName("recommendVod")
    private List<Element> recommendVod;

    public RecommendVod() {
    }

    /**
     * Returns the list as a raw List, so callers cast the elements themselves. The result is null
     * when neither the JSON nor the parcel carried a list.
     */
    public final List getRecommendVod() {
        return recommendVod;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeString(this.returnMessage);
        // Marker byte 0 means a null list and 1 means a list follows. The Parcel constructor reads
        // this byte before deciding whether to read the list.
        if (this.recommendVod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.recommendVod);
        }
    }

    /**
     * Reads returnCode and returnMessage first, then reads the list only if the marker byte is 1,
     * mirroring the order used by writeToParcel.
     */
    public RecommendVod(Parcel in) {
        this.returnCode = in.readString();
        this.returnMessage = in.readString();
        if (in.readByte() == 1) {
            this.recommendVod = new ArrayList();
            in.readList(this.recommendVod, Program.class.getClassLoader());
        } else {
            this.recommendVod = null;
        }
    }

    public static final Parcelable.Creator<RecommendVod> CREATOR = new Parcelable.Creator<RecommendVod>() {
        @Override
        public RecommendVod createFromParcel(Parcel source) {
            return new RecommendVod(source);
        }

        @Override
        public RecommendVod[] newArray(int size) {
            return new RecommendVod[size];
        }
    };
}
