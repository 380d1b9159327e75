/*
 * Describes one DRM entry from the playback answer: its type, license server details, and device
 * id and license. Gson fills it, and it is passed between components as a Parcelable. ContentUrl
 * keeps a list of these and reads the device id of the first one. writeToParcel and the Parcel
 * constructor use the same field order, with the nested DrmLicenseServerInfo written through
 * writeValue.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DrmInfo implements Parcelable {
    @SerializedName("drmType")
    private String drmType;
    @SerializedName("licenseServerInfo")
    private DrmLicenseServerInfo licenseServerInfo;
    @SerializedName("drmDeviceId")
    private String drmDeviceId;
    @SerializedName("drmDeviceLicense")
    private String drmDeviceLicense;

    public final String getDrmDeviceId() {
        return drmDeviceId;
    }

    public final String getDrmDeviceLicense() {
        return drmDeviceLicense;
    }

    public final String getDrmType() {
        return drmType;
    }

    public final DrmLicenseServerInfo getLicenseServerInfo() {
        return licenseServerInfo;
    }

    @Override
    public final String toString() {
        // Builds a new Gson on each call, so the text is the JSON form of the fields, nested
        // server info included.
        return new Gson().toJson(this);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drmType);
        // Writing and reading the nested server info are both wrapped, so an exception there is
        // only printed and the strings after it are still handled.
        try {
            dest.writeValue(this.licenseServerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dest.writeString(this.drmDeviceId);
        dest.writeString(this.drmDeviceLicense);
    }

    public DrmInfo() {
    }

    public DrmInfo(Parcel in) {
        this.drmType = in.readString();
        try {
            this.licenseServerInfo = (DrmLicenseServerInfo) in.readValue(DrmLicenseServerInfo.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.drmDeviceId = in.readString();
        this.drmDeviceLicense = in.readString();
    }

    public static final Parcelable.Creator<DrmInfo> CREATOR = new Parcelable.Creator<DrmInfo>() {
        @Override
        public DrmInfo createFromParcel(Parcel source) {
            return new DrmInfo(source);
        }

        @Override
        public DrmInfo[] newArray(int size) {
            return new DrmInfo[size];
        }
    };
}
