/*
 * Describes one room entry, with its ids, nickname, Sticker and content key, and with start and
 * end times stored both as text and as epoch-second timestamps. The data is mapped by Gson and
 * parcelled field by field. isLive combines the timestamps with the current clock and a content
 * key to decide whether the room is active for given content. The nested Response wraps a list of
 * Room objects on top of OttResponse. It writes the base fields through super before its own
 * marker byte and list, and its Parcel constructor must read them back in that order.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Room implements Parcelable {

    @SerializedName("roomJid")
    private String roomJid;
    @SerializedName("roomName")
    private String roomName;
    @SerializedName("roomDescription")
    private String roomDescription;
    @SerializedName("roomServiceName")
    private String roomServiceName;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sticker")
    private Sticker sticker;
    @SerializedName("greeting")
    private String greeting;
    @SerializedName("startTime")
    private String startTime;
    /**
     * Holds epoch seconds, which isLive multiplies by 1000 to get milliseconds. The value stays 0
     * when the JSON omits it.
     */
    @SerializedName("startTimestamp")
    private long startTimestamp;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("endTimestamp")
    private long endTimestamp;
    @SerializedName("contentPK")
    private String contentPK;

    public Room() {
    }

    public final String getRoomJid() {
        return roomJid;
    }

    public final String getNickname() {
        return nickname;
    }

    public final Sticker getSticker() {
        return sticker;
    }

    /**
     * True only when the start timestamp has already passed, the end is still ahead, and contentPK
     * equals the given key. For example, startTimestamp 1000 becomes 1,000,000 ms for the
     * comparison. A null contentPK throws here, because nothing is caught.
     */
    public final boolean isLive(String contentPk) {
        DateTime start = new DateTime(startTimestamp * 1000);
        DateTime end = new DateTime(endTimestamp * 1000);
        return start.isBeforeNow() && end.isAfterNow() && contentPK.equals(contentPk);
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public final String toString() {
        return "Room{" +
                "id='" + roomJid + "'" +
                ", name='" + roomName + "'" +
                ", description='" + roomDescription + "'" +
                ", serviceName='" + roomServiceName + "'" +
                ", nickname='" + nickname + "'" +
                ", sticker=" + sticker +
                ", greeting='" + greeting + "'" +
                ", startTime='" + startTime + "'" +
                ", startTimestamp='" + startTimestamp + "'" +
                ", endTime='" + endTime + "'" +
                ", endTimestamp='" + endTimestamp + "'" +
                ", contentId='" + contentPK + "'" +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomJid);
        dest.writeString(this.roomName);
        dest.writeString(this.roomDescription);
        dest.writeString(this.roomServiceName);
        dest.writeString(this.nickname);
        // writeValue tags the Sticker with its type, so readValue in the constructor can rebuild
        // it, or null, using Sticker's class loader.
        dest.writeValue(this.sticker);
        dest.writeString(this.greeting);
        dest.writeString(this.startTime);
        dest.writeLong(this.startTimestamp);
        dest.writeString(this.endTime);
        dest.writeLong(this.endTimestamp);
        dest.writeString(this.contentPK);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, including the long
     * timestamps that sit between the time strings.
     */
    public Room(Parcel in) {
        this.roomJid = in.readString();
        this.roomName = in.readString();
        this.roomDescription = in.readString();
        this.roomServiceName = in.readString();
        this.nickname = in.readString();
        this.sticker = (Sticker) in.readValue(Sticker.class.getClassLoader());
        this.greeting = in.readString();
        this.startTime = in.readString();
        this.startTimestamp = in.readLong();
        this.endTime = in.readString();
        this.endTimestamp = in.readLong();
        this.contentPK = in.readString();
    }

    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * Schedule response that adds a list of Room objects to the OttResponse fields. Its parcel
     * layout is the base fields first, then a marker byte and the list.
     */
    public static class Response extends OttResponse {

        @SerializedName("contentPKRoomScheduleList")
        private List<Room> roomScheduleList;

        /**
         * Passes 0 to the int constructor of OttResponse; Gson then fills roomScheduleList from
         * the contentPKRoomScheduleList key.
         */
        public Response() {
            super(0);
        }

        /**
         * Returns the list as a raw List, which is null when no list was received.
         */
        public final List getRoomScheduleList() {
            return roomScheduleList;
        }

        @Override
        public final String toString() {
            return  "Response{" +
                    "roomList=" + roomScheduleList +
                    "} " + super.toString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Writes the base fields first so that super(in) in the Parcel constructor consumes
            // them before the marker byte is read.
            super.writeToParcel(dest, flags);
            if (this.roomScheduleList == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.roomScheduleList);
            }
        }

        /**
         * The order matters here: super(in) must read the base fields before the marker byte. The
         * list is read with Room's class loader only when that byte is 1.
         */
        public Response(Parcel in) {
            super(in);
            if (in.readByte() == 1) {
                this.roomScheduleList = new ArrayList();
                in.readList(this.roomScheduleList, Room.class.getClassLoader());
            } else {
                this.roomScheduleList = null;
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * Lets Android recreate Response objects and arrays from a Parcel through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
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
}
