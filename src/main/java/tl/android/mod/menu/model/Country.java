/*
 * Model for a home side and a visitor side, each with a name and an image URL. The fields are
 * filled from the JSON keys homeName, homeImg, visitorName and visitorImg. It is Parcelable:
 * writeToParcel writes the four strings in a fixed order and the parcel constructor reads them
 * back in that same order, so the two methods must change together. toString prints each field in
 * quotes through a StringBuilder.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable {
    @SerializedName("homeName")
    private String homeName;
    /**
     * The JSON key homeImg differs from the field name, so Gson needs this annotation to fill
     * homeImageUrl; the same holds for visitorImg.
     */
    @SerializedName("homeImg")
    private String homeImageUrl;
    @SerializedName("visitorName")
    private String visitorName;
    @SerializedName("visitorImg")
    private String visitorImageUrl;

    public String getHomeImageUrl() {
        return homeImageUrl;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getVisitorImageUrl() {
        return visitorImageUrl;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setHomeImageUrl(String homeImageUrl) {
        this.homeImageUrl = homeImageUrl;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setVisitorImageUrl(String visitorImageUrl) {
        this.visitorImageUrl = visitorImageUrl;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("Country{")
                .append("homeName='").append(homeName).append('\'')
                .append(", homeImageUrl='").append(homeImageUrl).append('\'')
                .append(", visitorName='").append(visitorName).append('\'')
                .append(", visitorImageUrl='").append(visitorImageUrl)
                .append('\'')
                .append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as homeName, homeImageUrl, visitorName, visitorImageUrl; Country(Parcel) must
        // read in this exact order, or the values land in the wrong fields.
        dest.writeString(this.homeName);
        dest.writeString(this.homeImageUrl);
        dest.writeString(this.visitorName);
        dest.writeString(this.visitorImageUrl);
    }

    /**
     * Leaves every field null until the setters or Gson fill them in.
     */
    public Country() {
    }

    public Country(Parcel in) {
        this.homeName = in.readString();
        this.homeImageUrl = in.readString();
        this.visitorName = in.readString();
        this.visitorImageUrl = in.readString();
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
