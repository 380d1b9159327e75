/*
 * Describes one preview stream of a VOD item (quality, format, device, bitrate, DRM, URL and
 * region) as strings taken from the JSON keys of the same names. Only device, format, region and
 * url have getters; the other fields are used only in toString and in the parcel. The object is
 * parcelled as seven strings in a fixed order, so lists of previews inside VodMetaData can be
 * rebuilt element by element.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VodPreview implements Parcelable {
    @SerializedName("quality")
    private String quality;

    @SerializedName("format")
    private String format;

    @SerializedName("device")
    private String device;

    @SerializedName("bitrate")
    private String bitrate;

    @SerializedName("drm")
    private String drm;

    @SerializedName("url")
    private String url;

    @SerializedName("region")
    private String region;

    public VodPreview() {
    }

    public final String getDevice() {
        return device;
    }

    public final String getFormat() {
        return format;
    }

    public final String getRegion() {
        return region;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String toString() {
        return "VodPreview{quality='" + this.quality + '\'' + ", format='" + this.format + '\'' + ", device='" + this.device + '\'' + ", bitrate='" + this.bitrate + '\'' + ", drm='" + this.drm + '\'' + ", url='" + this.url + '\'' + ", region='" + this.region + '\'' + '}';
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes in the order quality, format, device, bitrate, drm, url, region. The Parcel
     * constructor reads them back in exactly this order, and any mismatch puts values into the
     * wrong fields.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.quality);
        dest.writeString(this.format);
        dest.writeString(this.device);
        dest.writeString(this.bitrate);
        dest.writeString(this.drm);
        dest.writeString(this.url);
        dest.writeString(this.region);
    }

    public VodPreview(Parcel in) {
        this.quality = in.readString();
        this.format = in.readString();
        this.device = in.readString();
        this.bitrate = in.readString();
        this.drm = in.readString();
        this.url = in.readString();
        this.region = in.readString();
    }

    public static final Creator<VodPreview> CREATOR = new Creator<VodPreview>() {
        public VodPreview createFromParcel(Parcel source) {
            return new VodPreview(source);
        }

        public VodPreview[] newArray(int size) {
            return new VodPreview[size];
        }
    };
}
