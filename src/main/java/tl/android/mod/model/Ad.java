/*
 * Holds one ad group that Gson builds from JSON: its type, dates, show type, target users and a
 * list of Ads items. Three public fields carry display state on the client side. Ad and its nested
 * Response are Parcelable so they can cross Android Parcels. Each writeToParcel writes its fields
 * in the exact order its Parcel constructor reads them back. Response wraps a list of Ad under
 * "AdInfo", with "lastModified", on top of whatever OttResponse parcels.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Ad implements Parcelable {
    @SerializedName("type")
    private String type;
    @SerializedName("updateDate")
    private String updateDate;
    @SerializedName("showType")
    private String showType;
    @SerializedName("applyUser")
    private String applyUser;
    @SerializedName("ads")
    private List<Ads> adsList;

    public String showDate;
    public boolean noShow; // 是否排除顯示
    public int showIndex;


    public Ad() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.updateDate);
        dest.writeString(this.showType);
        dest.writeString(this.applyUser);
        // A presence byte comes before the list, so a null list comes back as null and an empty
        // list comes back as an empty ArrayList.
        if (this.adsList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.adsList);
        }
        dest.writeString(this.showDate);
        dest.writeByte(this.noShow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.showIndex);
    }

    /**
     * Reads in the same order writeToParcel writes. Adding or moving a field on only one side
     * shifts every later read.
     */
    public Ad(Parcel in) {
        this.type = in.readString();
        this.updateDate = in.readString();
        this.showType = in.readString();
        this.applyUser = in.readString();
        if (in.readByte() == 1) {
            this.adsList = new ArrayList<Ads>();
            // The Ads class loader lets readList rebuild the Parcelable elements that writeList
            // stored.
            in.readList(this.adsList, Ads.class.getClassLoader());
        } else {
            this.adsList = null;
        }
        this.showDate = in.readString();
        this.noShow = in.readByte() != 0;
        this.showIndex = in.readInt();
    }

    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel source) {
            return new Ad(source);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };

    /**
     * Adds the ad list and its last-modified stamp to an OttResponse built with super(0).
     */
    public static class Response extends OttResponse {
        @SerializedName("lastModified")
        private String lastModified;
        @SerializedName("AdInfo")
        private List<Ad> adInfoList;

        public Response() {
            super(0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", adInfoList=" + adInfoList +
                    "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base class writes first, which is why Response(Parcel) calls super(in) before
            // reading its own fields.
            super.writeToParcel(dest, flags);
            dest.writeString(this.lastModified);
            if (this.adInfoList == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.adInfoList);
            }
        }

        public Response(Parcel in) {
            super(in);
            this.lastModified = in.readString();
            // Mirrors the presence byte written above: 1 means a list follows, 0 leaves adInfoList
            // null.
            if (in.readByte() == 1) {
                this.adInfoList = new ArrayList<Ad>();
                in.readList(this.adInfoList, Ad.class.getClassLoader());
            } else {
                this.adInfoList = null;
            }
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    @Override
    public String toString() {
        return "Ad{" +
                "type='" + type + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", showType='" + showType + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", adsList=" + adsList +
                ", showDate='" + showDate + '\'' +
                ", noShow=" + noShow +
                ", showIndex=" + showIndex +
                '}';
    }
}
