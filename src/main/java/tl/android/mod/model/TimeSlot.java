/*
 * Models a time slot as Gson maps it from JSON, including lists of CamAngle and CamFollow objects,
 * and carries it across Android components as a Parcelable. Data groups a main URL, two URL lists,
 * a list of slots and one Element, and Response wraps one Data after its parent response fields,
 * so one parcel nests Response, Data and each TimeSlot in turn. Each class writes a nullable list
 * as a presence byte followed by the list. Each reading constructor consumes exactly that
 * sequence, so write and read methods must be edited as pairs.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimeSlot implements Parcelable {
    @SerializedName("camAngle")
    private List<CamAngle> camAngles;
    @SerializedName("camMainName")
    private String camMainName;
    @SerializedName("camMainPoster")
    private String camMainPoster;
    @SerializedName("camFollow")
    private List<CamFollow> camFollows;
    @SerializedName("timeTag")
    private String timeTag;
    @SerializedName("duration")
    private String duration;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("actorName")
    private String actorName;
    @SerializedName("actorPoster")
    private String actorPoster;
    @SerializedName("albumName")
    private String albumName;
    @SerializedName("addMessage")
    private String addMessage;
    @SerializedName("omniviewStatus")
    private String omniviewStatus;

    public TimeSlot() {}

    /**
     * Reads in the order writeToParcel writes, not the order the fields are declared: ten strings
     * first, then the two flagged lists. Reading out of step would shift every later value into
     * the wrong field.
     */
    public TimeSlot(Parcel in) {
        this.timeTag = in.readString();
        this.duration = in.readString();
        this.itemType = in.readString();
        this.actorName = in.readString();
        this.actorPoster = in.readString();
        this.albumName = in.readString();
        this.addMessage = in.readString();
        this.omniviewStatus = in.readString();
        this.camMainName = in.readString();
        this.camMainPoster = in.readString();
        // A 0x01 flag means a list follows. readList appends into the list it is given, so a fresh
        // ArrayList is created first. Any other byte leaves the field null, which keeps null
        // distinct from an empty list after a round trip.
        if (in.readByte() == 0x01) {
            this.camAngles = new ArrayList<>();
            // CamAngle's class loader is the one readList uses to find the element classes while
            // rebuilding the list.
            in.readList(this.camAngles, CamAngle.class.getClassLoader());
        } else {
            this.camAngles = null;
        }
        if (in.readByte() == 0x01) {
            this.camFollows = new ArrayList<>();
            in.readList(this.camFollows, CamFollow.class.getClassLoader());
        } else {
            this.camFollows = null;
        }
    }
    @Override
    public String toString() {
        return  "TimeSlot{" +
                "timeTag='" + timeTag + '\'' +
                ", duration='" + duration + '\'' +
                ", itemType='" + itemType + '\'' +
                ", actorName='" + actorName + '\'' +
                ", actorPoster='" + actorPoster + '\'' +
                ", albumName='" + albumName + '\'' +
                ", addMessage='" + addMessage + '\'' +
                ", omniviewStatus='" + omniviewStatus + '\'' +
                ", camMainName='" + camMainName + '\'' +
                ", camMainPoster='" + camMainPoster + '\'' +
                ", camAngles=" + camAngles +
                ", camFollows=" + camFollows +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeTag);
        dest.writeString(this.duration);
        dest.writeString(this.itemType);
        dest.writeString(this.actorName);
        dest.writeString(this.actorPoster);
        dest.writeString(this.albumName);
        dest.writeString(this.addMessage);
        dest.writeString(this.omniviewStatus);
        dest.writeString(this.camMainName);
        dest.writeString(this.camMainPoster);

        // A null list is written as a single 0x00. Otherwise 0x01 is written and then the list,
        // whose elements writeList writes one by one with type tags; the constructor checks this
        // flag before reading.
        if (this.camAngles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.camAngles);
        }

        if (this.camFollows == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.camFollows);
        }
    }

    public static final Creator<TimeSlot> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new TimeSlot(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new TimeSlot[size];
        }
    };

    /**
     * Payload held by Response: a main URL, two lists of URL strings, the time slots and one
     * Element, with each nullable list using the same presence-byte scheme as TimeSlot.
     */
    public static class Data implements Parcelable {
        @SerializedName("camMainUrl")
        private String camMainUrl;
        @SerializedName("camAngleUrl")
        private List<String> camAngleUrl;
        @SerializedName("camFollowUrl")
        private List<String> camFollowUrl;
        @SerializedName("timeSlot")
        private List<TimeSlot> timeSlots;

        public Element element;

        public Data() {}

        /**
         * Reads camMainUrl, then three flagged lists, then element, matching writeToParcel step
         * for step. The timeSlots entries are rebuilt through TimeSlot's class loader and its
         * CREATOR.
         */
        public Data(Parcel in) {
            camMainUrl = in.readString();
            if (in.readByte() == 0x01) {
                this.camAngleUrl = new ArrayList<>();
                in.readList(this.camAngleUrl, String.class.getClassLoader());
            } else {
                this.camAngleUrl = null;
            }
            if (in.readByte() == 0x01) {
                this.camFollowUrl = new ArrayList<>();
                in.readList(this.camFollowUrl, String.class.getClassLoader());
            } else {
                this.camFollowUrl = null;
            }
            if (in.readByte() == 0x01) {
                this.timeSlots = new ArrayList<>();
                in.readList(this.timeSlots, TimeSlot.class.getClassLoader());
            } else {
                this.timeSlots = null;
            }
            // readValue returns whatever writeValue stored, including null; the cast expects an
            // Element or null to have been written.
            element = (Element) in.readValue(Element.class.getClassLoader());
        }

        public static final Creator<Data> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Object[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public String toString() {
            return "Data{" +
                    "camMainUrl='" + camMainUrl + '\'' +
                    ", camAngleUrl=" + camAngleUrl +
                    ", camFollowUrl=" + camFollowUrl +
                    ", timeSlots=" + timeSlots +
                    ", element=" + element +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(camMainUrl);

            if (this.camAngleUrl == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(this.camAngleUrl);
            }
            if (this.camFollowUrl == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(this.camFollowUrl);
            }

            if (this.timeSlots == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(this.timeSlots);
            }
            dest.writeValue(element);
        }
    }

    /**
     * Top-level result: the parent response fields, followed by one Data object taken from the
     * JSON key response_data.
     */
    public static class Response extends OttResponse {

        @SerializedName("response_data")
        private Data data;

        /**
         * No-argument constructor, used when Gson builds the object from JSON.
         */
        public Response() {
            super(0);
        }

        @Override
        public String toString() {
            return "Response{" +
                    "data=" + data +
                    "} " + super.toString();
        }

        /**
         * Parent fields are written first, so super(in) in the Parcel constructor consumes them
         * before data is read. writeValue prefixes a type tag, which lets a null data round-trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeValue(data);
        }

        public static final Creator<Response> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Object[] newArray(int size) {
                return new Response[size];
            }
        };

        public Response(Parcel in) {
            super(in);
            // Data's class loader lets readValue find Data's CREATOR when rebuilding the nested
            // object.
            data = (Data) in.readValue(Data.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

}
