/*
 * Holds one poster image id that Gson fills from the "imageId" JSON key, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move that
 * single string, so they must stay in step.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodPoster implements Parcelable {

    @SerializedName("imageId")
    private String imageId;

    public VodPoster(){

    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        return "VodPoster{" +
                "imageId='" + imageId + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imageId);
    }

    /**
     * Android uses this to rebuild posters from a Parcel, and it hands each one to the Parcel
     * constructor below.
     */
    public static final Creator<VodPoster> CREATOR = new Creator<VodPoster>() {
        @Override
        public VodPoster createFromParcel(Parcel parcel) {
            return new VodPoster(parcel);
        }

        @Override
        public VodPoster[] newArray(int i) {
            return new VodPoster[i];
        }
    };


    public VodPoster(Parcel parcel){
        imageId = parcel.readString();
    }
}
