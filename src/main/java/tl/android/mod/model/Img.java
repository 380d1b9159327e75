/*
 * Wraps one image string, mapped from the JSON key "img" to the field image. The field can be
 * renamed without breaking parsing, but the annotation string must match the JSON. The parcel
 * holds just that string.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Img implements Parcelable {
    @SerializedName("img")
    private String image;

    public Img() {
    }

    public Img(Parcel in) {
        this.image = in.readString();
    }

    public static final Creator<Img> CREATOR = new Creator<Img>() {
        @Override
        public Img createFromParcel(Parcel in) {
            return new Img(in);
        }

        @Override
        public Img[] newArray(int size) {
            return new Img[size];
        }
    };

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "Img{" +
                "image='" + image + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
    }
}
