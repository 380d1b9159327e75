/*
 * Carries a single image identifier for a VOD poster, filled from the JSON key "imageId". It is
 * passed between Android components as a Parcelable whose only parcelled value is that identifier.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodPoster implements Parcelable {
    @SerializedName("imageId")
    private String imageId;

    public VodPoster() {
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final String toString() {
        return "VodPoster{imageId='" + this.imageId + '\'' + '}';
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes only imageId, which the Parcel constructor reads back, so the two must change
     * together.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.imageId);
    }

    public VodPoster(Parcel in) {
        this.imageId = in.readString();
    }

    public static final Creator<VodPoster> CREATOR
            = new Creator<VodPoster>() {
        public VodPoster createFromParcel(Parcel source) {
            return new VodPoster(source);
        }

        public VodPoster[] newArray(int size) {
            return new VodPoster[size];
        }
    };
}
