/*
 * Holds a server lookup result: a code, a message and a server IP string, mapped by Gson from
 * code, message and server_ip. It parcels the three strings in field order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RtspServer implements Parcelable {

    /**
     * The fields are package-private with no getters, so other classes in this package read them
     * directly.
     */
    @SerializedName("code")
    String code;
    @SerializedName("message")
    String message;
    @SerializedName("server_ip")
    String serverIp;

    public RtspServer() {
    }

    @Override
    public final String toString() {
        return "RtspServer{" +
                "code='" + code + "'" +
                ", message='" + message + "'" +
                ", ip='" + serverIp + "'" +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeString(this.serverIp);
    }

    /**
     * Ignores its argument; CREATOR uses it to get an empty object before setting the fields.
     */
    public RtspServer(int i) {
    }

    /**
     * createFromParcel reads code, message and serverIp in the same order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<RtspServer> CREATOR = new Parcelable.Creator<RtspServer>() {
        @Override
        public RtspServer createFromParcel(Parcel source) {
            RtspServer object = new RtspServer(0);
            object.code = source.readString();
            object.message = source.readString();
            object.serverIp = source.readString();
            return object;
        }

        @Override
        public RtspServer[] newArray(int size) {
            return new RtspServer[size];
        }
    };
}
