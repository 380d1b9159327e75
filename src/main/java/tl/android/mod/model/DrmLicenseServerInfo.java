/*
 * Holds where and from whom a DRM license is fetched: URL, port, server name and company name,
 * filled by Gson and nested inside DrmInfo. Only the URL has a getter, but all four strings are
 * kept in the parcel and in the JSON from toString.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DrmLicenseServerInfo implements Parcelable {
    @SerializedName("url")
    private String url;
    @SerializedName("port")
    private String port;
    @SerializedName("serverName")
    private String serverName;
    @SerializedName("companyName")
    private String companyName;

    public final String getUrl() {
        return url;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in the order the Parcel constructor reads them back; a new
        // field has to go into both at the same position in the sequence.
        dest.writeString(this.url);
        dest.writeString(this.port);
        dest.writeString(this.serverName);
        dest.writeString(this.companyName);
    }

    public DrmLicenseServerInfo() {
    }

    public DrmLicenseServerInfo(Parcel in) {
        this.url = in.readString();
        this.port = in.readString();
        this.serverName = in.readString();
        this.companyName = in.readString();
    }

    public static final Parcelable.Creator<DrmLicenseServerInfo> CREATOR = new Parcelable.Creator<DrmLicenseServerInfo>() {
        public DrmLicenseServerInfo createFromParcel(Parcel source) {
            return new DrmLicenseServerInfo(source);
        }

        public DrmLicenseServerInfo[] newArray(int size) {
            return new DrmLicenseServerInfo[size];
        }
    };
}
