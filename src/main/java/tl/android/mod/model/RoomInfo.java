/*
 * Holds connection settings on top of the OttResponse base: user name, pass, host, port and an
 * HTTP binding URL, plus a list of Room objects. loadFromPrefs rebuilds a copy from JSON stored in
 * preferences under room_info. The Parcel methods move it between components, writing and reading
 * the base fields first, then the five strings, then a marker byte and the optional room list.
 */
package tl.android.mod.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.util.Prefs;
import tl.android.mod.util.ValueParser;

public class RoomInfo extends OttResponse {

    @SerializedName("username")
    private String username;
    @SerializedName("pass")
    private String pass;
    @SerializedName("host")
    private String host;
    @SerializedName("port")
    private String port;
    @SerializedName("httpBindingUrl")
    private String bindingUrl;

    @SerializedName("roomJidList")
    private List<Room> roomList;

    public RoomInfo() {
        super(0);
    }

    /**
     * Returns null when no room_info value is stored, or when reading or Gson parsing throws, so
     * callers must check the result for null.
     */
    public static RoomInfo loadFromPrefs(Context c) {
        RoomInfo info = null;
        try {
            if (Prefs.hasValue(c, "room_info")) {
                String value = Prefs.getString(c, "room_info");
                Gson gson = new Gson();
                info = gson.fromJson(value, RoomInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public final String getHost() {
        return host;
    }

    /**
     * The port stays a string so Gson can fill it, and this method converts it to an int on every
     * call through ValueParser.parseIntOrZero.
     */
    public final int getPortNumber() {
        return ValueParser.parseIntOrZero(port);
    }

    public final String getPass() {
        return pass;
    }

    public final String getUsername() {
        return username;
    }

    @Override
    public final String toString() {
        return "RoomInfo{" +
                "username='" + username + "'" +
                ", secret='" + pass + "'" +
                ", host='" + host + "'" +
                ", port='" + port + "'" +
                ", bindingUrl='" + bindingUrl + "'" +
                ", roomList=" + roomList +
                "} " + super.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The OttResponse fields are written first; the Parcel constructor relies on this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeString(this.pass);
        dest.writeString(this.host);
        dest.writeString(this.port);
        dest.writeString(this.bindingUrl);
        if (this.roomList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.roomList);
        }
    }

    /**
     * super(in) must come first so it consumes the base fields. The room list is read with Room's
     * class loader only when the marker byte is 1.
     */
    public RoomInfo(Parcel in) {
        super(in);
        this.username = in.readString();
        this.pass = in.readString();
        this.host = in.readString();
        this.port = in.readString();
        this.bindingUrl = in.readString();
        if (in.readByte() == 1) {
            this.roomList = new ArrayList();
            in.readList(this.roomList, Room.class.getClassLoader());
        } else {
            this.roomList = null;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomInfo> CREATOR = new Parcelable.Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel source) {
            return new RoomInfo(source);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
