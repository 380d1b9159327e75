/*
 * Holds one login history entry, made of a device address, a device type name and a login time,
 * read from JSON by Gson and marked Serializable. The nested Response adds a list of these entries
 * to the OttResponse data and writes that list to a Parcel after a presence byte.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginRecord implements Serializable {
    @SerializedName("deviceIP")
    String deviceIP;
    @SerializedName("deviceTypeName")
    String deviceTypeName;
    @SerializedName("loginTime")
    String loginTime;

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public static class Response extends OttResponse{

        @SerializedName("record")
        List<LoginRecord> record;

        public Response() {
        }

        public List<LoginRecord> getRecord() {
            return record;
        }

        public void setRecord(List<LoginRecord> record) {
            this.record = record;
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public String toString() {
            // Renders the whole object as JSON with a new Gson instance on each call, including
            // the fields inherited from OttResponse.
            return new Gson().toJson(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // A leading byte of 0 or 1 lets the reader tell a null list from an empty one;
            // LoginRecord is not Parcelable, so writeList stores each element through the
            // Serializable path of Parcel.writeValue.
            if (this.record == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.record);
            }
        }

        public Response(Parcel in) {
            super(in);
            // Must run after super(in) has read the parent's data; a byte of 1 means a list
            // follows, and any other value leaves record null.
            if (in.readByte() == 1) {
                this.record = new ArrayList<>();
                in.readList(this.record, LoginRecord.class.getClassLoader());
            } else {
                this.record = null;
            }
        }
    }
}
