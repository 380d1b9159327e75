/*
 * Extends OttResponse with a comma-separated list of devices the channel is authorised on, and
 * splits that list into an array on request.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Channel extends OttResponse {
    @SerializedName("authDevices")
    private String authDevices;

    public Channel() {
        super(0);
    }

    public String getAuthDevices() {
        return authDevices;
    }

    /**
     * Returns null, not an empty array, for null or empty text. For example "a,b" yields
     * ["a","b"], and split drops trailing empty entries such as the one in "a,b,".
     */
    public String[] getAuthDeviceList() {
        return !TextUtils.isEmpty(authDevices) ? authDevices.split(",") : null;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "authDevices='" + authDevices + '\'' +
                "} " + super.toString();
    }

    // Only authDevices is parcelled; the base response fields are not.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authDevices);
    }

    /**
     * Calls super(0) instead of reading any base fields, which matches writeToParcel writing only
     * authDevices.
     */
    public Channel(Parcel in) {
        super(0);
        this.authDevices = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
