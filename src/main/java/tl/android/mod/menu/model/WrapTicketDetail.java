/*
 * Models a group of tickets (title, count, type, start and end time, and a list of TicketDetail
 * entries) that is parsed with Gson and passed between components as a Parcelable. The nested
 * Response carries three such groups from JSON, for valid, used-up and expired tickets.
 * getWrapTicketDetail flattens those groups into a list in that order. Both classes write and read
 * their fields in a fixed order, so each writeToParcel must mirror its Parcel constructor.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WrapTicketDetail implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("counts")
    public int counts;
    /**
     * Starts at 0. Because Gson goes through the public no-arg constructor, the 0 remains when the
     * JSON has no "type" key.
     */
    @SerializedName("type")
    public int type = 0;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("details")
    public List<TicketDetail> details;


    public WrapTicketDetail() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, counts, type, startTime, endTime and then details; the Parcel constructor
     * reads them in this same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(counts);
        parcel.writeInt(type);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeList(details);
    }

    public static final Creator<WrapTicketDetail> CREATOR = new Creator<WrapTicketDetail>() {
        @Override
        public WrapTicketDetail createFromParcel(Parcel parcel) {
            return new WrapTicketDetail(parcel);
        }

        @Override
        public WrapTicketDetail[] newArray(int i) {
            return new WrapTicketDetail[i];
        }
    };


    public WrapTicketDetail(Parcel parcel) {
        title = parcel.readString();
        counts = parcel.readInt();
        type = parcel.readInt();
        startTime = parcel.readString();
        endTime = parcel.readString();
        // readList only appends, so the target list must exist
        details = new ArrayList<>();
        parcel.readList(details, TicketDetail.class.getClassLoader());
    }

    public static class Response extends OttResponse {
        @SerializedName("ticketIsUsedup")
        WrapTicketDetail ticketIsUsedup;
        @SerializedName("ticketIsExpire")
        WrapTicketDetail ticketIsExpire;
        @SerializedName("ticketIsValid")
        WrapTicketDetail ticketIsValid;

        /**
         * One list instance is reused by every getWrapTicketDetail call, so a list returned
         * earlier changes when the method runs again.
         */
        List<WrapTicketDetail> wrapticketDetail = new ArrayList<WrapTicketDetail>();

        public Response() {
            super();
        }

        /**
         * Rebuilds the shared list as valid, used-up, expired. A group missing from the JSON is
         * added as a null entry, so the list always has three elements.
         */
        public List<WrapTicketDetail> getWrapTicketDetail() {
            wrapticketDetail.clear();
            wrapticketDetail.add(ticketIsValid);
            wrapticketDetail.add(ticketIsUsedup);
            wrapticketDetail.add(ticketIsExpire);
            return wrapticketDetail;
        }

        /**
         * Turns this response into JSON with Gson, and the output includes the flattened list
         * field.
         */
        @Override
        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        public Response(Parcel parcel) {
            super(parcel);
            ticketIsUsedup = parcel.readParcelable(WrapTicketDetail.class.getClassLoader());
            ticketIsExpire = parcel.readParcelable(WrapTicketDetail.class.getClassLoader());
            ticketIsValid = parcel.readParcelable(WrapTicketDetail.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the superclass data first, then the used-up, expired and valid groups. The Parcel
         * constructor reads them back in that order after super(parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(ticketIsUsedup, flags);
            dest.writeParcelable(ticketIsExpire, flags);
            dest.writeParcelable(ticketIsValid, flags);
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel parcel) {
                return new Response(parcel);
            }

            @Override
            public Response[] newArray(int i) {
                return new Response[i];
            }
        };
    }
}
