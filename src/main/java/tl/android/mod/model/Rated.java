/*
 * Holds a rating result on top of the OttResponse base: whether an item has been rated and the
 * rating as text. It parcels only those two fields.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Rated extends OttResponse {

    @SerializedName("hasRated")
    private boolean hasRated;
    @SerializedName("rating")
    private String rating;

    /**
     * Passes 0 to the OttResponse constructor that takes an int; Gson then fills hasRated and
     * rating.
     */
    public Rated() {
        super(0);
    }

    public final String getRating() {
        return rating;
    }

    public final boolean isRated() {
        return hasRated;
    }

    @Override
    public final String toString() {
        return  "Rated{" +
                "rated=" + hasRated +
                ", rating=" + rating +
                "} " + super.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes only hasRated, as one byte, and rating. The Parcel constructor reads back exactly
        // these two values in this order.
        dest.writeByte((byte) (this.hasRated ? 1 : 0));
        dest.writeString(this.rating);
    }

    public Rated(Parcel in) {
        super(0);
        this.hasRated = in.readByte() != 0;
        this.rating = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Rated> CREATOR = new Parcelable.Creator<Rated>() {
        @Override
        public Rated createFromParcel(Parcel source) {
            return new Rated(source);
        }

        @Override
        public Rated[] newArray(int size) {
            return new Rated[size];
        }
    };
}
