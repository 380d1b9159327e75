/*
 * Describes one preview stream variant as seven strings: quality, format, device, bitrate, DRM,
 * URL and region. Gson fills them from JSON keys of the same names. As a Parcelable, writeToParcel
 * writes the seven strings in a fixed sequence and the Parcel constructor reads them back in that
 * same sequence. CREATOR connects that constructor to Android's unparcelling.
 */
package tl.android.mod.menu.model;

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

    /**
     * Used when building an instance by hand and by Gson, which calls a public no-arg constructor
     * when one exists; every field starts null.
     */
    public VodPreview(){

    }

    public String getBitrate() {
        return bitrate;
    }

    public String getDevice() {
        return device;
    }

    public String getDrm() {
        return drm;
    }

    public String getFormat() {
        return format;
    }

    public String getQuality() {
        return quality;
    }

    public String getRegion() {
        return region;
    }

    public String getUrl() {
        return url;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDrm(String drm) {
        this.drm = drm;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints every field inside quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "VodPreview{" +
                "quality='" + quality + '\'' +
                ", format='" + format + '\'' +
                ", device='" + device + '\'' +
                ", bitrate='" + bitrate + '\'' +
                ", drm='" + drm + '\'' +
                ", url='" + url + '\'' +
                ", region='" + region + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel layout. Adding or moving a field means changing the Parcel
     * constructor the same way, or values are read into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(quality);
        parcel.writeString(format);
        parcel.writeString(device);
        parcel.writeString(bitrate);
        parcel.writeString(drm);
        parcel.writeString(url);
        parcel.writeString(region);
    }

    public static final Creator<VodPreview> CREATOR = new Creator<VodPreview>() {
        @Override
        public VodPreview createFromParcel(Parcel parcel) {
            return new VodPreview(parcel);
        }

        @Override
        public VodPreview[] newArray(int i) {
            return new VodPreview[i];
        }
    };


    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a null written out comes
     * back as null.
     */
    public VodPreview(Parcel parcel){
        quality = parcel.readString();
        format = parcel.readString();
        device = parcel.readString();
        bitrate = parcel.readString();
        drm = parcel.readString();
        url = parcel.readString();
        region = parcel.readString();
    }
}
